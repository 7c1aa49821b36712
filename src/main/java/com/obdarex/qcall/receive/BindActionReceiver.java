/*
 * Watches one bind-status broadcast and, on an unbind, wipes the local session: preferences, the
 * AgoraManager login, open activities, the token and the CallLogBean table. Nothing happens on a
 * bind, or when MyApplication reports product version -1. A private helper fetches a signaling key
 * for a uid through RetrofitFactory and stores a non-empty result in AgoraManager. That request
 * uses compose() to run on an I/O thread and deliver on the main thread.
 */
package com.obdarex.qcall.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obdarex.qcall.bean.CallLogBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.db.SQLiteDbUtil;
import com.obdarex.qcall.http.BaseEntity;
import com.obdarex.qcall.http.BaseSubscriber2;
import com.obdarex.qcall.http.RetrofitFactory;
import com.obdarex.qcall.utils.LogUtils;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.qcall.voip.AgoraManager;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

public class BindActionReceiver extends BroadcastReceiver {
    private int bindStatus;
    @Override
    public void onReceive(Context context, Intent intent) {

        // Only this action is handled; every other action is ignored.
        if (intent.getAction().equals("obdarex.com.aicore.action.txsdk.bind_status")){
            // A missing extra reads as false and is treated as an unbind.
            boolean isBind = intent.getBooleanExtra("bind_status", false);  //true:绑定成功，false:解绑
            LogUtils.d("aaaa====绑定状态==="+isBind);
            LogUtils.d("bind_status===="+isBind);
            if (MyApplication.getQLoveProductVersion() != -1 ){
                // Cleanup runs in a fixed order: preferences first, then logout, activity
                // teardown, token invalidation, and finally dropping the CallLogBean table.
                if (!isBind){
                    //解绑
                    SPUtils.clearSP();
                    AgoraManager.getInstance().logout();
                    MyApplication.getInstance().clearAty();
                    MyApplication.getInstance().invalidateToken();
                    SQLiteDbUtil.getSQLiteDbUtil().drop(CallLogBean.class);

                }
            }

        }

    }

    /**
     * The key is requested to expire after 2592000 seconds, which is 30 days; errors end in the
     * empty onHandleError and change nothing.
     */
    private void agoraLogin(final String uid){
        Map<String, Object> param = new HashMap<>();
        param.put("uid", uid);//用户登录id
        param.put("expiredTimeLength", "2592000");	//过期时长 (单位 秒)

        Flowable<BaseEntity<String>> obser = RetrofitFactory.getDefault(1).getSignalKey(param);
        obser.compose(this.<BaseEntity<String>>compose()).subscribe(new BaseSubscriber2<String>() {
            @Override
            public void onHandleSuccess(String sign_agora) {
                // An empty key is not stored, so any key set earlier stays in AgoraManager.
                if (TextUtils.isEmpty(sign_agora)) return;
                AgoraManager.getInstance().setSignalingKey(sign_agora);
            }
            @Override
            public void onHandleError(String sign_agora) {

            }

        });

    }

    /**
     * Subscribes upstream on Schedulers.io() and observes on the Android main thread, so
     * subscriber callbacks such as onHandleSuccess run on the main thread; the doOnSubscribe hook
     * does nothing.
     */
    protected <T> FlowableTransformer<T, T> compose() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Subscription>() {
                            @Override
                            public void accept(Subscription disposable) throws Exception {
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
