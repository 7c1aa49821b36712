/*
 * A layout that inflates the voip user-info layout into itself and shows an avatar in its rounded
 * image view. init loads a default image at construction, and setUserAvatar later loads the given
 * avatar with the same image as fallback.
 */
package com.obdarex.qcall.voip.openvcall.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.obdarex.qcall.R;
import com.obdarex.qcall.voip.avatar.AvatarUtils;
import com.obdarex.qcall.voip.views.RoundedImageView;

public class VoipUserInfoLayout extends RelativeLayout {
    private RoundedImageView userAvatar ;
    public VoipUserInfoLayout(Context context) {
        this(context,null);
    }

    public VoipUserInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Every constructor ends here, so init runs once per instance however the view is created.
     */
    public VoipUserInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context c) {
        LayoutInflater.from(c).inflate(R.layout.voip_userinfo_layout,this);
        userAvatar = (RoundedImageView)findViewById(R.id.user_avatar);
        Log.d("viewTest",
                "init userAvatar = " + userAvatar);
        AvatarUtils.loadGroupAvatar((String)null, R.mipmap.button_niming_n_s, userAvatar);
        Log.d("viewTest", "init userAvatar = " + (userAvatar == null?"null":"not null"));
    }

    public void setUserAvatar(String avatar){
        // Loading is skipped when the inflated layout has no user_avatar view.
        if(userAvatar != null){
            Log.d("viewTest",
                    "setUserAvatar avatar = " + avatar);
            AvatarUtils.loadGroupAvatar(avatar, R.mipmap.button_niming_n_s, userAvatar);
        }
    }
}
