/*
 * Shows and edits the signed-in user's profile: account, nickname, avatar and app version.
 * initialized asks the presenter for the profile, and onLoadInfoSuccess fills in the views. The
 * avatar row opens a picture selector with square cropping and compression; onActivityResult
 * uploads its result as a multipart file together with the current nickname, and the flow ends in
 * onUploadAvatarSuccess. The nickname row starts an editor activity for a result, and logout
 * clears the session, open screens and the call-log table before returning to login. Five taps on
 * the version row within three seconds offer an environment switch that also logs out.
 */
package com.obdarex.qcall.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obdarex.qcall.R;
import com.obdarex.qcall.bean.CallLogBean;
import com.obdarex.qcall.bean.QueryAccountBean;
import com.obdarex.qcall.bean.UserInfoBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.db.SQLiteDbUtil;
import com.obdarex.qcall.presenter.PersonalInfoPresenter;
import com.obdarex.qcall.utils.DataProviderUtil;
import com.obdarex.qcall.utils.PubUtils;
import com.obdarex.qcall.utils.QRCodeUtil;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.qcall.utils.ToastUtils;
import com.obdarex.qcall.view.custom.AvatarView;
import com.obdarex.qcall.view.impl.IPersonalInfo;
import com.obdarex.qcall.voip.AgoraManager;
import com.obdarex.qcall.widget.ChangeVersionAlertDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Description: 个人信息界面
 */
