/*
 * Keeps the latest server upgrade description in SharedPreferences under "upgrade_info" as JSON,
 * and decides from it whether to report an upgrade to the registered UpgradeCallback. Network
 * results enter through notify2Upgrade, which validates them, reconciles them with the cached copy
 * and then calls handleUpgrade. checkUpdateAuto runs handleUpgrade alone, on whatever is already
 * cached. handleUpgrade reloads the cache; for invalid data, flag 0 or an already-installed
 * version it clears the cache and calls onNoUpgrade, and otherwise it calls onUpgrade. A second
 * key, "upgrade_grone_versioncode", records an ignored version code and is wiped along with the
 * cache.
 */
package com.obdarex.core.upgrade;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obdarex.core.CoreApplication;
import com.obdarex.core.cache.SharedPreferencesHelper;
import com.obdarex.core.httpconfig.HttpConfigManager;
import com.obdarex.core.upgrade.rely.CacheHelper;
import com.obdarex.core.upgrade.rely.ServerUpgradeEntity;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.utils.FileUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeManager {
    private static String TAG = UpgradeManager.class.getSimpleName();
    /**
     * Lazily created single instance; getInstance creates it at most once under the class lock.
     */
    private static UpgradeManager mInstance;
    private Context mContext;
    /**
     * Set by each handleUpgrade run from the cache and read by executeUpgrade, so it holds the
     * object that was last loaded.
     */
    private UpgradeOutputParams outputParams;

    private UpgradeManager() {
        // Used only to read the installed app's version code in handleUpgrade.
        this.mContext = CoreApplication.getCoreApplication();
    }

    public static UpgradeManager getInstance() {
        if (mInstance == null) {
            synchronized (UpgradeManager.class) {
                if (mInstance == null) {
                    mInstance = new UpgradeManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * When a callback is set, each handleUpgrade run calls exactly one of these two methods.
     * onNoUpgrade may receive null when the cache was empty or could not be parsed.
     */
    public interface UpgradeCallback {
        void onUpgrade(UpgradeOutputParams upgradeOutputParams);

        void onNoUpgrade(UpgradeOutputParams upgradeOutputParams);
    }

    /**
     * toJson yields "" for an invalid object, so such input overwrites the entry with an empty
     * string, which loadUpgradeOutputParams4Cache treats as no cache. Exceptions from the
     * preferences helper are printed and ignored.
     */
    private static void write2Cache(UpgradeOutputParams upgradeOutputParams) {
        try {
            String uoStr = toJson(upgradeOutputParams);
            SharedPreferencesHelper.getInstance().put("upgrade_info", uoStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies each argument into a new object. fullPageSize is a boxed Long passed to a long
     * setter, so a null value throws NullPointerException on unboxing.
     */
    public static UpgradeOutputParams makeUpgradeOutputParams(int upgradeFlag, int upgradePolicy, String upgradeInfo, String appVersion, int versionCode, String deltaPackageUrl, String deltaMd5, String fullPackageUrl, String fullMd5, Long fullPageSize, String marketingChannelId) {
        UpgradeOutputParams upgradeOutputParams = new UpgradeOutputParams();
        upgradeOutputParams.setUpgradeFlag(upgradeFlag);
        upgradeOutputParams.setUpgradePolicy(upgradePolicy);
        upgradeOutputParams.setUpgradeInfo(upgradeInfo);
        upgradeOutputParams.setAppVersion(appVersion);
        upgradeOutputParams.setVersionCode(versionCode);
        upgradeOutputParams.setDeltaMd5(deltaMd5);
        upgradeOutputParams.setDeltaPackageUrl(deltaPackageUrl);
        upgradeOutputParams.setFullMd5(fullMd5);
        upgradeOutputParams.setFullPackageUrl(fullPackageUrl);
        upgradeOutputParams.setFullPageSize(fullPageSize);
        upgradeOutputParams.setMarketingChannelId(marketingChannelId);
        return upgradeOutputParams;
    }

    public static UpgradeOutputParams makeUpgradeOutputParams(ServerUpgradeEntity suo) {
        // A null entity throws NullPointerException on the first getter call.
        return makeUpgradeOutputParams(suo.getUpgradeFlag(), suo.getUpgradePolicy(), suo.getUpgradeInfo(), suo.getAppVersion(), suo.getVersionCode(), suo.getDeltaPackageUrl(), suo.getDeltaMd5(), suo.getFullPackageUrl(), suo.getFullMd5(), Long.valueOf(suo.getFullPageSize()), suo.getMarketingChannelId());
    }

    private static boolean validUpgradeOutputParams(UpgradeOutputParams upgradeOutputParams) {
        DebugUtil.LogD(TAG, "开始升级参数对象效验");
        boolean validateResult = false;
        if (upgradeOutputParams == null) {
            DebugUtil.LogD(TAG, "升级参数对象为空");
            return false;
        }
        // The checks stop at the first failure. For example, versionCode 3 with a URL present and
        // size 0 fails at the size check, and the MD5 is never examined. Flag, policy, appVersion
        // and delta fields are not checked, so an object with flag 0 can still be valid.
        if (upgradeOutputParams.getVersionCode() < 1) {
            DebugUtil.LogD(TAG, "升级参数对象--版本号属性小于1");
        } else if (TextUtils.isEmpty(upgradeOutputParams.getFullPackageUrl())) {
            DebugUtil.LogD(TAG, "升级参数对象--全量升级包url属性为空");
        } else if (upgradeOutputParams.getFullPageSize() < 1) {
            DebugUtil.LogD(TAG, "升级参数对象--全量升级包size属性小于1");
        } else if (TextUtils.isEmpty(upgradeOutputParams.getFullMd5())) {
            DebugUtil.LogD(TAG, "升级参数对象--全量升级包md5属性为空");
        } else {
            DebugUtil.LogD(TAG, "升级参数对象效验合法");
            validateResult = true;
        }
        return validateResult;
    }


    /**
     * 清除本地缓存的升级相关的信息
     */
    public static void clearUpgradeCache() {
        try {
            DebugUtil.LogD(TAG, "清空升级相关的缓存数据");
            // The ignored-version key and the files under the upgrade cache path are removed
            // together with the cached description, so an ignore mark does not outlive the version
            // it refers to.
            SharedPreferencesHelper.getInstance().remove("upgrade_info");
            SharedPreferencesHelper.getInstance().remove("upgrade_grone_versioncode");
            FileUtil.deleteFile(CacheHelper.getAppUpgradeCachePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始升级服务
     */
    public static void startUpgradeService(final UpgradeOutputParams upgradeOutputParams) {
        Intent intent = new Intent(CoreApplication.getCoreApplication(), UpgradeService.class);
        // UpgradeOutputParams is Serializable, which is what lets it travel as an Intent extra.
        intent.putExtra(UpgradeService.PARAM_OUTPUT, upgradeOutputParams);
        CoreApplication.getCoreApplication().startService(intent);
    }

    /**
     * 结束升级服务
     */
    public static void stopUpgradeService() {
        Intent intent = new Intent(CoreApplication.getCoreApplication(), UpgradeService.class);
        CoreApplication.getCoreApplication().stopService(intent);
    }

    /**
     * 写入用户选择忽略了该版本的升级
     */
    public static void handlerIgnore(final UpgradeOutputParams upgradeOutputParams) {
        //将忽略的信息存入缓存
        SharedPreferencesHelper.getInstance().put("upgrade_grone_versioncode", upgradeOutputParams.getVersionCode());
    }


    /**
     * 反序列化JSON字符串，解析为UpgradeOutputParams对象
     */
    private static UpgradeOutputParams parse2Object(final String jsonStr) {
        // Required keys are read with getInt, getLong or getString, so a missing one throws
        // JSONException and the result is null rather than a partially filled object. The
        // optional delta, info and channel keys fall back to null when absent.
        UpgradeOutputParams upgradeOutputParams;
        // Null or empty input returns null without attempting a parse.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                upgradeOutputParams = new UpgradeOutputParams();
                upgradeOutputParams.setUpgradeFlag(jsonObj.getInt("upgradeFlag"));
                upgradeOutputParams.setUpgradePolicy(jsonObj.getInt("upgradePolicy"));
                upgradeOutputParams.setAppVersion(jsonObj.getString("appVersion"));
                upgradeOutputParams.setVersionCode(jsonObj.getInt("versionCode"));
                upgradeOutputParams.setFullPageSize(jsonObj.getLong("fullPageSize"));
                upgradeOutputParams.setFullPackageUrl(jsonObj.getString("fullPackageUrl"));
                upgradeOutputParams.setFullMd5(jsonObj.getString("fullMd5"));
                upgradeOutputParams.setDeltaPackageUrl(jsonObj.optString("deltaPackageUrl", null));
                upgradeOutputParams.setDeltaMd5(jsonObj.optString("deltaMd5", null));
                upgradeOutputParams.setUpgradeInfo(jsonObj.optString("upgradeInfo", null));
                upgradeOutputParams.setMarketingChannelId(jsonObj.optString("marketingChannelId", null));
                return upgradeOutputParams;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 将升级参数对象转换为JSON字符串，参数不合法时返回空字符串
     */
    private static String toJson(UpgradeOutputParams upgradeOutputParams) {
        String jsonStr = "";
        if (validUpgradeOutputParams(upgradeOutputParams)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("upgradeFlag", upgradeOutputParams.getUpgradeFlag());
                jsonObject.put("upgradePolicy", upgradeOutputParams.getUpgradePolicy());
                jsonObject.put("appVersion", upgradeOutputParams.getAppVersion());
                jsonObject.put("versionCode", upgradeOutputParams.getVersionCode());
                jsonObject.put("fullPageSize", upgradeOutputParams.getFullPageSize());
                jsonObject.put("fullPackageUrl", upgradeOutputParams.getFullPackageUrl());
                jsonObject.put("fullMd5", upgradeOutputParams.getFullMd5());
                jsonObject.put("deltaPackageUrl", upgradeOutputParams.getDeltaPackageUrl());
                jsonObject.put("deltaMd5", upgradeOutputParams.getDeltaMd5());
                jsonObject.put("upgradeInfo", upgradeOutputParams.getUpgradeInfo());
                jsonObject.put("marketingChannelId", upgradeOutputParams.getMarketingChannelId());
                jsonStr = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
                // A partially filled JSON here could fail to parse later, because parse2Object
                // requires the non-optional keys.
                jsonStr = jsonObject.toString();
            }

        }
        return jsonStr;
    }


    /**
     * Only one callback is held. Setting a new one replaces the old one, and null silences both
     * notifications.
     */
    private UpgradeCallback mUpgradeCallback;

    public void setUpgradeCallback(UpgradeCallback callback) {
        mUpgradeCallback = callback;
    }

    /**
     * 处理升级接口数据，判断真实有效的升级信息
     */
    public void handleUpgrade() {
        //查询本地缓存中是否有真实正确的缓存数据
        outputParams = loadUpgradeOutputParams4Cache();
        //再次效验升级输出参数对象的合法性
        if (!validUpgradeOutputParams(outputParams)) {
            // Validation runs first, so outputParams is known to be non-null in the checks below.
            DebugUtil.LogD(TAG, "升级输出参数不合法，尝试删除缓存数据");
            clearUpgradeCache();
            showNoUpgradeTips(outputParams);
            return;
        }
        int upgradeFlag = outputParams.getUpgradeFlag();
        // Only the exact value 0 means no new version; any other flag value continues to the
        // version check.
        if (upgradeFlag == 0) {
            DebugUtil.LogD(TAG, "输出参数没有新版本，尝试删除缓存数据");
            clearUpgradeCache();
            showNoUpgradeTips(outputParams);
            return;
        }
        // Installed version code 20 with cached 21 continues to executeUpgrade. With cached 20 or
        // lower, the stale cache is cleared and onNoUpgrade is called. The ignored version is not
        // consulted here.
        if (UpgradeUtils.getVersionCode(mContext.getApplicationContext()) >= outputParams.getVersionCode()) {
            DebugUtil.LogD(TAG, "用户当前安装版本比缓存数据新，尝试删除缓存数据");
            clearUpgradeCache();
            showNoUpgradeTips(outputParams);
            return;
        }
        //执行升级回调
        executeUpgrade();
    }

    /**
     * 判断忽略该版本升级
     */
    public boolean isIgnore(UpgradeOutputParams upgradeOutputParams) {

        boolean result = false;
        //从缓存中获取版本号
        if (SharedPreferencesHelper.getInstance().getInt("upgrade_grone_versioncode", 0) == upgradeOutputParams.getVersionCode()) {
            DebugUtil.LogD(TAG, "用户忽略了该版本升级");
            result = true;
        }
        return result;
    }

    /**
     * Makes no network request and only re-evaluates the cached description.
     */
    public void checkUpdateAuto() {
        handleUpgrade();
    }

    public void checkUpdateForce() {
        // The ignore mark is dropped first, so a forced check reports even a version the user
        // ignored earlier.
        SharedPreferencesHelper.getInstance().remove("upgrade_grone_versioncode");
        HttpConfigManager.getInstance().checkUpdate();
    }

    /**
     * 有新版本时回调
     */
    private void executeUpgrade() {
        DebugUtil.LogD(TAG, "有更新回调");
        // Without a callback, a found upgrade produces no effect beyond the log line.
        if (mUpgradeCallback != null) {
            mUpgradeCallback.onUpgrade(outputParams);
        }
    }


    /**
     * 拉取本地缓存中的升级信息
     */
    public UpgradeOutputParams loadUpgradeOutputParams4Cache() {
        UpgradeOutputParams upgradeOutputParams = null;
        try {
            String uoStr = SharedPreferencesHelper.getInstance().getString("upgrade_info", "");
            // A missing or empty entry leaves the result null; a parse failure also gives null,
            // because parse2Object returns null on bad JSON.
            if (uoStr != null && !"".equals(uoStr)) {
                upgradeOutputParams = parse2Object(uoStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return upgradeOutputParams;
    }


    /**
     * 获取到网络升级参数后，通知升级管理器进行相关执行升级信息的判断和写入本地缓存等操作
     */
    public void notify2Upgrade(final UpgradeOutputParams upgradeOutputParams) {
        try {
            DebugUtil.LogD(TAG, "拉取网络升级参数成功，通知Manager进行处理");
            // An invalid network result goes to the else branch, which clears the cache, so the
            // following handleUpgrade reports no upgrade.
            if (validUpgradeOutputParams(upgradeOutputParams)) {
                DebugUtil.LogD(TAG, "读取本地升级参数缓存数据");
                String uoStr = SharedPreferencesHelper.getInstance().getString("upgrade_info", "");
                UpgradeOutputParams cacheUpgradeOutputParams = null;
                if (!"".equals(uoStr)) {
                    try {
                        // parse2Object catches JSONException itself and returns null, so
                        // unparsable cached text takes the null branch below and is replaced only
                        // if the network reports a new version.
                        cacheUpgradeOutputParams = parse2Object(uoStr);
                    } catch (Exception e) {
                        DebugUtil.LogD(TAG, "本地升级参数缓存JSON数据解析失败，尝试删除本地缓存");
                        clearUpgradeCache();
                        cacheUpgradeOutputParams = null;
                    }
                }
                if (cacheUpgradeOutputParams == null) {
                    DebugUtil.LogD(TAG, "升级参数缓存对象为空");
                    // With no usable cache, only a flag equal to UPGRADE_FLAG_YES is written. Any
                    // other flag leaves the cache empty, and handleUpgrade then reports no
                    // upgrade.
                    if (UpgradeOutputParams.UPGRADE_FLAG_YES == upgradeOutputParams.getUpgradeFlag()) {
                        DebugUtil.LogD(TAG, "网络升级输出参数有新版本更新，写入缓存");
                        write2Cache(upgradeOutputParams);
                    } else {
                        DebugUtil.LogD(TAG, "网络升级输出参数没有新版本更新");
                    }
                } else {
                    DebugUtil.LogD(TAG, "升级参数缓存对象不为空");
                    if (UpgradeOutputParams.UPGRADE_FLAG_YES == upgradeOutputParams.getUpgradeFlag()) {
                        DebugUtil.LogD(TAG, "网络升级输出参数有新版本更新");
                        // Cached version 5 with network version 6 clears everything first,
                        // dropping the ignore mark and downloaded files for 5, and then writes 6.
                        if (upgradeOutputParams.getVersionCode() != cacheUpgradeOutputParams.getVersionCode()) {
                            DebugUtil.LogD(TAG, "网络升级输出参数版本信息和本地升级缓存参数版本信息不一致，清除旧的缓存数据，写入新数据");
                            clearUpgradeCache();
                            write2Cache(upgradeOutputParams);
                        } else {
                            DebugUtil.LogD(TAG, "网络升级输出参数版本信息和本地升级缓存参数版本信息一致");
                            // For the same version the entry is overwritten in place, keeping the
                            // ignore mark and any files already under the cache path.
                            write2Cache(upgradeOutputParams);
                        }
                    } else {
                        DebugUtil.LogD(TAG, "网络升级输出参数没有新版本更新，尝试删除本地缓存");
                        // A network answer with no new version removes the cache, ignore mark and
                        // files, even if a version was cached before.
                        clearUpgradeCache();
                    }
                }
            } else {
                clearUpgradeCache();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try block, so a caught exception above still ends in a callback that is
        // based on whatever the cache now holds.
        handleUpgrade();   //同步更新数据完成时，直接调用查询本地缓存的接口。
    }

    private void showNoUpgradeTips(UpgradeOutputParams upgradeOutputParams) {
        if (mUpgradeCallback != null) {
            mUpgradeCallback.onNoUpgrade(upgradeOutputParams);
        }
    }
}
