package com.landatec.aidu.Interface;

// 接口回调监听
public interface FragmentListener {
    /**
     * 滚动类型
     *
     * @param move true：可以滚动，false：不可以滚动
     */
    void scrollType(boolean move);
}
