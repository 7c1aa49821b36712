/*
 * Shows short toasts through the application context. The showToast overloads do nothing unless
 * DebugUtil.bDebug is set, while the showToastForce overloads always show; each resource id is
 * resolved to text and every path ends in an (int, String) overload that skips empty text.
 */
package com.obdarex.qcall.voip.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.obdarex.qcall.control.MyApplication;

public class ToastManagerUtils {

    public static void showToast(int textId){
        // Resolves the id through Utils.getString, while the (int, int) overload calls the
        // application's getString.
        if(DebugUtil.bDebug)
            showToast(Utils.getString(textId));
    }

    public static void showToast(String text) {
        if(DebugUtil.bDebug)
            showToast(0, text);
    }

    public static void showToast(int imgid, int textId) {

        if(DebugUtil.bDebug) {
            // Ids of 0 or below are treated as absent and show nothing.
            if (textId <= 0) {
                return;
            }
            String text = MyApplication.getApplicationInstance().getString(textId);
            showToast(imgid, text);
        }
    }

    public static void showToast(int imgid, String text) {
        if(DebugUtil.bDebug) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // Toast.makeText needs a thread with a Looper, so callers off the main thread post
            // here, as SendMessageUtils does.
            Toast.makeText(MyApplication.getApplicationInstance(),
                    text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToastForce(int textId){
        showToastForce(0, textId);
    }

    public static void showToastForce(String text) {
        showToastForce(0, text);
    }

    public static void showToastForce(int imgid, int textId) {

        // As in showToast, ids of 0 or below show nothing.
        if (textId <= 0) {
            return;
        }
        String text = Utils.getString(textId);
        showToastForce(imgid, text);
    }

    public static void showToastForce(int imgid, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(MyApplication.getApplicationInstance(),
                text, Toast.LENGTH_SHORT).show();
    }
}
