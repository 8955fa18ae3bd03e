/*
 * Callback contract whose single method, onclickIntBack, receives one int.
 */
package com.telnenix.master.utils.interfaceIml;

public interface OptimizationSlipIml {
    void onclickIntBack(int isretres);
}
