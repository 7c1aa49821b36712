/*
 * Shows one contact's details from intent extras and offers editing the remark, deleting the
 * contact and starting a video call. initialized reads UUID, AVATAR, NICKNAME, MOBILE, TYPE and
 * REMARK, picks an icon for type 1 to 3, loads the avatar with Glide and makes sure AgoraManager
 * is logged in. A remark edit opens UpdateRemarkActivity for a result, and the returned name is
 * shown in onActivityResult. Deletion goes through a confirm dialog to mPresenter.contactDelete;
 * its contactDelete callback closes the screen, sets isAdd to "0" on matching call logs and
 * refreshes the contact and call-record fragments.
 */
package com.obdarex.qcall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obdarex.qcall.R;
import com.obdarex.qcall.bean.CallLogBean;
import com.obdarex.qcall.bean.DeviceInfo;
import com.obdarex.qcall.db.SQLiteDbUtil;
import com.obdarex.qcall.presenter.ContactsPresenter;
import com.obdarex.qcall.presenter.VideoCallPresenter;
import com.obdarex.qcall.utils.CommonUtil;
import com.obdarex.qcall.view.fragment.CallRecordsFragment;
import com.obdarex.qcall.view.fragment.ContactFragment;
import com.obdarex.qcall.view.impl.IContacts;
import com.obdarex.qcall.view.impl.IVideoCall;
import com.obdarex.qcall.voip.AgoraManager;
import com.obdarex.qcall.voip.utils.Utils;
import com.obdarex.qcall.widget.DeleteAffirmAlertDialog;
import com.obdarex.qcall.widget.RoundTransformation;

import java.util.List;
import java.util.Map;

/**
 * @description :联系人详情
 */
