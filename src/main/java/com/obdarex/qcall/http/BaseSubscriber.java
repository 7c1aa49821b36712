/*
 * Reactive Streams subscriber that sorts each BaseEntity reply into onResponseSuccess or
 * onResponseError by its code. Token codes also reset application state. It requests every item up
 * front. onNext turns a null reply, a known server code or a stream error into a message string;
 * any other reply goes to the subclass with the full entity.
 */
package com.obdarex.qcall.http;

import android.content.Intent;

import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.view.activity.LoginActivity;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class BaseSubscriber<T> implements Subscriber<BaseEntity<T>> {
    @Override
    public void onSubscribe(Subscription s) {
        // Asks for an unbounded number of items at once, so the upstream never waits on
        // backpressure.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(BaseEntity<T> myResponse) {
        if (myResponse == null) {
            onResponseError("data null");
        } else if (myResponse.getCode() == 20033 || myResponse.getCode() == 20020) {
            MyApplication.getInstance().clearAty();
            onResponseError("token Expired");
            MyApplication.getInstance().invalidateToken();
            if (MyApplication.getQLoveProductVersion() == -1) {
                Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            }
            onResponseError("token错误或为空，请登录");
            return;
        } else if (myResponse.getCode() == 20200) {
            onResponseError("请求过于频繁，请稍后重试");
        } else if (myResponse.getCode() == 20222) {
            onResponseError("短信发送已达今天的最高上限");
        } else if (myResponse.getCode() == 20223) {
            onResponseError("手机号格式错误");
        } else if (myResponse.getCode() == 20224) {
            onResponseError("一分钟内只能发一条短信");
        } else if (myResponse.getCode() == 20225) {
            onResponseError("验证码错误或已过期");
        } else if (myResponse.getCode() == 20226) {
            onResponseError("今日验证码校验错误次数已超过上限");
        } else if(myResponse.getCode() == 20231){
            onResponseError("输入的验证码不正确");
        } else if (myResponse.getCode() == 20043) {
            onResponseError("暂不支持当前版本登录");
        } else if (myResponse.getCode() == 20008) {
            onResponseError("验证码长度错误");
        } else {
            onResponseSuccess(myResponse);
        }
    }

    @Override
    public void onError(Throwable t) {
        // Stream failures such as network errors become an error message built from the
        // Throwable's toString.
        onResponseError(t.toString());
    }

    @Override
    public void onComplete() {

    }

    /**
     * 逻辑代码运行的方法中, 处理成功的逻辑方法
     *
     * @param myResponse
     */
    public abstract void onResponseSuccess(BaseEntity<T> myResponse);

    /**
     * 逻辑代码运行的方法中, 处理错误的逻辑方法
     *
     * @param error 错误信息
     */
    public abstract void onResponseError(String error);
}
