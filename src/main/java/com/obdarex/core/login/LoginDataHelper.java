/*
 * Keeps the logged-in user's fields as one JSON string under the preference key
 * "key_login_userinfo" and reads them back. Each write first loads the stored JSON, puts only its
 * own keys into it, and writes back only when the resulting string differs from what was stored,
 * so token or page updates keep the other fields. Reading always returns a new LocalLoginUserInfo,
 * whose fields keep their defaults for anything that is not stored.
 */
package com.obdarex.core.login;

import android.text.TextUtils;

import com.obdarex.core.cache.SharedPreferencesHelper;
import com.obdarex.core.socket.helper.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginDataHelper {

    public static LoginDataHelper sInstance;

    /**
     * These key names are used for writing and for reading; changing one makes values stored under
     * the old name unreadable by getLoginUserInfo.
     */
    public static String LOGIN_DATA_KEY_UID = "mUid";
    public static String LOGIN_DATA_KEY_TOKEN = "mToken";
    public static String LOGIN_DATA_KEY_DEVID = "mDevId";
    public static String LOGIN_DATA_KEY_NEW = "mNew";
    public static String LOGIN_DATA_KEY_CURPAGE = "mCurpage";
    public static String LOGIN_DATA_KEY_MOBILE = "mMobile";

    private LoginDataHelper() {

    }

    /**
     * Creates the single instance on first call; later calls return the same object.
     */
    public static LoginDataHelper getInstance() {
        if (sInstance == null) {
            sInstance = new LoginDataHelper();
        }
        return sInstance;
    }

    public void saveLoginUserInfo(LoginUserManager.LocalLoginUserInfo userInfo) {
        if (userInfo != null) {
            // Starting from the stored JSON keeps keys this method does not write.
            String oldData = SharedPreferencesHelper.getInstance().getString("key_login_userinfo", "");
            JSONObject jsonObejct = new JSONObject();;
            try {
                if (!TextUtils.isEmpty(oldData)){
                    // If the stored string is not valid JSON this throws, the puts are skipped and
                    // the empty object from above is kept, so "{}" is written over the unreadable
                    // data.
                    jsonObejct = new JSONObject(oldData);
                }else{
                    jsonObejct = new JSONObject();
                }

                jsonObejct.put(LOGIN_DATA_KEY_UID, userInfo.mUid);
                jsonObejct.put(LOGIN_DATA_KEY_TOKEN, userInfo.mToken);
                jsonObejct.put(LOGIN_DATA_KEY_DEVID, userInfo.mDevId);
                jsonObejct.put(LOGIN_DATA_KEY_NEW, userInfo.mNew);
                jsonObejct.put(LOGIN_DATA_KEY_CURPAGE, userInfo.mCurpage);
                jsonObejct.put(LOGIN_DATA_KEY_MOBILE, userInfo.mMobile);
                jsonObejct.put("familyQloveSize", userInfo.familyQloveSize);
                jsonObejct.put("nonFamilyQloveSize", userInfo.nonFamilyQloveSize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Skips the write when nothing changed, e.g. saving the same user twice writes only
            // once.
            if (!TextUtils.equals(jsonObejct.toString(), oldData)) {
                SharedPreferencesHelper.getInstance().put("key_login_userinfo",
                        jsonObejct.toString());
            }
        }
    }


    /**
     * Changes only the token key; with nothing stored yet the result is an object holding just
     * "mToken".
     */
    public void updateLoginUserInfo_Token(String token) {
        String oldData = SharedPreferencesHelper.getInstance().getString("key_login_userinfo", "");
        JSONObject jsonObejct = new JSONObject();;
        try {
            if (!TextUtils.isEmpty(oldData)){
                jsonObejct = new JSONObject(oldData);
            }else{
                jsonObejct = new JSONObject();
            }

            jsonObejct.put(LOGIN_DATA_KEY_TOKEN, token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.equals(jsonObejct.toString(), oldData)) {
            SharedPreferencesHelper.getInstance().put("key_login_userinfo",
                    jsonObejct.toString());
        }
    }

    /**
     * Changes only the current page key, keeping every other stored field.
     */
    public void updateLoginUserInfo_Page(int page) {
        String oldData = SharedPreferencesHelper.getInstance().getString("key_login_userinfo", "");
        JSONObject jsonObejct = new JSONObject();;
        try {
            if (!TextUtils.isEmpty(oldData)){
                jsonObejct = new JSONObject(oldData);
            }else{
                jsonObejct = new JSONObject();
            }

            jsonObejct.put(LOGIN_DATA_KEY_CURPAGE, page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.equals(jsonObejct.toString(), oldData)) {
            SharedPreferencesHelper.getInstance().put("key_login_userinfo",
                    jsonObejct.toString());
        }

    }


    /**
     * Never returns null; missing keys read as 0 for numbers and false for mNew.
     */
    public LoginUserManager.LocalLoginUserInfo getLoginUserInfo() {
        LoginUserManager.LocalLoginUserInfo userInfo = new LoginUserManager.LocalLoginUserInfo();
        String oldData = SharedPreferencesHelper.getInstance().getString("key_login_userinfo", "");
        JSONObject jsonObejct = new JSONObject();;
        if (!TextUtils.isEmpty(oldData)) {
            try {
                // Only this constructor can throw here; on invalid stored JSON every field keeps
                // the default from LocalLoginUserInfo.
                jsonObejct = new JSONObject(oldData);

                userInfo.mUid = jsonObejct.optLong(LOGIN_DATA_KEY_UID);
                userInfo.mToken = JsonUtils.jsonObjOptString(jsonObejct, LOGIN_DATA_KEY_TOKEN);
                userInfo.mDevId = JsonUtils.jsonObjOptString(jsonObejct, LOGIN_DATA_KEY_DEVID);
                userInfo.mNew = jsonObejct.optBoolean(LOGIN_DATA_KEY_NEW);
                userInfo.mCurpage = jsonObejct.optInt(LOGIN_DATA_KEY_CURPAGE);
                userInfo.mMobile = JsonUtils.jsonObjOptString(jsonObejct, LOGIN_DATA_KEY_MOBILE);
                userInfo.familyQloveSize = jsonObejct.optInt("familyQloveSize");
                userInfo.nonFamilyQloveSize = jsonObejct.optInt("nonFamilyQloveSize");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userInfo;
    }
}
