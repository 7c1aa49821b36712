/*
 * Lists call-log entries with one item_call_records row per CallLogBean, showing the nickname, the
 * number in parentheses, a formatted time, a direction icon and an add-contact button. String
 * flags on each bean drive the styling. ifConnect picks the name color and decides whether the
 * missed icon replaces the in/out arrow, and isAdd hides or shows the add button. Row taps, long
 * presses and add-button taps go to a single OnItemClickListener if one is set. setDataList
 * replaces the list and redraws everything, while addAll appends and announces only the new range.
 */
package com.obdarex.qcall.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdarex.qcall.R;
import com.obdarex.qcall.bean.CallLogBean;
import com.obdarex.qcall.utils.TimeUtils;

import java.util.List;

/**
 * 通话记录列表
 */
public class CallRecordsRecyclerAdapter extends RecyclerView.Adapter<CallRecordsRecyclerAdapter.ItemViewHolder> {

	private LinearLayoutManager layoutManager;
	private LayoutInflater mInflater;
	private Context mContext;
	private List<CallLogBean> contactBeans = null;
	private int currentSelected = -1;

	public CallRecordsRecyclerAdapter(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	@NonNull
	@Override
	public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ItemViewHolder(mInflater.inflate(R.layout.item_call_records, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
		final CallLogBean callLog = contactBeans.get(position);
		holder.tv_call_name.setText(callLog.getNickname());
		String ifConnect = callLog.getIfConnect(); // 这个是标识  是不是接通了 1接通了
		if("1".equals(ifConnect)){
			holder.tv_call_name.setTextColor(Color.parseColor("#000000"));
		}else if("0".equals(ifConnect)){
			holder.tv_call_name.setTextColor(Color.parseColor("#EC3028"));
		}
		String callType = callLog.getCallType();
		// A "0" connection flag wins over callType, so an unanswered call shows the missed icon
		// whatever its direction. Otherwise callType "0" is incoming and "1" is outgoing.
		if("0".equals(ifConnect)){
			holder.iv_call_type.setImageResource(R.mipmap.ic_call_arrow_no);
		}else{
			if("0".equals(callType)){
				holder.iv_call_type.setImageResource(R.mipmap.ic_call_arrow_in);
			}else if("1".equals(callType)){
				holder.iv_call_type.setImageResource(R.mipmap.ic_call_arrow_out);
			}
		}
		// Appending "" converts the time value to a String before TimeUtils.getTime formats it.
		holder.tv_time.setText(TimeUtils.getTime(callLog.getTime()+""));

		//是否添加过联系人
		String isAdd = callLog.getIsAdd();
		if("1".equals(isAdd)){
			holder.tv_add_contact.setVisibility(View.GONE);
		}else if("0".equals(isAdd)){
			holder.tv_add_contact.setVisibility(View.VISIBLE);
		}

		holder.tv_add_contact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (itemClickListener != null) {
					itemClickListener.onAddFriends(callLog);
				}
			}
		});

		holder.ll_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (itemClickListener != null) {
					itemClickListener.onItemClick(callLog);
				}
			}
		});

		String number = callLog.getNumber();
		// Both an empty value and the literal text "null" blank the field; any other value, for
		// example "3", is shown as "(3)".
		if(TextUtils.isEmpty(number) || "null".equals(number)){
			holder.tv_call_count.setText("");
		}else{
			holder.tv_call_count.setText("("+callLog.getNumber()+")");
		}

		holder.ll_item.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				if(itemClickListener != null){
					itemClickListener.onLongItemClick(callLog,holder.ll_item,position);
				}
				// Returning false reports the long press as not consumed.
				return false;
			}
		});
	}

	@Override
	public int getItemCount() {
		return contactBeans == null ? 0 : contactBeans.size();
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder {
		public TextView tv_call_name;
		public TextView tv_call_count;
		public TextView tv_time;
		public TextView tv_add_contact;
		public ImageView iv_call_type;
		public LinearLayout ll_item;

		public ItemViewHolder(View itemView) {
			super(itemView);
			tv_call_name = itemView.findViewById(R.id.tv_call_name);
			tv_call_count = itemView.findViewById(R.id.tv_call_count);
			tv_time = itemView.findViewById(R.id.tv_time);
			tv_add_contact = (TextView) itemView.findViewById(R.id.tv_add_contact);
			iv_call_type = (ImageView) itemView.findViewById(R.id.iv_call_type);
			ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
		}
	}

	/** 设置条目点击事件的监听回调 */
	public OnItemClickListener itemClickListener = null;

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * 条目点击的监听回调
	 */
	public interface OnItemClickListener {
		void onItemClick(CallLogBean contact);
		void onLongItemClick(CallLogBean contact,LinearLayout ll_item,int postion);
		void onAddFriends(CallLogBean callLog);
	}

	/** 设置数据  */
	public void setDataList(List<CallLogBean> list) {
		this.contactBeans = list;
		notifyDataSetChanged();
	}
	/** 向数据集的尾部添加数据用于更新数据  */
	public void addAll(List<CallLogBean> list) {
		// The old size is read before addAll, so it equals the adapter position of the first new
		// row. For example, 10 existing rows plus 3 new ones notifies positions 10 to 12. The list
		// must be non-null here, so setDataList has to run first.
		int lastIndex = this.contactBeans.size();
		if (this.contactBeans.addAll(list)) {
			notifyItemRangeInserted(lastIndex, list.size());
		}
	}

}
