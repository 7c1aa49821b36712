package com.obdarex.qcall.view.impl;

/**
 * 通话记录
 */
public interface ICallRecords {
    /**
     * 加载通话记录成功
     */
    void onLoadCallRecordsSuccess();
}
