package com.obdarex.qcall.voip.avatar;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AvatarUtils {
    /**
     * Loads the avatar at url into view with Glide; defaultResId shows while it loads, when it
     * fails and when url is empty. A missing view is skipped.
     */
    public static void loadGroupAvatar(String url, int defaultResId, ImageView view) {
        if (view == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(defaultResId)
                .error(defaultResId)
                .fallback(defaultResId);
        // The application context ties the load to the app's lifetime, not an activity's, so
        // stopping an activity does not cancel it.
        Glide.with(view.getContext().getApplicationContext())
                .load(TextUtils.isEmpty(url) ? null : url)
                .apply(options)
                .into(view);
    }
}
