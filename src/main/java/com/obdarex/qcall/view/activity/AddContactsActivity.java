/*
 * Lets the user search for devices by phone number and add the results as contacts or video-call
 * them. initialized creates the ContactsPresenter with this activity as its IContacts callback. It
 * also logs in to AgoraManager, works out the logged-in user's mobile and name, and sets up a grid
 * list and the keyboard search action. Both the keyboard action and the top-right button send the
 * trimmed input to mPresenter.deviceSearch. The results come back through deviceSearch, where the
 * logged-in user is removed before the list reaches the adapter. Adding a contact leads to
 * contactAdd, which searches again, sets isAdd to "1" on matching call logs and refreshes
 * ContactFragment.
 */
package com.obdarex.qcall.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obdarex.qcall.R;
import com.obdarex.qcall.bean.CallLogBean;
import com.obdarex.qcall.bean.DeviceInfo;
import com.obdarex.qcall.bean.QueryAccountBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.db.SQLiteDbUtil;
import com.obdarex.qcall.presenter.ContactsPresenter;
import com.obdarex.qcall.presenter.VideoCallPresenter;
import com.obdarex.qcall.utils.CommonUtil;
import com.obdarex.qcall.utils.DataProviderUtil;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.qcall.view.adapter.SearchContactsAdapter;
import com.obdarex.qcall.view.fragment.ContactFragment;
import com.obdarex.qcall.view.impl.IContacts;
import com.obdarex.qcall.view.impl.IVideoCall;
import com.obdarex.qcall.voip.AgoraManager;
import com.obdarex.qcall.voip.utils.Utils;
import com.obdarex.qcall.widget.ClearEditText;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @description :添加联系人界面
 */
