/*
 * Shows device contacts in one of two layouts chosen by gridColumnCount: 1 gives a list row and 3
 * gives a grid cell, both inflated from contacts_item. Each bind sets the nickname, a type icon,
 * the avatar loaded by Glide into a rounded image, and an add-friend icon taken from the isAdd
 * flag. The grid layout also colors a background image by type. Tapping the add icon calls
 * onAddFriendClick only for contacts whose isAdd is "0" and shows a toast otherwise, and tapping
 * the call icon goes to onVideoClick. Any other column count leaves the recycled row's views
 * untouched.
 */
package com.obdarex.qcall.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obdarex.qcall.R;
import com.obdarex.qcall.bean.DeviceInfo;
import com.obdarex.qcall.widget.RoundTransformation;

import java.util.List;

public class SearchContactsAdapter extends RecyclerView.Adapter<SearchContactsAdapter.ViewHolder> {

    private List<DeviceInfo.DeviceListBean> mContacts;
    private Context mContext;
    private int gridColumnCount; // 列数，决定布局
    private onClickItemListener mListener;

    private final LayoutInflater inflater;

    public onClickItemListener getListener() {
        return mListener;
    }

    public void setListener(onClickItemListener listener) {
        mListener = listener;
    }

    public SearchContactsAdapter(Context mContext,int gridColumnCount) {
        this.mContext = mContext;
        this.gridColumnCount = gridColumnCount;
        inflater = LayoutInflater.from(mContext);
    }

    public void setDatas(List<DeviceInfo.DeviceListBean> datas){
        this.mContacts = datas;
        // Redraws the entire list because the whole reference is replaced; a null list shows no
        // rows.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the full-width, content-height params set next are the
        // only ones applied.
        View view = inflater.inflate(R.layout.contacts_item,null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params); // 设置布局参数
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DeviceInfo.DeviceListBean item = mContacts.get(position);
        if(gridColumnCount == 1){
            holder.tv_user_name.setText(item.getNickname());
            //设备类型
            int type = item.getType();
            // Types 2 and 3 have their own icons, while 1 and any unknown type fall back to the
            // phone icon.
            if(type == 1){
                holder.iv_show_type.setImageResource(R.mipmap.type_phone_icon);
            }else if(type == 2){
                holder.iv_show_type.setImageResource(R.mipmap.type_m_ten_icon);
            }else if(type == 3){
                holder.iv_show_type.setImageResource(R.mipmap.type_h_one_icon);
            }else{
                holder.iv_show_type.setImageResource(R.mipmap.type_phone_icon);
            }
            // Both placeholder and error use default_error, so a missing or failed avatar URL
            // still shows an image. The center crop runs before the RoundTransformation, which
            // receives 300.
            RequestOptions options= new RequestOptions()
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .centerCrop()
                    .transform(new RoundTransformation(mContext, 300));

            Glide.with(mContext).load(item.getAvatar()).apply(options).into(holder.iv_user_head_img);

            final String isAdd = item.getIsAdd();
            // 是否已经添加过了   新增图标  "1" 已经添加过  "0" 没有添加过
            if(!TextUtils.isEmpty(isAdd) && ("1").equals(isAdd)){
                holder.iv_add_friends.setImageResource(R.mipmap.add_fiends_finish);
            }else if(!TextUtils.isEmpty(isAdd) && ("0").equals(isAdd)){
                holder.iv_add_friends.setImageResource(R.mipmap.add_friends_icon);
            }

            holder.iv_add_friends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isAdd is captured at bind time, so this check uses the flag from the row's
                    // last bind. Anything but "0", including null, shows the toast instead of
                    // calling the listener.
                    if(!TextUtils.isEmpty(isAdd) && ("0").equals(isAdd)){
                        if(mListener != null){
                            mListener.onAddFriendClick(item);
                        }
                    }else{
                        Toast.makeText(mContext, "已经添加过该联系人", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Calls onVideoClick without checking isAdd, so the call icon responds for contacts in
            // either state.
            holder.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null){
                        mListener.onVideoClick(item);
                    }
                }
            });
        }else if(gridColumnCount == 3){
            holder.tv_user_name.setText(item.getNickname());
            int type = item.getType();
            // Uses the same type mapping as the list layout, and each type also gets a background:
            // orange for 1 and unknown types, green for 2, purple for 3.
            if(type == 1){
                holder.iv_bg_show.setImageResource(R.mipmap.type_orange);
                holder.iv_show_type.setImageResource(R.mipmap.type_phone_icon);
            }else if(type == 2){
                holder.iv_bg_show.setImageResource(R.mipmap.type_green);
                holder.iv_show_type.setImageResource(R.mipmap.type_m_ten_icon);
            }else if(type == 3){
                holder.iv_bg_show.setImageResource(R.mipmap.type_purple);
                holder.iv_show_type.setImageResource(R.mipmap.type_h_one_icon);
            }else{
                holder.iv_bg_show.setImageResource(R.mipmap.type_orange);
                holder.iv_show_type.setImageResource(R.mipmap.type_phone_icon);
            }
            // 是否已经添加过了   新增图标  "1" 已经添加过  "0" 没有添加过
            final String isAdd = item.getIsAdd();
            // The grid uses already_friend_icon and add_friend_icon, which are different drawables
            // from the list layout's.
            if(!TextUtils.isEmpty(isAdd) && ("1").equals(isAdd)){
                holder.iv_add_friends.setImageResource(R.mipmap.already_friend_icon);
            }else if(!TextUtils.isEmpty(isAdd) && ("0").equals(isAdd)){
                holder.iv_add_friends.setImageResource(R.mipmap.add_friend_icon);
            }

            RequestOptions options= new RequestOptions()
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .centerCrop()
                    .transform(new RoundTransformation(mContext, 300));

            Glide.with(mContext).load(item.getAvatar()).apply(options).into(holder.iv_user_head_img);

            // Follows the same rule as the list layout: only "0" reaches onAddFriendClick.
            holder.iv_add_friends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!TextUtils.isEmpty(isAdd) && ("0").equals(isAdd)){
                        if(mListener != null){
                            mListener.onAddFriendClick(item);
                        }
                    }else{
                        Toast.makeText(mContext, "已经添加过该联系人", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            holder.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null){
                        mListener.onVideoClick(item);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mContacts != null ? mContacts.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_user_name;
        /**
         * Only set in the three-column layout.
         */
        ImageView iv_bg_show;
        ImageView iv_user_head_img;
        ImageView iv_show_type;
        ImageView iv_add_friends; // 添加好友的图片
        ImageView call;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            iv_bg_show = itemView.findViewById(R.id.iv_bg_show);
            iv_user_head_img = itemView.findViewById(R.id.iv_user_head_img);
            iv_show_type = itemView.findViewById(R.id.iv_show_type);
            iv_add_friends = itemView.findViewById(R.id.iv_add_friends);
            call = itemView.findViewById(R.id.call);

        }

    }

    // 定义接口
    public interface onClickItemListener{
        void onHeadClick(DeviceInfo.DeviceListBean contact);
        void onAddFriendClick(DeviceInfo.DeviceListBean info);
        void onVideoClick(DeviceInfo.DeviceListBean info);
    }

}
