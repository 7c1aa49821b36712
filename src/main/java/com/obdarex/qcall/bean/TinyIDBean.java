/*
 * Flat holder of six public fields, with tinyID kept as a long.
 */
package com.obdarex.qcall.bean;

public class TinyIDBean {

    public String headUrl;
    public long tinyID;
    public String din;
    public String remark;
    public int type;
    public int contactType;
}
