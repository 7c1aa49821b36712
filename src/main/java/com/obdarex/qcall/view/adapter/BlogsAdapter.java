/*
 * Feeds a RecyclerView with blog entries and shows each entry's title and author in a row inflated
 * from blog_list_item. Callers either replace the list with setDatas or append to it with
 * addDatas, and both redraw the whole list. An onClickItemListener, if one is registered, receives
 * the entry bound to the tapped row. setDatas keeps the caller's list reference instead of copying
 * it, and a null list counts as zero rows.
 */
package com.obdarex.qcall.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdarex.qcall.R;
import com.obdarex.qcall.bean.TestBlogs;

import java.util.List;

/**
 * 博客列表视图的适配器
 */
public class BlogsAdapter extends RecyclerView.Adapter<BlogsAdapter.ViewHolder> {

    private List<TestBlogs.DataBean.DatasBean> mBlogs;
    private Context mContext;
    private onClickItemListener mListener;
    private LayoutInflater inflater;

    public onClickItemListener getListener() {
        return mListener;
    }

    public void setListener(onClickItemListener listener) {
        mListener = listener;
    }

    public BlogsAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * 设置完全新的数据，然后刷新界面
     * @param datas
     */
    public void setDatas(List<TestBlogs.DataBean.DatasBean> datas){
        this.mBlogs = datas;
        notifyDataSetChanged();
    }

    /**
     * 在列表后添加数据，然后刷新界面
     * @param addlist 添加的数据
     */
    public void addDatas(List<TestBlogs.DataBean.DatasBean> addlist){
        // If a list already exists, it is extended in place and a null addlist is ignored.
        // Otherwise addlist itself becomes the backing list, so later appends change the caller's
        // list.
        if (this.mBlogs != null) {
            if (addlist != null)
                this.mBlogs.addAll(addlist);
        } else
            mBlogs = addlist;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the layout root's own size attributes, so the next
        // lines set full width and content height explicitly.
        View view = inflater.inflate(R.layout.blog_list_item, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params); // 设置布局参数
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TestBlogs.DataBean.DatasBean item = mBlogs.get(position);
        holder.tv_title.setText(item.getTitle());
        holder.tv_research.setText(item.getAuthor());
        // A new listener is attached on every bind, so the captured item always matches the row's
        // current data after recycling.
        holder.ll_show_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null){
                    mListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBlogs != null ? mBlogs.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_research;
        LinearLayout ll_show_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_research = itemView.findViewById(R.id.tv_research);
            ll_show_item = itemView.findViewById(R.id.ll_show_item);
        }
    }

    // 定义接口
    public interface onClickItemListener{
        void onItemClick(TestBlogs.DataBean.DatasBean blog);
    }

}
