/*
 * Subscriber for raw ChannelKeyBean replies that carry their own code and message rather than a
 * BaseEntity wrapper.
 */
package com.obdarex.qcall.http;

import com.obdarex.qcall.bean.ChannelKeyBean;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class BaseSubscriber3 implements Subscriber<ChannelKeyBean> {
    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(ChannelKeyBean myResponse) {
        // A null reply is dropped with no callback.
        if (myResponse != null) {
            int errorCode = myResponse.getC();
            String errorMsg = myResponse.getM();
            // Only code 0 counts as success, so a reply with code 5 sends its m text to
            // onHandleError, even when m is null.
            if (errorCode == 0) {
                onHandleSuccess(myResponse);
            } else {
                onHandleError(errorMsg);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        onHandleError(t.toString());
    }

    @Override
    public void onComplete() {

    }

    /**
     * 逻辑代码运行的方法中, 处理成功的逻辑方法
     *
     * @param data 频道 key 数据
     */
    public abstract void onHandleSuccess(ChannelKeyBean data);

    /**
     * 逻辑代码运行的方法中, 处理错误的逻辑方法
     *
     * @param error 错误信息
     */
    public abstract void onHandleError(String error);
}
