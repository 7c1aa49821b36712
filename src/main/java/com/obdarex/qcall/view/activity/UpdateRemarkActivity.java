/*
 * Edits a contact's remark name. initialized reads "UUID" and "REMARK" from the intent extras and
 * prefills the ClearEditText. The top-right action sends the trimmed, non-empty name with the uuid
 * to ContactsPresenter.contactEdit under a loading dialog. The presenter replies through
 * IContacts: contactEdit shows the returned tip, returns the name as the "remark_name" result
 * extra, finishes, and refreshes ContactFragment when an instance exists. loadDataErr only hides
 * the dialog.
 */
package com.obdarex.qcall.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdarex.qcall.R;
import com.obdarex.qcall.bean.DeviceInfo;
import com.obdarex.qcall.presenter.ContactsPresenter;
import com.obdarex.qcall.view.fragment.ContactFragment;
import com.obdarex.qcall.view.impl.IContacts;
import com.obdarex.qcall.widget.ClearEditText;

/**
 * <p>Description: 更改联系人信息</p>
 */

public class UpdateRemarkActivity extends BaseActivity implements IContacts {
    @BindView(R.id.tvTopBack)
    public TextView tvTopBack;
    @BindView(R.id.ivTopRight)
    public TextView ivTopRight;
    @BindView(R.id.et_contact_name)
    public ClearEditText et_contact_name;
    private ContactsPresenter mPresenter;
    private String uuid;
    private String remark;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_update_remark;
    }

    @Override
    protected void initialized() {

        // getExtras() is dereferenced directly, so callers must start this activity with extras.
        uuid = getIntent().getExtras().getString("UUID");
        remark = getIntent().getExtras().getString("REMARK");
        et_contact_name.setText(remark);
        mPresenter = new ContactsPresenter(this, appContext);

    }

    @OnClick({R.id.tvTopBack, R.id.ivTopRight})
    public void Click(View view) {
        switch (view.getId()) {

            case R.id.tvTopBack:
                finish();
                break;

            case R.id.ivTopRight:
                String contactName = et_contact_name.getText().toString().trim();
                if (TextUtils.isEmpty(contactName)) {
                    showToast("输入的备注名称不能为空！");
                } else {

                    // The dialog is dismissed again in either contactEdit or loadDataErr,
                    // whichever the presenter calls.
                    showLoadingProgress("提交中...");
                    mPresenter.contactEdit(uuid, contactName);
                }
                break;
        }
    }

    @Override
    public void deviceSearch(DeviceInfo deviceInfo) {

    }

    @Override
    public void contactAdd(String uuid, String msg) {

    }

    @Override
    public void contactEdit(String tips) {
        showToast(tips);
        dismissLoadingProgress();
        Intent intent = new Intent();
        // The result is read from the field, not from the presenter reply.
        String nickName = et_contact_name.getText().toString().trim();
        intent.putExtra("remark_name", nickName);
        setResult(RESULT_OK, intent);
        defaultFinish();
        // The list refresh is skipped when getInstance returns null.
        ContactFragment contactFragment = ContactFragment.getInstance();
        if (contactFragment != null) {
            contactFragment.refreshData();
        }
    }

    @Override
    public void contactDelete(String uuid, String msg) {

    }

    @Override
    public void loadDataErr() {
        dismissLoadingProgress();
    }
}
