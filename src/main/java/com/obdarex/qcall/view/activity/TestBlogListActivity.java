/*
 * Lists blog posts. initialized creates TestBlogsPresenter and requests page 1, then attaches a
 * BlogsAdapter to the RecyclerView with a vertical LinearLayoutManager. The presenter answers
 * through the ITestBlog callbacks, and getBlogListData hands a non-empty post list to the adapter.
 * The back text view finishes the activity.
 */
package com.obdarex.qcall.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdarex.qcall.R;
import com.obdarex.qcall.bean.ChannelKeyBean;
import com.obdarex.qcall.bean.TestBlogs;
import com.obdarex.qcall.presenter.TestBlogsPresenter;
import com.obdarex.qcall.view.adapter.BlogsAdapter;
import com.obdarex.qcall.view.impl.ITestBlog;

import java.util.List;

/**    class: TestBlogListActivity 博客文章展示
 */
public class TestBlogListActivity extends BaseActivity implements ITestBlog  {

    private TestBlogsPresenter mPresenter;
    private BlogsAdapter mAdapter;
    @BindView(R.id.tvTopBack)
    public TextView tvTopBack;
    @BindView(R.id.blog_list)
    public RecyclerView blog_list;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_blog_list;
    }

    @Override
    protected void initialized() {

        //初始化数据
        mPresenter=new TestBlogsPresenter(this,appContext);
        mPresenter.getBlogs(1);

        // Only creates the adapter when none exists, so an adapter already set keeps its data.
        if(mAdapter==null){
            mAdapter=new BlogsAdapter(appContext);
        }

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(appContext);
        blog_list.setLayoutManager(linearLayoutManager);
        blog_list.setAdapter(mAdapter);

    }

    @OnClick({R.id.tvTopBack})
    public void Click(View view) {
        switch (view.getId()) {

            case R.id.tvTopBack:
                finish();
                break;
        }
    }

    @Override
    public void getBlogListData(TestBlogs.DataBean blogListData) {

        List<TestBlogs.DataBean.DatasBean> blogList=blogListData.getDatas();

        // A null or empty list leaves the adapter's current items as they are.
        if(blogList!=null&&blogList.size()>0){

            mAdapter.setDatas(blogList);
        }
    }

    @Override
    public void loadDataErr() {

    }

    @Override
    public void getChannelKey(ChannelKeyBean channelKeyBean) {

    }
}
