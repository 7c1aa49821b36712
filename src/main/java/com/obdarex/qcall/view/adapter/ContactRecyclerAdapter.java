/*
 * Shows contacts as avatar-and-nickname rows, optionally preceded by a header row that opens
 * AddContactsActivity. MyApplication.getQLoveProductVersion() decides on every call whether the
 * header exists. At -1 there is no header; otherwise adapter position 0 is the header, and the
 * item count, view type, holder creation, binding and addAll all shift by one. The gridColumnCount
 * given at construction decides how bind positions map to list indexes. Taps on contact rows go to
 * the OnItemClickListener along with the bound contact.
 */
package com.obdarex.qcall.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdarex.qcall.R;
import com.obdarex.qcall.bean.ContactBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.utils.LogUtils;
import com.obdarex.qcall.view.activity.AddContactsActivity;
import com.obdarex.qcall.view.custom.AvatarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表
 */
public class ContactRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final String TAG = "ContactRecyclerAdapter";
	private LayoutInflater mInflater;
	private Context context;
	/**
	 * View type returned for position 0 when the header is shown; every other row uses the
	 * superclass's default type.
	 */
	private static final int HEADER = 1;
	private List<ContactBean.ContactsListBean> contactBeans = null;
	private int index;
	private int gridColumnCount;

	public ContactRecyclerAdapter(Context context, ArrayList<ContactBean.ContactsListBean> mData, int gridColumnCount) {
		super();
		// A null list becomes an empty one, so getItemCount and addAll start from a valid list.
		this.contactBeans = mData == null ? new ArrayList<ContactBean.ContactsListBean>() : mData;
		this.gridColumnCount = gridColumnCount;
		this.mInflater = LayoutInflater.from(context);
		this.context = context;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// The header layout is only created when the product version is not -1, matching the type
		// getItemViewType returns.
		if(MyApplication.getQLoveProductVersion() == -1){
			return new ItemViewHolder(mInflater.inflate(R.layout.item_contact, parent, false));
		}else{
			if (viewType == HEADER) {
				return new ContactHeaderViewHolder(mInflater.inflate(R.layout.item_contact_header, parent, false));
			}
			return new ItemViewHolder(mInflater.inflate(R.layout.item_contact, parent, false));
		}

	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Header holders skip binding because their click handler is set once in their
		// constructor.
		if (holder instanceof ItemViewHolder) {
 			final ContactBean.ContactsListBean contactsListBean;
			LogUtils.i(TAG,String.valueOf(position));
			// In the one-column layout positions map directly to list indexes. In the six-column
			// layout one is subtracted to skip the header when it is shown, so position 1 maps to index 0.
			if (gridColumnCount == 1) {
				index = position;
			} else if (gridColumnCount == 6) {
				index = MyApplication.getQLoveProductVersion() == -1 ? position : position - 1;
			}

			contactsListBean = contactBeans.get(index);
			((ItemViewHolder) holder).itemAV.setAvatarAndType(contactsListBean.tAvatar, String.valueOf(contactsListBean.type));
			((ItemViewHolder) holder).tvName.setText(contactsListBean.tNickname);
 			((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemClickListener != null) {
						itemClickListener.onItemClick(v, contactsListBean);
					}
				}
			});

		}
	}

	@Override
	public int getItemViewType(int position) {
		if(MyApplication.getQLoveProductVersion() == -1){
			return super.getItemViewType(position);
		}else{
			if (position == 0) {
				return HEADER;
			}
			return super.getItemViewType(position);
		}

	}

	@Override
	public int getItemCount() {
		if(MyApplication.getQLoveProductVersion() == -1){
			return contactBeans != null ? contactBeans.size() : 0;
		}else{
			// With the header shown, three contacts give four rows; a null list gives zero rows,
			// header included.
			return contactBeans != null ? contactBeans.size() + 1 : 0;
		}

	}

	public class ContactHeaderViewHolder extends RecyclerView.ViewHolder {
		public ContactHeaderViewHolder(View itemView) {
			super(itemView);

			// The header's listener is set when the holder is created, since it needs no per-row
			// data.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 点击跳转到添加联系人页面
					context.startActivity(new Intent(context, AddContactsActivity.class));
				}
			});
		}
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder {
		public View itemView;
		public AvatarView itemAV;
		public TextView tvName;

		public ItemViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			itemAV = (AvatarView) itemView.findViewById(R.id.item_av);
			tvName = itemView.findViewById(R.id.tv_name);
		}
	}

	/**
	 * 设置条目点击事件的监听回调
	 */
	public OnItemClickListener itemClickListener = null;

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * 条目点击的监听回调
	 */
	public interface OnItemClickListener {
		void onItemClick(View view, ContactBean.ContactsListBean contact);
	}

	/**
	 * 设置数据
	 */
	public void setDataList(List<ContactBean.ContactsListBean> list) {
		// Unlike the constructor, this keeps a null list as it is, and getItemCount then reports
		// zero.
		this.contactBeans = list;
		notifyDataSetChanged();
	}

	/**
	 * 向数据集的尾部添加数据用于更新数据
	 */
	public void addAll(List<ContactBean.ContactsListBean> list) {
		// The insert position is an adapter position and includes the header row offset when the header is shown.
		int lastIndex = this.contactBeans.size() + (MyApplication.getQLoveProductVersion() == -1 ? 0 : 1);
		// Notification only happens when addAll reports that the list changed, so an empty list
		// triggers nothing.
		if (this.contactBeans.addAll(list)) {
			notifyItemRangeInserted(lastIndex, list.size());
		}
	}

}
