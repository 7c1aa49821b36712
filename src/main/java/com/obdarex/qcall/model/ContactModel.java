/*
 * Fetches contact data with no request parameters and forwards the outcome to an IDataCallBack as
 * a server code plus payload.
 */
package com.obdarex.qcall.model;

import com.obdarex.qcall.bean.ContactBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.http.BaseEntity;
import com.obdarex.qcall.http.BaseSubscriber;
import com.obdarex.qcall.http.RetrofitFactory;
import com.obdarex.qcall.presenter.impl.IDataCallBack;

public class ContactModel extends BaseModel {
    public ContactModel(MyApplication application) {
        super(application);
    }

    public void getContact(final IDataCallBack<ContactBean> iDataCallBack) {
        RetrofitFactory.getDefault(1).getContact()
                .compose(compose())
                .subscribe(new BaseSubscriber<ContactBean>() {
                    @Override
                    public void onResponseSuccess(BaseEntity<ContactBean> response) {
                        // A null envelope maps to code -1 with null data, the same pair the
                        // onResponseError path sends.
                        if (response == null) {
                            iDataCallBack.onCallBack(-1, null);
                        } else {
                            // Otherwise the server's code and data pass through unchanged.
                            // Deciding whether that code means success is left to the callback.
                            iDataCallBack.onCallBack(response.getCode(), response.getData());
                        }
                    }

                    @Override
                    public void onResponseError(String e) {
                        iDataCallBack.onCallBack(-1, null);
                    }
                });
    }
}
