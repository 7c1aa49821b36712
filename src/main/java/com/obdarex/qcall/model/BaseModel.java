/*
 * Base class for the request models. It keeps the application object, which is used as the Toast
 * context. It provides a transformer that subscribes upstream on the IO scheduler and delivers
 * results on the Android main thread. It also hands out a new parameter map for each request and
 * shows short toasts.
 */
package com.obdarex.qcall.model;

import android.widget.Toast;

import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.utils.PubUtils;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

public class BaseModel {
    protected MyApplication application;

    public BaseModel(MyApplication application) {
        this.application = application;
    }

    /**
     * Each call builds a new transformer, so subclasses can apply it to any Flowable element type.
     */
    protected <T> FlowableTransformer<T, T> compose() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Subscription>() {
                            @Override
                            public void accept(Subscription subscription) throws Exception {
                                // The network check only warns with a toast and does not cancel
                                // anything, so the upstream request is still subscribed.
                                if (!PubUtils.isNetworkAvailable(application)) {
                                    showToast("网络连接异常，请检查网络");
                                }
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Returns a new empty map each time, so requests never share or leak parameters into one
     * another.
     */
    protected HashMap<String, Object> getCommonParams() {
        return new HashMap<>();
    }

    protected void showToast(String result) {
        Toast.makeText(application, result, Toast.LENGTH_SHORT).show();
    }
}