public class AddContactsActivity extends BaseActivity
        implements IContacts, IVideoCall, SearchContactsAdapter.onClickItemListener {

    @BindView(R.id.tvTopBack)
    public TextView tvTopBack;
    /**
     * Tapping this view runs the same search as the keyboard search action, through Click.
     */
    @BindView(R.id.ivTopRight)
    public TextView ivTopRight;

    @BindView(R.id.tv_show_search_info)
    public TextView tv_show_search_info;
    @BindView(R.id.cet_search_content)
    public ClearEditText cet_search_content;
    @BindView(R.id.contact_list)
    public RecyclerView contact_list;

    /**
     * Built with this activity as its IContacts target, so search and add results come back
     * through the callbacks below.
     */
    private ContactsPresenter mPresenter;
    private VideoCallPresenter mCallPresenter;
    private String searchContent;
    private SearchContactsAdapter mAdapter;
    private Iterator<DeviceInfo.DeviceListBean> iterator;
    /**
     * Together with userName, this recognises the logged-in user in search results so that user
     * can be filtered out.
     */
    private String mobile;//手机号
    private String userName;//默认昵称

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_contacts;
    }

    @Override
    protected void initialized() {
        mPresenter = new ContactsPresenter(this, appContext);

        // Logging in up front lets a later video tap place a call straight away instead of only
        // starting a login.
        if (!AgoraManager.getInstance().isLogin()) {
            AgoraManager.getInstance().login(this);
        }

        // A product version of -1 means the mobile is read from SPUtils; any other value means it
        // is parsed from the JSON account data as user.mobile.
        if (MyApplication.getQLoveProductVersion() != -1) {
            Gson gson = new Gson();
            mobile = gson.fromJson(DataProviderUtil.queryAccountData(this), QueryAccountBean.class).user.mobile;
        }else {
            mobile = SPUtils.getMobile();
        }
        userName = SPUtils.getUserName();


        //Grid列数
        int gridColumnCount = getResources().getInteger(R.integer.grid_column_count);


        // The null check keeps a single adapter and listener if initialized runs again.
        if (mAdapter == null) {
            mAdapter = new SearchContactsAdapter(appContext, gridColumnCount);
            mAdapter.setListener(this);
        }
        contact_list.setLayoutManager(new GridLayoutManager(this, gridColumnCount));
        contact_list.setNestedScrollingEnabled(false);
        contact_list.setHasFixedSize(false);
        contact_list.setAdapter(mAdapter);

        cet_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (returning true). Any other action returns
                // false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //调用search之前先隐藏键盘,再调用联网
                    hideSoftKeyboard(AddContactsActivity.this, cet_search_content);
                    // The input is trimmed, so an input of only spaces counts as empty and shows
                    // the toast without a request.
                    String searchKey = cet_search_content.getText().toString().trim();
                    if (TextUtils.isEmpty(searchKey)){
                        showToast("输入的电话号码不能为空！");
                    }else {
                        showLoadingProgress("加载中...");
                        mPresenter.deviceSearch(searchKey);
                    }
                    return true;
                }
                return false;
            }
        });

    }




    /**
     * 隐藏软键盘
     *
     * @param context
     * @param mEditText
     */
    public static void hideSoftKeyboard(@NonNull Context context, @NonNull EditText mEditText) {
        // Passing flags 0 hides the keyboard that belongs to the edit text's window.
        InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }


    @OnClick({R.id.tvTopBack, R.id.ivTopRight})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.tvTopBack:
                finish();
                break;
            case R.id.ivTopRight:
                // This path keeps the query in the searchContent field, while the keyboard path
                // uses a local variable; both send the same trimmed text.
                searchContent = cet_search_content.getText().toString().trim();
                if (TextUtils.isEmpty(searchContent)){
                    showToast("输入的电话号码不能为空！");
                }else {
                    showLoadingProgress("加载中...");
                    mPresenter.deviceSearch(searchContent);
                }
                break;
        }
    }


    @Override
    public void deviceSearch(DeviceInfo info) {
        dismissLoadingProgress();

        // The result label becomes visible on the first response and stays visible after that.
        tv_show_search_info.setVisibility(View.VISIBLE);
        List<DeviceInfo.DeviceListBean> list = info.getDeviceList();
        if (list!=null&&list.size()>0){

            // An explicit Iterator is used so entries can be removed during the loop; removing
            // through a for-each loop would throw ConcurrentModificationException.
            for (Iterator<DeviceInfo.DeviceListBean> iterator = list.iterator();iterator.hasNext();){
                DeviceInfo.DeviceListBean deviceInfo = iterator.next();
                String searchPeople = cet_search_content.getText().toString().trim() + deviceInfo.getNickname();//输入框内容+查询结果返回的昵称
                String loginPeople = mobile + userName;//登陆人手机号+默认昵称
                // The two concatenations are compared. For example, input "13800000000" with
                // nickname "Tom" matches mobile "13800000000" with userName "Tom", so that entry
                // is dropped.
                if (loginPeople.equals(searchPeople)){
                    iterator.remove();
                }
            }

            // The count is taken after the user's own entry is removed. A result holding only that
            // entry shows 0 and passes an empty list.
            tv_show_search_info.setText("共找到" + list.size() + "个联系人");
            mAdapter.setDatas(list);
        }else {
            tv_show_search_info.setText("共找到0个联系人");
            // Passing null clears whatever the adapter showed for the previous search.
            mAdapter.setDatas(null);
        }
    }

    @Override
    public void contactAdd(String message,String data) {
        showToast(message);
        // The search runs again with the current input so the list updates its add and video
        // buttons for the new contact.
        mPresenter.deviceSearch(cet_search_content.getText().toString().trim());//刷新列表中“添加”、“视频”按钮显示

        //联系人添加成功后，将对应的通话记录标记为已添加
        Long voipId = parseVoipId(data);
        if (voipId != null) {
            String sql = "SELECT * FROM CallLogBean WHERE voipId=" + voipId;
            List<Map<String, Object>> list = SQLiteDbUtil.getSQLiteDbUtil().rawQuery(sql);

            Log.d("AddContactsActivity", "sql查：共" + list.size() + "个对象=" + list.toString());

            List<CallLogBean> logs = CommonUtil.getData(list);

            // Each matching call-log row is marked as added and written back under its own id,
            // which must parse as an int.
            for (CallLogBean info : logs) {
                info.setIsAdd("1");
                SQLiteDbUtil.getSQLiteDbUtil().update(info, Integer.parseInt(info.getId()));
            }
        }

        // The contact list is refreshed only when a ContactFragment instance exists.
        ContactFragment fragment = ContactFragment.getInstance();
        if (fragment != null) {
            fragment.refreshData();
        }

    }


    /**
     * Trims and parses the value. For example, " 42 " gives 42, while null or "abc" gives null
     * instead of throwing.
     */
    private static Long parseVoipId(String data) {
        if (data == null) {
            return null;
        }
        try {
            return Long.parseLong(data.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The edit, delete and key callbacks are not used on this screen and do nothing.
     */
    @Override
    public void contactEdit(String message) {

    }

    @Override
    public void contactDelete(String message, String data) {

    }

    @Override
    public void signalKey(String agoraKey) {

    }

    @Override
    public void channelKey(String agoraKey) {

    }

    @Override
    public void loadDataErr() {
        // On failure only the loading dialog is closed; no message is shown.
        dismissLoadingProgress();
    }


    @Override
    public void onHeadClick(DeviceInfo.DeviceListBean item) {
        // Only UUID, AVATAR, NICKNAME and TYPE are passed. The detail screen therefore reads null
        // for MOBILE and REMARK, and hides the remark row.
        Bundle bundle = new Bundle();
        bundle.putString("UUID",item.getId());
        bundle.putString("AVATAR",item.getAvatar());
        bundle.putString("NICKNAME",item.getNickname());
        bundle.putInt("TYPE",item.getType());
        startAty(ContactDetailActivity.class,bundle);
    }

    @Override
    public void onAddFriendClick(DeviceInfo.DeviceListBean item) {
        // The device id is sent as the contact to add; the outcome arrives in contactAdd.
        mPresenter.contactAdd(item.getId());
    }

    @Override
    public void onVideoClick(DeviceInfo.DeviceListBean item) {
        // When not logged in, this tap only starts a login (and only when the network is
        // available), so the user must tap again to call.
        if (AgoraManager.getInstance().isLogin()) {
            AgoraManager.getInstance().call(Long.parseLong(item.getId()), 0,item.getAvatar(),item.getNickname());

        } else {
            if (Utils.isNetworkAvailable(this)) {
                AgoraManager.getInstance().login(this);
            }
        }
    }



}
