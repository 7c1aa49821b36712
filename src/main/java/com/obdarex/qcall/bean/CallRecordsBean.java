/*
 * Declares no fields, so it carries no data of its own.
 */
package com.obdarex.qcall.bean;

public class CallRecordsBean {
}
