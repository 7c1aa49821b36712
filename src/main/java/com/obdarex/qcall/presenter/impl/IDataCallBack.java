/*
 * Generic callback that returns a status code together with typed data.
 */
package com.obdarex.qcall.presenter.impl;

public interface IDataCallBack<T> {

    int INVALIDATE_CALLBACK_CODE = -1;

    void onCallBack(int code, T data);
}
