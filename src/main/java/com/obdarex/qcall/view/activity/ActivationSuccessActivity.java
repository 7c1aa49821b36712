/*
 * Lets a newly activated user pick an avatar and set a nickname, then saves both through
 * UpdateUserInfoPresenter. Picking an avatar opens the PictureSelector gallery; its result comes
 * back in onActivityResult, is uploaded by upLoadSinglePic, and onUploadAvatarSuccess stores the
 * returned URL in avatar. The keyboard Done action and both next controls run the same nickname
 * checks before calling updateUserInfo with that URL and the name. On onUpdateSuccess the name is
 * saved locally, MainActivity opens and this screen finishes; onUpdateFail only shows a toast.
 */
package com.obdarex.qcall.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdarex.qcall.R;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.presenter.UpdateUserInfoPresenter;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.qcall.utils.ToastUtils;
import com.obdarex.qcall.view.custom.AvatarView;
import com.obdarex.qcall.view.impl.IUpdateUserInfo;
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

public class ActivationSuccessActivity extends BaseActivity implements IUpdateUserInfo {
    private static final String TAG = "ActivationSuccess";
    /**
     * Holds the URL from the last successful avatar upload and is sent with every nickname update;
     * it keeps its initial value until onUploadAvatarSuccess runs.
     */
    private String avatar = "";

