/*
 * Pairs an integer code with a data part that holds a mobile string.
 */
package com.obdarex.qcall.bean;

public class VerifyResultBean {

    public int code;
    public DataBean data;

    public static class DataBean {
        public String mobile;
    }
}
