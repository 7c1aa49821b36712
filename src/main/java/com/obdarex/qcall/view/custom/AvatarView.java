/*
 * Draws a round avatar with a device-type badge. The constructor stacks a full-size image and a
 * corner badge in this FrameLayout, and onSizeChanged resizes the badge whenever the view's size
 * changes. setAvatarAndType picks the background and badge for the type code, then loads the
 * picture through Glide with a circular crop. The background shows through the transparent corners
 * the crop leaves, so it marks the type around the circle.
 */
package com.obdarex.qcall.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obdarex.qcall.R;

/**
 * 圆形头像，右下角带设备类型角标（"1" 手机，"2" M10，"3" H1），背景色随类型变化。
 */
public class AvatarView extends FrameLayout {
    private final ImageView avatar;
    private final ImageView typeIcon;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        typeIcon = new ImageView(context);
        // Added second so it draws above the avatar, pinned to the bottom-end corner; its
        // wrap-content size is replaced in onSizeChanged.
        addView(typeIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 角标占头像的三分之一
        LayoutParams params = (LayoutParams) typeIcon.getLayoutParams();
        // Example: a 90x90 view gets a 30x30 badge; integer division drops the remainder, so 100
        // gives 33.
        params.width = w / 3;
        params.height = h / 3;
        typeIcon.setLayoutParams(params);
    }

    public void setAvatarAndType(String url, String type) {
        if ("2".equals(type)) {
            setBackgroundResource(R.mipmap.type_green);
            typeIcon.setImageResource(R.mipmap.type_m_ten_icon);
        } else if ("3".equals(type)) {
            setBackgroundResource(R.mipmap.type_purple);
            typeIcon.setImageResource(R.mipmap.type_h_one_icon);
        } else {
            setBackgroundResource(R.mipmap.type_orange);
            typeIcon.setImageResource(R.mipmap.type_phone_icon);
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error)
                .circleCrop();
        Glide.with(getContext()).load(url).apply(options).into(avatar);
    }
}
