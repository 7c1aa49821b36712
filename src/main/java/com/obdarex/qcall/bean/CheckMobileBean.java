/*
 * Carries one public boolean flag, isInit, which defaults to false.
 */
package com.obdarex.qcall.bean;

public class CheckMobileBean {

    /**
     * 是否是初始状态
     */
    public boolean isInit;
}
