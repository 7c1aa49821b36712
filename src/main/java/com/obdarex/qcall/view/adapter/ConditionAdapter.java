/*
 * Shows a single-choice list of conditions, each a map whose "condition_name" gives the label and
 * whose "condition_id" gives the item id. The row at choosePosition gets the pay_ok icon and every
 * other row gets pay_no. A tap hands the holder and position to the registered
 * OnRecyclerViewClickListener. Neither setChoosePosition nor setDataList notifies the
 * RecyclerView, so a caller that changes either must refresh the adapter itself before the marks
 * or rows update.
 */
package com.obdarex.qcall.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdarex.qcall.R;

import java.util.List;
import java.util.Map;

public class ConditionAdapter extends RecyclerView.Adapter<ConditionAdapter.ViewHolder> {

    private List<Map<String,String>> datas;
    private Context mContext;
    /**
     * Starts at 0, so the first row is marked as selected until another position is chosen.
     */
    private int choosePosition = 0;

    private final LayoutInflater inflater;
    //客户端确定一个接口
    private OnRecyclerViewClickListener listener;
    public interface OnRecyclerViewClickListener{
        void onRecycleItemClick(ViewHolder holder, int position);
    }

    //方法供外部调用，外部对Item点击做的任何动作由外部通过setListener实现
    public void setListener(OnRecyclerViewClickListener listener){
        this.listener=listener;
    }

    //构造函数
    public ConditionAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's own layout attributes are dropped and the size
        // comes only from the params set on the next line.
        View view = inflater.inflate(R.layout.condition_item,null);
        //如果是GridView 需要设置宽高
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if(datas != null){
            String s = datas.get(position).get("condition_id");
            String condition_name = datas.get(position).get("condition_name");
            holder.tv_condition_name.setText(condition_name);

            // Every bind sets one of the two icons, so a recycled view never keeps a stale mark.
            if(choosePosition == position){
                holder.iv_condition_select.setImageResource(R.mipmap.pay_ok);
            }else{
                holder.iv_condition_select.setImageResource(R.mipmap.pay_no);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRecycleItemClick(holder,position);  //使用接口回调Item点击事件
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return datas != null? datas.size():0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        public TextView tv_condition_name;
        public ImageView iv_condition_select;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_condition_name = (TextView)itemView.findViewById(R.id.tv_condition_name);
            iv_condition_select = (ImageView)itemView.findViewById(R.id.iv_condition_select);
        }
    }

    @Override
    public long getItemId(int position) {
        // Parses condition_id as an int, so "7" gives 7. A missing or non-numeric id throws
        // NumberFormatException, and with no data the id is 0.
        return datas != null ? Integer.parseInt(datas.get(position).get("condition_id")) : 0;
    }

    // 设置点击某个列表项的时候 状态变化
    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
    }


    public void setDataList(List<Map<String,String>> datas){
        this.datas = datas;
    }

}
