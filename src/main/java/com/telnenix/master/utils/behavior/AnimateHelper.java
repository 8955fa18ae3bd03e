package com.telnenix.master.utils.behavior;

/**
 * Interface fields are implicitly public static final, so STATE_SHOW (1) and STATE_HIDE (0) are
 * fixed for all implementations.
 */
public interface AnimateHelper {

    /**
     * 显示状态
     */
    public int STATE_SHOW = 1;
    /**
     * 隐藏状态
     */
    public int STATE_HIDE = 0;

    /**
     * 获取状态
     * @return 当前的状态
     */
    public int getState();

    /**
     * 添加使用模式
     * @param mode 模式
     */
    public void setMode(int mode);

    /**
     * 设置开始显示隐藏 Y 坐标
     * @param y y坐标
     */
    public void setStartY(float y);

    /**
     * 显示
     */
    public void show();

    /**
     * 隐藏
     */
    public void hide();

}
