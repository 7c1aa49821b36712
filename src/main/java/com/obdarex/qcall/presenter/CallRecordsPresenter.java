/*
 * Presenter that asks CallRecordsModel for call records on behalf of an ICallRecords view.
 */
package com.obdarex.qcall.presenter;

import com.obdarex.qcall.bean.VerificationCodeBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.model.CallRecordsModel;
import com.obdarex.qcall.presenter.impl.IDataCallBack;
import com.obdarex.qcall.view.impl.ICallRecords;

public class CallRecordsPresenter {

    private CallRecordsModel mModel;
    private ICallRecords mUI;

    public CallRecordsPresenter(ICallRecords ui, MyApplication application) {
        mUI = ui;
        mModel = new CallRecordsModel(application);
    }


    public void getCallRecords() {
        // The callback acts on neither the code nor the bean, so this request delivers nothing to
        // mUI.
        mModel.getCallRecords(new IDataCallBack<VerificationCodeBean>() {
            @Override
            public void onCallBack(int code, VerificationCodeBean bean) {

            }
        });
    }

}