public class ContactDetailActivity extends BaseActivity
        implements IContacts, IVideoCall {

    @BindView(R.id.tvTopBack)
    public TextView tvTopBack;

    @BindView(R.id.tv_user_name)
    public TextView tv_user_name;
    @BindView(R.id.tv_qinjian_code)
    public TextView tv_qinjian_code;
    @BindView(R.id.tv_remark)
    public TextView tv_remark;
    @BindView(R.id.iv_show_type)
    public ImageView iv_show_type;
    @BindView(R.id.iv_user_head_img)
    public ImageView iv_user_head_img;

    @BindView(R.id.ll_update_remark)
    public RelativeLayout ll_update_remark;
    @BindView(R.id.ll_delete_contact)
    public LinearLayout ll_delete_contact;
    @BindView(R.id.ll_friends_video)
    public LinearLayout ll_friends_video;

    private ContactsPresenter mPresenter;
    private VideoCallPresenter mCallPresenter;

    /**
     * The contact's id. It is sent to the remark editor and to contactDelete, and is parsed to a
     * long as the video-call target.
     */
    private String uuid;
    private String nickname;
    private String avatar;
    private String mobile;
    private int type;
    private String remark;
    /**
     * The request code for the remark editor; onActivityResult handles only this code.
     */
    public static final int REMARK_NAME_REQUEST_CODE = 206;

    /**
     * The extra key under which the remark editor's result is read.
     */
    public static final String REMARK_NAME = "remark_name";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_contact_detail;
    }

    @Override
    protected void initialized() {
        // getExtras must not be null here. Missing keys read as null strings, or 0 for TYPE.
        uuid = getIntent().getExtras().getString("UUID");
        avatar = getIntent().getExtras().getString("AVATAR");
        nickname = getIntent().getExtras().getString("NICKNAME");
        mobile = getIntent().getExtras().getString("MOBILE");
        type = getIntent().getExtras().getInt("TYPE");
        remark = getIntent().getExtras().getString("REMARK");

        // Any type other than 1, 2 or 3 leaves the image view as the layout sets it.
        if (type == 1) {
            iv_show_type.setImageResource(R.mipmap.type_phone_icon);
        } else if (type == 2) {
            iv_show_type.setImageResource(R.mipmap.type_m_ten_icon);
        } else if (type == 3) {
            iv_show_type.setImageResource(R.mipmap.type_h_one_icon);
        }

        mPresenter = new ContactsPresenter(this, appContext);

        // Logging in here lets the video button place a call straight away.
        if (!AgoraManager.getInstance().isLogin()) {
            AgoraManager.getInstance().login(this);
        }

        tv_user_name.setText(nickname);
        tv_qinjian_code.setText(mobile);

        // A null or empty remark hides the row entirely.
        if (TextUtils.isEmpty(remark)) {
            tv_remark.setVisibility(View.GONE);
        } else {
            tv_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(remark);
        }

        // The default_error image is shown while loading and if loading fails. The avatar is
        // center-cropped and then rounded.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error)
                .centerCrop()
                .transform(new RoundTransformation(this,300));
        Glide.with(this).load(avatar).apply(options).into(iv_user_head_img);
    }


    @OnClick({R.id.tvTopBack, R.id.ll_update_remark, R.id.ll_delete_contact, R.id.ll_friends_video})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.tvTopBack:
                finish();
                break;
            case R.id.ll_update_remark:
                Bundle bundle = new Bundle();
                bundle.putString("UUID", uuid);
                // The current remark is passed so the edit screen can start from it; after an
                // edit, this is the updated field.
                bundle.putString("REMARK", remark);
                startAtyForResult(UpdateRemarkActivity.class, bundle, REMARK_NAME_REQUEST_CODE);
                break;
            case R.id.ll_delete_contact:
                // Only the positive button sends the delete request. The negative handler does
                // nothing in this code.
                new DeleteAffirmAlertDialog(this).builder()
                        .setMsg("确认要删除联系人吗?")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.contactDelete(uuid);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;
            case R.id.ll_friends_video:
                // When not logged in, the tap only starts a login (and only when the network is
                // available); the call needs another tap.
                if (AgoraManager.getInstance().isLogin()) {

                    AgoraManager.getInstance().call(Long.parseLong(uuid), 0,avatar,nickname);


                } else {
                    if (Utils.isNetworkAvailable(this)) {
                        AgoraManager.getInstance().login(this);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled edit keeps the old remark. On success, data
        // must carry the remark extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REMARK_NAME_REQUEST_CODE:
                    // The field is updated too, so the next edit opens with the new remark.
                    String remarkName = remark = data.getStringExtra(REMARK_NAME);
                    // The row is made visible even if it was hidden because there was no remark
                    // before.
                    tv_remark.setVisibility(View.VISIBLE);
                    tv_remark.setText(remarkName);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void deviceSearch(DeviceInfo info) {

    }

    @Override
    public void contactAdd(String message,String data) {

    }

    @Override
    public void contactEdit(String message) {

    }

    @Override
    public void contactDelete(String message, String data) {
        showToast(message);
        // defaultFinish runs first, but this method still carries on and updates the database and
        // fragments during this call.
        defaultFinish();

        //联系人删除成功后，将对应的通话记录标记为未添加
        Long voipId = parseVoipId(data);
        if (voipId != null) {
            String sql = "SELECT * FROM CallLogBean WHERE voipId=" + voipId;
            List<Map<String, Object>> list = SQLiteDbUtil.getSQLiteDbUtil().rawQuery(sql);

            List<CallLogBean> logs = CommonUtil.getData(list);

            // Each matching call log is set back to isAdd "0", which reverses what
            // AddContactsActivity does after an add, and is written back under its int id.
            for (CallLogBean info : logs) {
                info.setIsAdd("0");
                SQLiteDbUtil.getSQLiteDbUtil().update(info, Integer.parseInt(info.getId()));
            }
        }

        ContactFragment fragment = ContactFragment.getInstance();
        if (fragment != null) {
            fragment.refreshData();
        }

        // The call records are refreshed too, because their added flag changed.
        CallRecordsFragment mCallRecordsFragment = CallRecordsFragment.getInstance();
        if (mCallRecordsFragment != null) {
            mCallRecordsFragment.frashData();
        }
    }

    /**
     * Trims and parses the value. For example, " 7 " gives 7, while null or non-numeric text gives
     * null instead of throwing.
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
     * The key and search callbacks are not used on this screen and do nothing.
     */
    @Override
    public void signalKey(String agoraKey) {

    }

    @Override
    public void channelKey(String agoraKey) {

    }

    /**
     * This screen shows no loading dialog, so there is nothing to dismiss on error.
     */
    @Override
    public void loadDataErr() {

    }
}
