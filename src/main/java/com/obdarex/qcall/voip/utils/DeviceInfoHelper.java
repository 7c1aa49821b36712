/*
 * Collects identifying details of the device and app and hands them to CoreLib. initDeviceInfo
 * runs the static collectors in turn: an identifier picked by a fallback chain over telephony,
 * Wi-Fi and random sources, the installed version name, and a channel value from the manifest
 * meta-data, then sets two fixed values. Each collector catches its own lookup failures where it
 * can and falls back to an empty string or to the next source, so initDeviceInfo needs only the
 * context from MyApplication.
 */
package com.obdarex.qcall.voip.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.obdarex.core.CoreLib;
import com.obdarex.qcall.control.MyApplication;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceInfoHelper {

    /**
     * Created lazily by getInstance and reused afterwards; it has no fields, so it exists only to
     * reach initDeviceInfo.
     */
    private static DeviceInfoHelper sInstance = null;

    private DeviceInfoHelper() {

    }

    public static DeviceInfoHelper getInstance() {
        if (sInstance == null) {
            sInstance = new DeviceInfoHelper();
        }
        return sInstance;
    }

    /**
     * Tries the sources in a fixed order and returns the first usable one with a prefix naming it:
     * IMEI, ICCID, IMSI, MAC, MSISDN, then UUID, so the prefix records which source produced the
     * id.
     */
    @SuppressLint("NewApi")
    //获取设备的imei或者iccid
    public static String initImeiIccid(Context ctxt) {
        String deviceId = null;
        // 获取IMEI
        TelephonyManager tm = (TelephonyManager) ctxt.getSystemService(ctxt.TELEPHONY_SERVICE);
        String IMEIString =  "IMEI" + tm.getDeviceId();
        // The IMEI is taken only when it is non-null and longer than five characters (IMEIString
        // exceeds "IMEI" by more than five), which also keeps the substring(0, 5) below within
        // bounds.
        if(null != tm.getDeviceId() && (IMEIString.length() > ("IMEI".length() + 5))) {
                long imeilong = 0;
                // A value that does not parse as a long, such as one with letters or too many
                // digits, leaves imeilong at 0 and falls through to the ICCID, as does one that
                // parses to 0.
                try {
                    imeilong = Long.valueOf(tm.getDeviceId());
                } catch (Exception e) {

                }
                if (0 != imeilong) {
                    // The pattern matches one digit followed by four more copies of it, e.g.
                    // "11111"; it is run only on the first five characters.
                    Pattern p = Pattern.compile("([\\d])\\1{4}");
                    // An IMEI opening with five equal digits is taken for a made-up one, so the
                    // fallbacks below are tried.
                    Matcher m = p.matcher(tm.getDeviceId().substring(0, 5));
                    if (!m.find()) {
                        return IMEIString;
                    }
                }
        }
        // 获取iccid
        String ICCIDString = "ICCID" + tm.getSimSerialNumber();
        // The ICCID is used when non-null and non-empty; the length test rejects "" because the
        // prefix alone is five characters.
        if (null != tm.getSimSerialNumber() && ICCIDString.length() > "ICCID".length()) {
            return ICCIDString;
        }
        // 获取IMSI
        String IMSIString = "IMSI" + tm.getSubscriberId();
        if (null != tm.getSubscriberId() && IMSIString.length() > "IMSI".length()) {
            return IMSIString;
        }
        // 获取mac
        WifiManager wifi = (WifiManager) ctxt.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String MacString = info.getMacAddress();
        // "02:00:00:00:00:00" is the fixed address newer Android versions report when the real MAC
        // is withheld, so it is skipped like a null or empty one.
        if (null != MacString && MacString.length() > 0 && !"02:00:00:00:00:00".equals(MacString)) {
            return "MAC" + MacString;
        }
        // 获取Android_id
        String Android_idString = "" + android.provider.Settings.Secure.getString(ctxt.getContentResolver(), Settings.Secure.ANDROID_ID);
        // 获取MSISDN
        String Tel_String = tm.getLine1Number();
        if (null != Tel_String && Tel_String.length() > 0) {
            // The UUID's high half is the Android ID hash widened to long; the low half shifts the
            // IMEIString hash into the upper 32 bits and ORs in the phone number hash, so the same
            // three inputs always give the same id.
            UUID deviceUuid = new UUID(Android_idString.hashCode(), ((long) IMEIString.hashCode() << 32) | Tel_String.hashCode());
            String uniqueId = deviceUuid.toString();
            return "MSISDN" + uniqueId;
        }
        // 获取uuid
        String uuid = UUID.randomUUID().toString();
        if (uuid.length() > 0) {
            return "UUID" + uuid;
        }
        return deviceId;
    }

    /**
     * Returns the installed versionName, or "" when the package lookup throws.
     */
    private static String initClientVerison() {
        String cName = "";
        try {
            PackageManager pm = MyApplication.getApplicationInstance().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(MyApplication.getApplicationInstance().getPackageName(), 0);
            cName = pi.versionName;
        } catch (Exception e) {
        }
        return cName;
    }

    //判断设备类型
    public static String initdeviceType(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Converts each axis from pixels to inches by float division by its dpi and takes the
        // diagonal by Pythagoras; e.g. 1080x1920 at 420 dpi gives about 2.57 and 4.57 inches, a
        // 5.25-inch diagonal, so "PHONE".
        double screenWidth = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
        double screenHeight = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
        double screenInches = Math.sqrt(screenWidth + screenHeight);
        // Thresholds: 20 inches and up is TV, from 7 up to 20 is PAD, below 7 is PHONE.
        if (screenInches >= 20.0) {
            return "TV";
        } else if (screenInches >= 7.0) {
            return "PAD";
        } else {
            return "PHONE";
        }
    }

    private static String initAppChannel() {
        try {
            PackageManager pm = MyApplication.getApplicationInstance().getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(MyApplication.getApplicationInstance().getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, in which case the get
            // throws and the catch leads to ""; a present value of any type is returned as its
            // String.valueOf text.
            Object channel = appInfo.metaData.get("QINJIAN_APP_CHANNEL");
            if (null != channel) {
                return String.valueOf(channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void initDeviceInfo() {
        // Each of the first three setters gets one collector's result; device type and gateway
        // version are fixed values, not computed by this class.
        CoreLib.getInstance().setDeviceId(initImeiIccid(MyApplication.getApplicationInstance()));
        CoreLib.getInstance().setClientVerison(initClientVerison());
        CoreLib.getInstance().setAppChannel(initAppChannel());
        CoreLib.getInstance().setDeviceType("1");
        CoreLib.getInstance().setGwVersion(4);
    }
}
