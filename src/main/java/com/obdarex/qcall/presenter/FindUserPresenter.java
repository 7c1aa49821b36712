/*
 * Looks up a user by tinyId through FindUserModel and reports the outcome to an IFindUser view.
 */
package com.obdarex.qcall.presenter;

import com.obdarex.qcall.bean.FindUserBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.model.FindUserModel;
import com.obdarex.qcall.presenter.impl.IDataWinCallBack;
import com.obdarex.qcall.view.impl.IFindUser;

public class FindUserPresenter {

    private FindUserModel mModel;
    private IFindUser mUI;

    public FindUserPresenter(IFindUser ui, MyApplication application) {
        mUI = ui;
        mModel = new FindUserModel(application);
    }

    /**
     * Only tinyId goes to the model; the other four arguments ride along in the closure and are
     * handed back unchanged with the result, while a failure drops them and calls loadDataErr.
     */
    public void findUser(final String tinyId, final String call_type, final String channelId, final String ifConnect, final String isSelfNo) {
        mModel.findUser(tinyId, new IDataWinCallBack<FindUserBean>() {
            @Override
            public void onCallBack(FindUserBean findUserBean, boolean isWin) {
                if (isWin) {
                    mUI.findUser(findUserBean, call_type, channelId, ifConnect, isSelfNo);
                } else {
                    mUI.loadDataErr();
                }
            }
        });
    }

}
