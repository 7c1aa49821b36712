/*
 * Fetches two server-issued string keys for video calls: one for a uid and one for a channel plus
 * uid, each with a caller-given expiry length. Both methods start from the inherited common
 * parameter map and add their own entries. They send the map through the Retrofit service and pass
 * the result through the inherited compose transformer. Outcomes reach an IDataWinCallBack: the
 * string and true on success, or null and false on error, followed by a toast of the error
 * message.
 */
package com.obdarex.qcall.model;

import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.http.BaseEntity;
import com.obdarex.qcall.http.BaseSubscriber2;
import com.obdarex.qcall.http.RetrofitFactory;
import com.obdarex.qcall.presenter.impl.IDataWinCallBack;
import com.obdarex.qcall.utils.LogUtils;

import io.reactivex.Flowable;

import java.util.Map;

public class VideoCallModel extends BaseModel {

    public VideoCallModel(MyApplication application) {
        super(application);
    }

    public void signalKey(String uid,String expiredTimeLength, final IDataWinCallBack callback){
        try {
            // Entries put below replace any common parameter that has the same key.
            Map<String, Object> map = getCommonParams();
            map.put("uid",uid);
            map.put("expiredTimeLength",expiredTimeLength);
            Flowable<BaseEntity<String>> flowable = RetrofitFactory.getDefault(1).getSignalKey(map);
            flowable.compose(this.<BaseEntity<String>>compose())
                    .subscribe(new BaseSubscriber2<String>() {
                        @Override
                        public void onHandleSuccess(String bean) {
                            callback.onCallBack(bean,true);
                        }
                        @Override
                        public void onHandleError(String message) {
                            callback.onCallBack(null,false);
                            showToast(message);
                        }
                    });

        } catch (Exception e) {
            // An exception here is only logged, so the callback never fires and a caller waiting
            // on it gets no answer.
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Same request flow as signalKey; only the endpoint and the extra channel entry differ.
     */
    public void channelKey(String channel, String uid,String expiredTimeLength, final IDataWinCallBack callback){
        try {
            Map<String, Object> map = getCommonParams();
            map.put("channel",channel);
            map.put("uid",uid);
            map.put("expiredTimeLength",expiredTimeLength);
            Flowable<BaseEntity<String>> flowable = RetrofitFactory.getDefault(1).getChannelKey(map);
            flowable.compose(this.<BaseEntity<String>>compose())
                    .subscribe(new BaseSubscriber2<String>() {

                        @Override
                        public void onHandleSuccess(String bean) {
                            callback.onCallBack(bean,true);
                        }

                        @Override
                        public void onHandleError(String message) {
                            callback.onCallBack(null,false);
                            showToast(message);
                        }
                    });

        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }


}
