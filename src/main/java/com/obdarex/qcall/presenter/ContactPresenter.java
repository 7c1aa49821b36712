/*
 * Loads contact data through ContactModel and hands it to an IContact view when the request
 * succeeds.
 */
package com.obdarex.qcall.presenter;

import com.obdarex.qcall.bean.ContactBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.model.ContactModel;
import com.obdarex.qcall.presenter.impl.IDataCallBack;
import com.obdarex.qcall.view.impl.IContact;

public class ContactPresenter {

    private ContactModel mModel;
    private IContact mUI;

    public ContactPresenter(IContact ui, MyApplication application) {
        mUI = ui;
        mModel = new ContactModel(application);
    }

    public void getContact(){
        mModel.getContact(new IDataCallBack<ContactBean>() {
            @Override
            public void onCallBack(int code, ContactBean contactBean) {
                // Only code 0 with a non-null bean reaches the view; any other outcome is dropped
                // without notifying mUI.
                if(contactBean!=null && code==0){
                    mUI.onLoadContactSuccess(contactBean);
                }
            }
        });

    }
}
