/*
 * Requests signal and channel keys from VideoCallModel for the IVideoCall view and forwards the
 * returned strings. Each call reports a win through its matching view method and any loss through
 * the shared loadDataErr. The two calls are independent, and results arrive only through
 * callbacks.
 */
package com.obdarex.qcall.presenter;

import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.model.VideoCallModel;
import com.obdarex.qcall.presenter.impl.IDataWinCallBack;
import com.obdarex.qcall.view.impl.IVideoCall;

public class VideoCallPresenter {
    private IVideoCall mUI;
    private VideoCallModel mModel;
    public VideoCallPresenter(IVideoCall ui, MyApplication mApplication) {
        mUI = ui;
        mModel = new VideoCallModel(mApplication);
    }

    /**
     * uid and expiredTimeLength are passed on unchanged as strings; nothing here parses or checks
     * them.
     */
    public void signalKey(String uid, String expiredTimeLength) {
        mModel.signalKey(uid, expiredTimeLength, new IDataWinCallBack<String>() {
            @Override
            public void onCallBack(String bean, boolean isWin) {
                if (isWin) {
                    mUI.signalKey(bean);
                } else {
                    mUI.loadDataErr();
                }
            }
        });
    }

    /**
     * channelName, requestUid and expiredTimeLength go to the model as given. On a win, the
     * returned string goes to the view's channelKey.
     */
    public void channelKey(String channelName, String requestUid, String expiredTimeLength) {
        mModel.channelKey(channelName, requestUid, expiredTimeLength, new IDataWinCallBack<String>() {
            @Override
            public void onCallBack(String bean, boolean isWin) {
                if (isWin) {
                    mUI.channelKey(bean);
                } else {
                    mUI.loadDataErr();
                }
            }
        });
    }
}
