/*
 * Edits the user's nickname. initialized prefills the field from the "nick_name" extra. The right
 * action validates the trimmed text (non-empty, every character in the checked Chinese range,
 * length 2 to 8) before calling UpdateUserInfoPresenter.updateUserInfo. On success, the new name
 * goes back to the caller as the "nick_name" result extra, is saved in SPUtils, and is copied into
 * each stored CallLogBean row whose voipId matches the saved VoIP id. On failure, a toast is
 * shown.
 */
package com.obdarex.qcall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdarex.qcall.R;
import com.obdarex.qcall.bean.CallLogBean;
import com.obdarex.qcall.db.SQLiteDbUtil;
import com.obdarex.qcall.presenter.UpdateUserInfoPresenter;
import com.obdarex.qcall.utils.CommonUtil;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.qcall.utils.ToastUtils;
import com.obdarex.qcall.view.impl.IUpdateUserInfo;

import java.util.List;
import java.util.Map;

/**
 * <p>Description: 更新姓名 </p>
 */

public class UpdateNickNameActivity extends BaseActivity implements IUpdateUserInfo {
    private final static String TAG = "UpdateNickNameActivity";

    @BindView(R.id.tv_right_action)
    TextView tvRightAction;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_nick_name)
    EditText etNickName;

    private UpdateUserInfoPresenter mPresenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_update_nick_name;
    }

    @Override
    protected void initialized() {
        mPresenter = new UpdateUserInfoPresenter(this, appContext);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String name = bundle.getString("nick_name");
            if (!TextUtils.isEmpty(name)) {
                etNickName.setText(name);
            }
        }
        tvRightAction.setText("完成");
    }


    @Override
    public void onUpdateSuccess() {
        Intent intent = new Intent();
        // Reads the field again at callback time, because the value sent to the presenter is not
        // kept.
        String nickName = etNickName.getText().toString().trim();
        intent.putExtra("nick_name", nickName);
        setResult(RESULT_OK, intent);
        // finish only schedules closing. The lines below still run in this call.
        finish();
        SPUtils.setUserName(nickName);
        //更新通话日志里 nickName 字段
        String sql = "SELECT * FROM CallLogBean WHERE voipId=" + SPUtils.getVoipID();
        List<Map<String, Object>> listMaps = SQLiteDbUtil.getSQLiteDbUtil().rawQuery(sql);
        List<CallLogBean> callLogBeans = CommonUtil.getData(listMaps);
        for (CallLogBean callLogBean : callLogBeans) {
            callLogBean.setNickname(nickName);
            // Each row is written back by its id, which is parsed from a string. A non-numeric id
            // would throw NumberFormatException and stop the loop.
            SQLiteDbUtil.getSQLiteDbUtil().update(callLogBean, Integer.parseInt(callLogBean.getId()));
        }
    }

    @Override
    public void onUpdateFail(int resultCode) {
        // Result code 20401 shows the duplicate-nickname toast. Every other code shows the generic
        // failure toast.
        if(resultCode==20401){
            ToastUtils.showToast("昵称重复");
        }else{
            ToastUtils.showToast("上传失败");
        }
    }

    @Override
    public void onUploadAvatarSuccess(String bitmapPath) {

    }

    @OnClick({R.id.tv_back, R.id.tv_right_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_right_action:
                String name = etNickName.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {

                    // For example, "王小明" (three characters) passes both checks. "小" (one
                    // character) fails the 2-8 length check, and "Tom" fails the character check
                    // at 'T'.
                    if (isChinese(name)) {

                        if(name.length()>=2 && name.length()<=8){
                            mPresenter.updateUserInfo(name);
                        }else{
                            ToastUtils.showToast("昵称长度需要保持在2-8之间");
                        }
                    } else {
                        ToastUtils.showToast("必须全是中文");
                    }
                } else {
                    ToastUtils.showToast("昵称不能为空");
                }
                break;
        }
    }


    //判断是都是汉字
    public static boolean isChinese(String strName) {
        // A null string is rejected. An empty string returns true, since the loop has nothing to
        // check; the caller rejects empty names first.
        if (strName == null) {
            return false;
        }
        char[] ch = strName.toCharArray();
        for (char c : ch) {
            if (!isChinese(c)) {
                return false;
            }
        }
        return true;
    }

    //根据Unicode编码判断是否为常用汉字
    public static boolean isChinese(char c) {
        // The range is inclusive. Characters outside the Basic Multilingual Plane arrive as
        // surrogate chars, fall outside it, and fail.
        if (c >= 0x4E00 && c <= 0x9FA5) {
            return true;
        }
        return false;
    }

}
