/*
 * Issues two requests through RetrofitFactory: a blog list and a channel key. Both go through
 * BaseModel.compose and report to an IDataWinCallBack. Success reports (data, true). Error reports
 * (null, false) and then toasts the error text.
 */
package com.obdarex.qcall.model;

import com.obdarex.qcall.bean.ChannelKeyBean;
import com.obdarex.qcall.bean.TestBlogs;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.http.BaseEntity;
import com.obdarex.qcall.http.BaseSubscriber2;
import com.obdarex.qcall.http.BaseSubscriber3;
import com.obdarex.qcall.http.RetrofitFactory;
import com.obdarex.qcall.presenter.impl.IDataWinCallBack;
import com.obdarex.qcall.utils.LogUtils;

import io.reactivex.Flowable;

import java.util.Map;

public class BlogListModel extends BaseModel {
    public BlogListModel(MyApplication application) {
        super(application);
    }

    /**
     * dataBody is passed straight to getBlogList. BaseSubscriber2 receives the BaseEntity
     * envelope, and onHandleSuccess is given only the DataBean, which goes on to the callback.
     */
    public void getListData(int dataBody, final IDataWinCallBack callback) {
        try {

            getCommonParams();
            Flowable<BaseEntity<TestBlogs.DataBean>> flowable = RetrofitFactory.getDefault(2).getBlogList(dataBody);

            flowable.compose(compose()).subscribe(new BaseSubscriber2<TestBlogs.DataBean>() {

                @Override
                public void onHandleSuccess(TestBlogs.DataBean bean) {
                    callback.onCallBack(bean, true);
                }

                @Override
                public void onHandleError(String error) {
                    callback.onCallBack(null, false);
                    // The callback is notified first and the error text is toasted afterwards,
                    // through the enclosing model's showToast.
                    BlogListModel.this.showToast(error);
                }
            });

        } catch (Exception e) {
            // Only exceptions thrown while building the request or subscribing land here. Failures
            // of the request itself arrive later in onHandleError.
            LogUtils.printStackTrace(e);
        }

    }

    public void getChannelKey(String channel, String uid, String expiredTimeLength, final IDataWinCallBack callback) {
        try {

            // channel, uid and expiredTimeLength go into a new map. This response is typed as a
            // bare ChannelKeyBean with no BaseEntity wrapper, so it is handled by BaseSubscriber3,
            // whose success hook receives that bean directly.
            Map<String, Object> params = getCommonParams();
            params.put("channel", channel);
            params.put("uid", uid);
            params.put("expiredTimeLength", expiredTimeLength);

            Flowable<ChannelKeyBean> flowable = RetrofitFactory.getDefault(3).getChannelKey1(params);

            flowable.compose(compose()).subscribe(new BaseSubscriber3() {

                @Override
                public void onHandleSuccess(ChannelKeyBean bean) {
                    callback.onCallBack(bean, true);
                    return;
                }

                @Override
                public void onHandleError(String error) {
                    callback.onCallBack(null, false);
                    BlogListModel.this.showToast(error);
                    return;
                }
            });

        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

    }
}
