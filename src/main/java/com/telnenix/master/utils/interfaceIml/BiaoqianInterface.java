/*
 * Callback receiving a BiaoqianBeab.DataBean list together with an isLoad boolean.
 */
package com.telnenix.master.utils.interfaceIml;

import com.telnenix.master.bean.BiaoqianBeab;

import java.util.List;

public interface BiaoqianInterface {
    void mBiaoianLinster(List<BiaoqianBeab.DataBean> str, boolean isLoad);
}