public class PersonalInfoActivity extends BaseActivity implements IPersonalInfo{
    private PersonalInfoPresenter mPresenter;
    @BindView(R.id.avatar_view)
    AvatarView avatarView;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_version_code)
    RelativeLayout rl_version_code;
    @BindView(R.id.tv_version_code)
    TextView tv_version_code;
    public static final int GALLERY_REQUEST_CODE = 0;
    public static final int NICK_NAME_REQUEST_CODE = 200;
    public static final String NICK_NAME = "nick_name";
    private static final String TAG = "PersonalInfoActivity";
    private String sImageFileName;
    private int themeId;
    public static final String ACTION_EXTRA_DATA = "ACTION_EXTRA_DATA";
    public static final String ACTION_REFRESH_DATA = "ACTION_REFRESH_DATA";
    private Uri mDestinationUri;
    /**
     * Five taps within DURATION milliseconds open the environment dialog; mHits holds the uptimes
     * of the last COUNTS taps, oldest first.
     */
    static final int COUNTS = 5;
    static final long DURATION = 3000;
    long[] mHits = new long[COUNTS];

    @Override
    protected int getLayoutID() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initialized() {
        // Style handed to the picture selector in selectUploadPic.
        themeId = R.style.picture_default_style;
        mPresenter = new PersonalInfoPresenter(this, appContext);
        mPresenter.getPersonalInfo();
        tvTitle.setText("个人信息");
        // Opens the local database, which onLogoutSuccess later uses to drop the call-log table.
        SQLiteDbUtil.getSQLiteDbUtil().openOrCreateDataBase(appContext);

        // If the version lookup fails, the version text is simply left unset.
        try {
            String versionCode = PubUtils.getVersionName(this, "com.obdarex.qcall");
            tv_version_code.setText(versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The QR code is drawn only when a product version is set; it encodes a fixed download
        // link at 320 by 320 pixels.
        if (MyApplication.getQLoveProductVersion() != -1) {
            ImageView iv_qr_code = (ImageView) findViewById(R.id.iv_qr_code);
            String content = "https://www.download.example/app.html";
            Bitmap mBitmap = QRCodeUtil.createQRCodeBitmap(content, 320, 320);
            iv_qr_code.setImageBitmap(mBitmap);
        }
    }

    @Override
    public void onLoadInfoSuccess(UserInfoBean userInfoBean) {
        UserInfoBean.UserBean user = userInfoBean.user;
        // With a product version set, the account number comes from the JSON that the data
        // provider returns, and the null checks leave the text unchanged when that JSON gives no
        // user. Otherwise the mobile number stored in preferences is shown.
        if (MyApplication.getQLoveProductVersion() != -1) {
            String json = DataProviderUtil.queryAccountData(this);
            QueryAccountBean userBean = new Gson().fromJson(json, QueryAccountBean.class);
            if (userBean != null && userBean.user != null) {
                String mobile = userBean.user.mobile;
                tvAccount.setText(mobile);
            }
        } else {
            tvAccount.setText(SPUtils.getMobile());
        }

        avatarView.setAvatarAndType(user.avatar, MyApplication.getType());
        // An empty nickname keeps whatever the view showed before.
        if (!TextUtils.isEmpty(user.nickname)) {
            tvNickName.setText(user.nickname);
        }
    }

    @Override
    public void onUploadAvatarSuccess(String avatarUrl) {
        // Closes the progress dialog shown when the upload began in onActivityResult; the new URL
        // is stored before the avatar view is redrawn.
        dismissLoadingProgress();
        ToastUtils.showToast("头像更改成功");
        SPUtils.setUserHeadImg(avatarUrl);
        avatarView.setAvatarAndType(avatarUrl, MyApplication.getType());
    }

    @Override
    public void onLogoutSuccess() {
        showToast("退出登录！");
        AgoraManager.getInstance().logout();
        MyApplication.getInstance().invalidateToken();
        MyApplication.getInstance().clearAty();
        SQLiteDbUtil.getSQLiteDbUtil().drop(CallLogBean.class);
        startAty(LoginActivity.class);
    }

    @OnClick({2131296687, 2131296585, 2131296586, 2131296592, 2131296591, 2131296595})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.rl_avatar://修改头像
                selectUploadPic();
                break;
            case R.id.rl_nick_name://修改昵称
                // Passes the nickname on screen to the editor, which returns the new one under
                // NICK_NAME with NICK_NAME_REQUEST_CODE.
                Bundle bundle = new Bundle();
                bundle.putString(NICK_NAME, tvNickName.getText().toString().trim());
                startAtyForResult(UpdateNickNameActivity.class, bundle, NICK_NAME_REQUEST_CODE);
                break;
            case R.id.rl_log_out:
                mPresenter.logout();
                break;
            case R.id.rl_version_code:
                //循环左移，将数组中原来的下标 1，2,3,4...移到 0，1,2,3...的位置
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                //给数组最后一个位置赋值，这里需要注意的是SystemClock.uptimeMillis() 是开机到现在的毫秒数（手机睡眠(sleep)的时间也包括在内）
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                // After the shift, mHits[0] holds the time of the fifth-last tap. For taps at
                // uptime 10000, 10500, 11000, 11500 and 12000, mHits[0] is 10000, which is at
                // least 12000 minus 3000, so the dialog opens. The array is not reset, so each
                // further quick tap opens the dialog again.
                if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
                    String content = "您已在[" + (DURATION) + "]ms内连续点击【" + mHits.length + "】次了！！！";
                    new ChangeVersionAlertDialog(PersonalInfoActivity.this).builder().setMsg("请切换运行环境").setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming logs out through the presenter and closes all tracked
                            // activities; cancelling does nothing.
                            mPresenter.logout();
                            MyApplication.getApplicationInstance().clearAty();
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }
                break;

        }
    }

    /**
     * 打开图库或相机，上传图片
     */
    private void selectUploadPic() {
        // Picks a single image, with the camera allowed, cropped to 1:1 under a circular dim layer
        // and compressed; the result returns to onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(PersonalInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .setOutputCameraPath("/Camera/")
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .openClickSound(true)
                .showCropGrid(false)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 准备更改头像
     */
    private void prepareUpdateAvatar() {
        // Asks for storage read and write permission first, then opens the system image picker;
        // its result arrives as GALLERY_REQUEST_CODE and goes on to the crop step.
        requestRunPermisssion(
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(pickIntent, GALLERY_REQUEST_CODE);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GALLERY_REQUEST_CODE:
                    // The URI of the picked image is handed to UCrop.
                    startCropActivity(data.getData());
                    break;
                case NICK_NAME_REQUEST_CODE:
                    String nickName = data.getStringExtra(NICK_NAME);
                    tvNickName.setText(nickName);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // In single selection mode the list normally holds one item, but every
                    // returned item is uploaded, each with its own progress dialog.
                    for (LocalMedia media : selectList) {
                        String picPath;
                        // Prefers the compressed file when the selector produced one.
                        if (media.isCompressed()) {
                            picPath = media.getCompressPath();
                        } else {
                            picPath = media.getPath();
                        }
                        Log.i("图片-----》", media.getCompressPath());
                        showLoadingProgress("上传图片中...");
                        upLoadSinglePic(picPath);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * 上传单张图片
     *
     * @param imagePath 图片路径
     */
    private void upLoadSinglePic(String imagePath) {
        // The nickname currently on screen is sent along with the picture.
        String nikename = tvNickName.getText().toString().trim();
        String[] pic_name = imagePath.split("/");
        int i = pic_name.length - 1;
        String fileName = pic_name[i];
        File file = new File(imagePath);
        // The part is labelled image/png and named file1 with the file's own name, whatever the
        // image's real format.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file1", file.getName(), photoRequestBody);
        mPresenter.uploadPic(photo,nikename);
    }

    /**
     *对头像进行裁剪
     */
    public void startCropActivity(Uri uri) {
        // A millisecond timestamp gives each crop its own output file in the app cache; the crop
        // is square and at most 512 by 512 pixels.
        sImageFileName = System.currentTimeMillis() + ".png";
        // From Android N on, file URIs cannot be passed to other components, so the destination is
        // exposed through a FileProvider content URI; older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mDestinationUri = FileProvider.getUriForFile(this, "com.obdarex.qinjian.provider", new File(getCacheDir(), sImageFileName));
        } else {
            mDestinationUri = Uri.fromFile(new File(getCacheDir(), sImageFileName));
        }
        //剪裁为正方形
        UCrop.of(uri, mDestinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(512, 512)
                .start(this);
    }
}
