/*
 * Like BaseSubscriber, this maps server codes to onHandleError messages and resets state on token
 * codes. It differs in two ways: a null reply is silently ignored, so neither callback runs. On
 * success it passes only the unwrapped data to the subclass, not the BaseEntity.
 */
package com.obdarex.qcall.http;

import android.content.Intent;

import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.view.activity.LoginActivity;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class BaseSubscriber2<T> implements Subscriber<BaseEntity<T>> {
    @Override
    public void onSubscribe(Subscription s) {
        // Requests without limit, so every reply reaches onNext without further request calls.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(BaseEntity<T> myResponse) {
        // With a null reply, neither onHandleSuccess nor onHandleError runs.
        if (myResponse != null) {
            // Token codes clear activities, report an error, drop the token and open login only
            // when the product version is -1. The error callback then fires a second time before
            // returning.
            if (myResponse.getCode() == 20033 || myResponse.getCode() == 20020) {
                MyApplication.getInstance().clearAty();
                onHandleError("token Expired");
                MyApplication.getInstance().invalidateToken();
                if (MyApplication.getQLoveProductVersion() == -1) {
                    Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(intent);
                }
                onHandleError("token错误或为空，请登录");
                return;
            } else if (myResponse.getCode() == 20200) {
                onHandleError("请求过于频繁，请稍后重试");
            } else if (myResponse.getCode() == 20222) {
                onHandleError("短信发送已达今天的最高上限");
            } else if (myResponse.getCode() == 20223) {
                onHandleError("手机号格式错误");
            } else if (myResponse.getCode() == 20224) {
                onHandleError("一分钟内只能发一条短信");
            } else if (myResponse.getCode() == 20225) {
                onHandleError("验证码错误或已过期");
            } else if (myResponse.getCode() == 20226) {
                onHandleError("今日验证码校验错误次数已超过上限");
            } else if (myResponse.getCode() == 20231) {
                onHandleError("输入的验证码不正确");
            } else if (myResponse.getCode() == 20043) {
                onHandleError("暂不支持当前版本登录");
            } else if (myResponse.getCode() == 20008) {
                onHandleError("验证码长度错误");
            } else {
                onHandleSuccess(myResponse.getData());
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
     * @param data 类型T
     */
    public abstract void onHandleSuccess(T data);

    /**
     * 逻辑代码运行的方法中, 处理错误的逻辑方法
     *
     * @param error 错误信息
     */
    public abstract void onHandleError(String error);
}
