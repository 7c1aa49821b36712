/*
 * Passes blog-list and channel-key requests from the ITestBlog view to BlogListModel and routes
 * each result back by its isWin flag. A win hands the bean to the matching view method, and a loss
 * calls loadDataErr. Both requests share that one error method, so the view cannot tell which
 * request failed.
 */
package com.obdarex.qcall.presenter;

import com.obdarex.qcall.bean.ChannelKeyBean;
import com.obdarex.qcall.bean.TestBlogs;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.model.BlogListModel;
import com.obdarex.qcall.presenter.impl.IDataWinCallBack;
import com.obdarex.qcall.view.impl.ITestBlog;

public class TestBlogsPresenter {
    private ITestBlog mUI;
    private BlogListModel mModel;
    public TestBlogsPresenter(ITestBlog ui, MyApplication application) {
        mUI = ui;
        // Every request in this presenter goes through this single model instance, created from
        // the application.
        mModel = new BlogListModel(application);
    }

    /**
     * The id is passed unchanged to the model's getListData. Nothing here checks its range.
     */
    public void getBlogs(int id) {
        mModel.getListData(id, new IDataWinCallBack<TestBlogs.DataBean>() {
            @Override
            public void onCallBack(TestBlogs.DataBean bean, boolean isWin) {
                // The bean reaches the view only on a win. On a loss it is not passed on at all.
                if (isWin) {
                    mUI.getBlogListData(bean);
                } else {
                    mUI.loadDataErr();
                }
            }
        });
    }

    public void getChannelKey(String channelName, String requestUid, String expiredTimeLength) {
        // All three strings go to the model as given. On a win, the ChannelKeyBean is handed to
        // the view's getChannelKey.
        mModel.getChannelKey(channelName, requestUid, expiredTimeLength, new IDataWinCallBack<ChannelKeyBean>() {
            @Override
            public void onCallBack(ChannelKeyBean bean, boolean isWin) {
                if (isWin) {
                    mUI.getChannelKey(bean);
                } else {
                    mUI.loadDataErr();
                }
            }
        });
    }
}
