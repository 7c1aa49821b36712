/*
 * Relays device search and contact add, edit and delete requests from an IContacts view to
 * ContactsModel. Each method passes a win/lose callback, and a win forwards the result to the
 * matching view method. Every failure goes to the shared loadDataErr, so the view cannot tell
 * which operation failed.
 */
package com.obdarex.qcall.presenter;

import com.obdarex.qcall.bean.DeviceInfo;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.model.ContactsModel;
import com.obdarex.qcall.presenter.impl.IDataWinCallBack;
import com.obdarex.qcall.view.impl.IContacts;

public class ContactsPresenter {

    private ContactsModel mModel;
    private IContacts mUI;

    public ContactsPresenter(IContacts ui, MyApplication application) {
        mUI = ui;
        mModel = new ContactsModel(application);
    }


    public void deviceSearch(String mobile) {
        mModel.deviceSearch(mobile, new IDataWinCallBack<DeviceInfo>() {
            @Override
            public void onCallBack(DeviceInfo deviceInfo, boolean isWin) {
                if (isWin) {
                    mUI.deviceSearch(deviceInfo);
                } else {
                    mUI.loadDataErr();
                }
            }
        });
    }

    /**
     * contactId is final so the callback can return it with the result, which tells the view which
     * contact was added.
     */
    public void contactAdd(final String contactId) {
        mModel.contactAdd(contactId, new IDataWinCallBack<String>() {
            @Override
            public void onCallBack(String result, boolean isWin) {
                if (isWin) {
                    mUI.contactAdd(result, contactId);
                } else {
                    mUI.loadDataErr();
                }
            }
        });
    }

    /**
     * Unlike add and delete, only the result is returned, so the view gets neither the contact id
     * nor the remarks back.
     */
    public void contactEdit(String contactId, String remarks) {
        mModel.contactEdit(contactId, remarks, new IDataWinCallBack<String>() {
            @Override
            public void onCallBack(String result, boolean isWin) {
                if (isWin) {
                    mUI.contactEdit(result);
                } else {
                    mUI.loadDataErr();
                }
            }
        });
    }

    /**
     * As with add, the id is handed back so the view learns which contact the result belongs to.
     */
    public void contactDelete(final String contactId) {
        mModel.contactDelete(contactId, new IDataWinCallBack<String>() {
            @Override
            public void onCallBack(String result, boolean isWin) {
                if (isWin) {
                    mUI.contactDelete(result, contactId);
                } else {
                    mUI.loadDataErr();
                }
            }
        });
    }

}