    @BindView(R.id.btn_next)
    ImageView btn_next;
    @BindView(R.id.avatar_view)
    AvatarView avatarView;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.et_nick_name)
    EditText etNickName;

    /**
     * File name and destination URI for the UCrop output, both set fresh by each startCropActivity
     * call.
     */
    private String sImageFileName;
    private Uri mDestinationUri;
    /**
     * Created in initialized, so every click and result handler depends on that having run first.
     */
    private UpdateUserInfoPresenter mPresenter;


    /**
     * Set in initialized and read by selectUploadPic as the gallery theme.
     */
    private int themeId;
    /**
     * Replaced on each gallery result rather than appended to.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_activation_success;
    }

    @Override
    protected void initialized() {
        // Must be assigned before any avatar click, because selectUploadPic passes it to the
        // selector.
        themeId = R.style.picture_default_style;


        mPresenter = new UpdateUserInfoPresenter(this, appContext);

        etNickName.setOnEditorActionListener(editorActionListener);

        etNickName.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Concatenating with an empty string turns the Editable into a String for the
                // emptiness check.
                String content = "" + s;
                // Only the next button's icon changes; the button stays clickable while the field
                // is empty, so the click handler repeats the empty check.
                if (TextUtils.isEmpty(content)) {
                    btn_next.setImageResource(R.mipmap.next_icon_greys);
                } else {
                    btn_next.setImageResource(R.mipmap.next_icon_bule);
                }
            }
        });
    }

    /**
     * Uses the edit text's window token, so the field must be attached to a window for the
     * keyboard to close.
     */
    public static void hideSoftKeyboard(@NonNull Context context,
                                        @NonNull EditText mEditText) {
        InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Action id 0 is the unspecified action, which covers keyboards that send no explicit
            // Done.
            if (actionId == 0 || actionId == EditorInfo.IME_ACTION_DONE) {
                hideSoftKeyboard(ActivationSuccessActivity.this, etNickName);
                String searchKey = etNickName.getText().toString().trim();

                // Order of checks: empty first, then all-Chinese via
                // UpdateNickNameActivity.isChinese, then length, so only the first failing rule is
                // shown. Example: "张三" has length 2 and passes; a nine-character name fails the 2
                // to 8 range.
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.showToast("昵称不能为空");
                } else if(!UpdateNickNameActivity.isChinese(searchKey)){
                    ToastUtils.showToast("必须全是中文");
                }else if (searchKey.length() < 2 || searchKey.length() > 8) {
                    ToastUtils.showToast("昵称长度需要保持在2-8之间");
                } else {
                    mPresenter.updateUserInfo(avatar, searchKey);
                }
            }
            // Returning true consumes every editor action, including ones that match neither id.
            return true;
        }
    };

    @OnClick({R.id.avatar_view,R.id.tv_next,R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avatar_view:
                selectUploadPic();
                break;
            // Runs the same three checks as the editor listener, in the same order, before sending
            // the update.
            case R.id.btn_next:
                String nickName = etNickName.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.showToast("昵称不能为空");
                } else if(!UpdateNickNameActivity.isChinese(nickName)){
                    ToastUtils.showToast("必须全是中文");
                }else if (nickName.length() < 2 || nickName.length() > 8) {
                    ToastUtils.showToast("昵称长度需要保持在2-8之间");
                } else {
                    mPresenter.updateUserInfo(avatar, nickName);
                }
                break;
            // Identical to the btn_next branch, so the text and the arrow icon behave the same.
            case R.id.tv_next:
                String nickName1 = etNickName.getText().toString().trim();
                if (TextUtils.isEmpty(nickName1)) {
                    ToastUtils.showToast("昵称不能为空");
                } else if(!UpdateNickNameActivity.isChinese(nickName1)){
                    ToastUtils.showToast("必须全是中文");
                }else if (nickName1.length() < 2 || nickName1.length() > 8) {
                    ToastUtils.showToast("昵称长度需要保持在2-8之间");
                } else {
                    mPresenter.updateUserInfo(avatar, nickName1);
                }
                break;
            default:
                break;
        }
    }

    private void selectUploadPic() {
        // Single selection with a square, circular-dimmed crop and compression; the chosen image
        // returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(ActivationSuccessActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)// 主题样式设置 具体参考 values/styles
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)//是否裁剪
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    private void prepareUpdateAvatar() {
        // Storage read and write permissions are requested first; the system picker is launched
        // only from onGranted, with request code 0.
        requestRunPermisssion(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(pickIntent, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through without any action.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // Request code 0 is the one used by prepareUpdateAvatar, so its picked URI
                    // goes straight to cropping.
                    startCropActivity(data.getData());
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The compressed path is preferred when the selector produced one. Each item
                    // shows the loading dialog and starts its own upload; in single mode that is
                    // one upload.
                    for (LocalMedia media : selectList) {
                        String path;
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getPath();
                        }
                        Log.i("图片-----》", "" + path);

                        showLoadingProgress("上传图片中...");
                        upLoadSinglePic(path);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void upLoadSinglePic(String imagePath) {
        String nikename = etNickName.getText().toString().trim();
        // Splits on the path separator and takes the last segment as the bare file name.
        final String[] pic_name = imagePath.split("/");
        String s = pic_name[pic_name.length - 1];
        File file = new File(imagePath);
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
        // Sent as form field "file1" with the file's own name; the current trimmed nickname goes
        // along to the presenter.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file1", file.getName(), photoRequestBody);
        mPresenter.uploadPic(photo, nikename);
    }

    public void startCropActivity(Uri uri) {
        // Current milliseconds plus ".png" gives a cache-directory file name that differs between
        // calls.
        sImageFileName = System.currentTimeMillis() + ".png";
        // From API 24 a file URI passed to another component throws FileUriExposedException, so a
        // FileProvider content URI is used there and a plain file URI below.
        if (Build.VERSION.SDK_INT >= 24) {
            mDestinationUri = FileProvider.getUriForFile(this, "com.obdarex.qinjian.provider", new File(this.getCacheDir(), sImageFileName));
        } else {
            mDestinationUri = Uri.fromFile(new File(this.getCacheDir(), sImageFileName));
        }
        // Crop is fixed at 1:1 and capped at 512 by 512 pixels.
        UCrop.of(uri, mDestinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(512, 512)
                .start(this);
    }


    @Override
    public void onUpdateSuccess() {
        // Reads the field again rather than the value that was sent, so an edit made while the
        // request was pending would be saved instead.
        String nickName = etNickName.getText().toString().trim();
        SPUtils.setUserName(nickName);
        startAty(MainActivity.class);
        finish();

    }

    @Override
    public void onUpdateFail(int code) {
        // Code 20401 shows the duplicate-nickname toast; every other code shows the generic
        // upload-failure toast.
        if (code == 20401) {
            ToastUtils.showToast("昵称重复");
        } else {
            ToastUtils.showToast("上传失败");
        }
    }

    @Override
    public void onUploadAvatarSuccess(String url) {
        // Closes the dialog opened in onActivityResult before the toast appears.
        dismissLoadingProgress();
        ToastUtils.showToast("头像上传成功");
        // Stored both in the field for the next updateUserInfo call and in preferences, then drawn
        // with the app's current user type.
        avatar = url;
        SPUtils.setUserHeadImg(url);
        avatarView.setAvatarAndType(url, MyApplication.getType());
    }
}
