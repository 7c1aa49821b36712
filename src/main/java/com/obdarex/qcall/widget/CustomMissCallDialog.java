/*
 * Full-width dialog for a missed call that shows the caller's name and round avatar and offers to
 * ignore or call back. The call-back button places a call through AgoraManager when logged in, or
 * otherwise starts a login if the network is usable. Either button then closes the dialog.
 */
package com.obdarex.qcall.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obdarex.qcall.R;
import com.obdarex.qcall.voip.AgoraManager;
import com.obdarex.qcall.voip.utils.Utils;

public class CustomMissCallDialog extends Dialog {

    private FragmentActivity mActivity;
    private String mHeadImg;
    private String mNikeName;
    private String mVoipId;
    public CustomMissCallDialog(FragmentActivity activity, String headimg,String nikename,String voip) {
        // Delegates to the theme constructor with the PicSelectDialog style, then stores the
        // caller details used by onCreate and the click handler.
        this(activity, R.style.PicSelectDialog);
        mActivity = activity;
        mHeadImg = headimg;
        mNikeName = nikename;
        mVoipId = voip;

    }

    /**
     * Used on its own, this constructor leaves the head image, name and VoIP id null.
     */
    public CustomMissCallDialog(FragmentActivity activity, int theme) {
        super(activity, theme);
        mActivity = activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_miss_call);
        findViewById(R.id.ignore_btn).setOnClickListener(mOnClickListener);
        findViewById(R.id.video_img).setOnClickListener(mOnClickListener);

        TextView name_text = (TextView) findViewById(R.id.name_text);
        name_text.setText(mNikeName);

        // The default_error image is shown both while loading and on failure; the image is
        // center-cropped and then rounded by RoundTransformation.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_error)// 加载中显示的占位符
                .error(R.mipmap.default_error)// 加载错误时显示的图片
                .centerCrop()
                .transform(new RoundTransformation(mActivity, 300));

        ImageView head_img = (ImageView) findViewById(R.id.head_img);

        Glide.with(mActivity).load(mHeadImg).apply(options).into(head_img);

        Window dialogWindow = getWindow();

        // Stretches the window to match its parent in both width and height.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        dialogWindow.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.ignore_btn:
                    Toast.makeText(mActivity, "忽略点击", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.video_img://重新登录后 视频接口调用

                    if(AgoraManager.getInstance().isLogin()){
                        // mVoipId must parse as a decimal long; otherwise Long.parseLong throws
                        // NumberFormatException.
                        AgoraManager.getInstance().call(Long.parseLong(mVoipId),0,mHeadImg,mNikeName);
                    }else{
                        // When not logged in, only a login is started and no call is placed from
                        // here; with no usable network or with a proxy, the click only dismisses
                        // the dialog.
                        if (Utils.isNetworkAvailable(mActivity)) {
                            AgoraManager.getInstance().login(mActivity);
                        }
                    }

                    break;
            }
            // Runs after every click, including ids that match neither case.
            CustomMissCallDialog.this.dismiss();
        }
    };
}
