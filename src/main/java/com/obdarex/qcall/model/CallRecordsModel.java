/*
 * Call-records model built on BaseModel. Its getCallRecords takes an IDataCallBack typed to
 * VerificationCodeBean.
 */
package com.obdarex.qcall.model;

import com.obdarex.qcall.bean.VerificationCodeBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.presenter.impl.IDataCallBack;

public class CallRecordsModel extends BaseModel {
    public CallRecordsModel(MyApplication application) {
        super(application);
    }

    public void getCallRecords(final IDataCallBack<VerificationCodeBean> iDataCallBack) {
    }
}
