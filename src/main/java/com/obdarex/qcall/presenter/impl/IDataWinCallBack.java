/*
 * Generic callback that returns typed data and whether the API call succeeded.
 */
package com.obdarex.qcall.presenter.impl;

public interface IDataWinCallBack<T> {
    void onCallBack(T data, boolean isApiSuc);
}
