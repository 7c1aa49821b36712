/*
 * Generic wrapper for a server reply: payload d, message m and two code fields, with getCode
 * choosing between them.
 */
package com.obdarex.qcall.http;

public class BaseEntity<T> {
    public T d;  // 数据
    public String m;  // 错误信息
    public int c = -1;  // 错误码
    public int code = -1;  // 备用的 code 码，c 未设置时使用

    public T getData() {
        return d;
    }

    public void setData(T data) {
        d = data;
    }

    /**
     * The sentinel -1 in c means it was not set, so code is used instead. For example, c=-1 and
     * code=20200 gives 20200, while c=0 gives 0 whatever code holds.
     */
    public int getCode() {
        return c == -1 ? code : c;
    }

    public void setErrorCode(int errorCode) {
        c = errorCode;
    }

    public String getErrorMsg() {
        return m;
    }

    public void setErrorMsg(String errorMsg) {
        m = errorMsg;
    }
}
