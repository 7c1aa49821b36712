/*
 * Shows the user's contacts in a grid whose data comes from ContactPresenter and arrives in
 * onLoadContactSuccess. A load is requested at setup, on pull-to-refresh, and whenever refreshData
 * is called from outside; CallRecordsFragment does this after adding a contact. Tapping a contact
 * packs its fields into a Bundle for ContactDetailActivity, and the add row opens
 * AddContactsActivity. The static instance is set in initialized, so getInstance returns null
 * before that.
 */
package com.obdarex.qcall.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdarex.qcall.R;
import com.obdarex.qcall.bean.ContactBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.presenter.ContactPresenter;
import com.obdarex.qcall.view.activity.AddContactsActivity;
import com.obdarex.qcall.view.activity.ContactDetailActivity;
import com.obdarex.qcall.view.adapter.ContactRecyclerAdapter;
import com.obdarex.qcall.view.impl.IContact;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ContactFragment extends BaseFragment implements IContact {
    private static ContactFragment fragment;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    private ContactPresenter mPresenter;
    private ContactRecyclerAdapter adapter;


    public static ContactFragment getInstance() {
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_contact;
    }

    @Override
    protected void initialized(View rootView) {
        fragment = this;

        mPresenter = new ContactPresenter(this, appContext);
        mPresenter.getContact();

        // One column count drives both the layout manager and the adapter so they stay consistent.
        int gridColumnCount = getResources().getInteger(R.integer.grid_columns_count);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), gridColumnCount));
        // Starts with null data; the list is filled only when onLoadContactSuccess receives a
        // non-empty result.
        adapter = new ContactRecyclerAdapter(activity, null, gridColumnCount);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
                // Ends the refresh animation after a 2000 ms delay, independently of when the
                // presenter's reply arrives.
                refreshlayout.finishRefresh(2000);
            }
        });

        // The search row gets a click listener only when the product version is -1; otherwise this
        // code wires no listener to it.
        if (MyApplication.getQLoveProductVersion() == -1) {
            LinearLayout llSearch = (LinearLayout) rootView.findViewById(R.id.ll_search);
            llSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    startAty(AddContactsActivity.class);
                }
            });
        }

        adapter.setOnItemClickListener(new ContactRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ContactBean.ContactsListBean contactsListBean) {
                Bundle bundle = new Bundle();
                // The receiving activity must read these exact keys. The device id is turned into
                // a string with String.valueOf, while TYPE is the only int value.
                bundle.putString("UUID", String.valueOf(contactsListBean.tVoipDevid));
                bundle.putString("AVATAR", contactsListBean.tAvatar);
                bundle.putString("NICKNAME", contactsListBean.tNickname);
                bundle.putString("MOBILE", contactsListBean.tMobile);
                bundle.putInt("TYPE", contactsListBean.type);
                bundle.putString("REMARK", contactsListBean.remark);
                startAty(ContactDetailActivity.class, bundle);
            }
        });
    }


    /**
     * Only starts a new request; the grid changes when the presenter calls back into
     * onLoadContactSuccess.
     */
    public void refreshData() {
        mPresenter.getContact();
    }


    @Override
    public void onLoadContactSuccess(ContactBean contactBean) {
        // A null or empty list shows the empty view and leaves the adapter's previous data
        // untouched.
        if (contactBean.contactsList == null || contactBean.contactsList.isEmpty()) {
            showEmpty();
        } else {
            showData();
            adapter.setDataList(contactBean.contactsList);
        }
    }

    private void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void showData() {
        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_add_contact)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_contact:
                startAty(AddContactsActivity.class);
                break;
        }
    }

}
