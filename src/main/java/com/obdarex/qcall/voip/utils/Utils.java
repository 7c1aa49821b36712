/*
 * Static helpers for the VoIP code: resource lookups through the MyApplication instance, clock
 * readings, network classification, dp-to-pixel conversion, a foreground check and width-limited
 * truncation of display text. The three network checks all call getNetworkType, which classifies
 * the active connection and stores the result in a static volatile field. They treat a proxied
 * connection the same as no connection. The resource helpers return a fallback instead of calling
 * Resources when the id is not positive. The truncation helper counts a CJK char or a matching
 * emoji pair as width 2 and other chars as 1, and appends the ellipsis string resource when it
 * cuts.
 */
package com.obdarex.qcall.voip.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.text.TextUtils;

import com.obdarex.qcall.R;
import com.obdarex.qcall.control.MyApplication;

import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

public class Utils {
    private static final int VIBRATOR_TIME = 500;
    private static final int VIBRATOR_INTERVAL = 3000;
    private static long mLastVibrate = 0;
    private static final Random rand = new Random();
    public static boolean test = true;
    static int maxThumnailType = 0;
    private static final String NET_TYPE_WIFI = "WIFI";
    public static final int NET_NOT_AVAILABLE = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_PROXY = 2;
    public static final int NET_NORMAL = 3;
    /**
     * Last classification written by getNetworkType; it is volatile so that a read from another
     * thread sees the latest write.
     */
    private static volatile int networkType = NET_NOT_AVAILABLE;

    /**
     * Returns the dimension in whole pixels, or 0 for a non-positive id, so a result of 0 can mean
     * either case.
     */
    public static int getDimen(int resourceId) {
        if (resourceId > 0) {
            return MyApplication.getApplicationInstance().getResources().getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    /**
     * A non-positive id yields -1, which as an ARGB int is opaque white, so callers cannot tell it
     * apart from a real white color.
     */
    public static int getColor(int resourceId) {
        if (resourceId > 0) {
            return MyApplication.getApplicationInstance().getResources().getColor(resourceId);
        } else
            return -1;
    }

    public static String getString(int resourceId) {
        if (resourceId > 0) {
            return MyApplication.getApplicationInstance().getResources().getString(resourceId);
        } else {
            return "";
        }
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * Seconds since the epoch; the long division truncates before the cast to int.
     */
    public static int getCurrentTimeInIntSec() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * True for Wi-Fi and ordinary connections, and false when no network is active or a default
     * proxy host is set.
     */
    public static boolean checkNetworkAvailable(Context inContext) {

        int type = getNetworkType(inContext);
        if (type == NET_NOT_AVAILABLE || type == NET_PROXY) {
            return false;
        }
        return true;
    }

    /**
     * Same rule as the Context overload, using the application instance as the context.
     */
    public static boolean checkNetworkAvailable() {
        int type = getNetworkType(MyApplication.getApplicationInstance());
        if (type == NET_NOT_AVAILABLE || type == NET_PROXY) {
            return false;
        }
        return true;
    }

    /**
     * Synchronized so that concurrent callers do not interleave writes to networkType; each call
     * queries ConnectivityManager again instead of returning the stored value.
     */
    public static synchronized int getNetworkType(Context inContext) {
        ConnectivityManager connectivitymanager = (ConnectivityManager) inContext.getApplicationContext()
                .getSystemService("connectivity");
        NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
        if (networkinfo != null && networkinfo.isAvailable()) {
            // The type name is compared exactly, so only a network reporting "WIFI" counts as
            // Wi-Fi, and any other available type goes on to the proxy check.
            if (NET_TYPE_WIFI.equals(networkinfo.getTypeName())) {
                networkType = NET_WIFI;
            } else {
                // A non-null system default proxy host marks the connection as NET_PROXY, which
                // every availability check here reports as unavailable.
                String proxyHost = Proxy.getDefaultHost();
                if (proxyHost != null) {
                    networkType = NET_PROXY;
                } else {
                    networkType = NET_NORMAL;
                }
            }
        } else {
            networkType = NET_NOT_AVAILABLE;
        }
        return networkType;
    }

    public static int dip2px(Context context, float dpValue) {
        if (context == null) {
            return 0;
        }

        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Uses the same rounding as above, but with the application's display density and without a
     * null guard.
     */
    public static int dip2px(float dpValue) {
        final float scale = MyApplication.getApplicationInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取int值
     * @param resId
     * @return
     */
    public static int getInteger(int resId) {
        // Returns -1 for a non-positive id, so a stored integer of -1 cannot be told apart from
        // this fallback.
        if (resId > 0) {
            return MyApplication.getApplicationInstance().getResources().getInteger(resId);
        } else {
            return -1;
        }
    }

    /**
     * Returns true only when the top activity of the most recent task belongs to another package;
     * an empty task list counts as foreground.
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 限制显示的字符长度（英文1，中文2）,无则为null
     */
    public static String formatStringToLimitSize(String textSrc, int limitSize) {
        // Returns null for null or empty input. Returns the text unchanged when limitSize is -1 or
        // JyConfiguation.getChatCount is below the limit. Otherwise returns the longest prefix
        // whose weighted width fits within limitSize.
        String desName = null;

        if (TextUtils.isEmpty(textSrc)) {
            desName = null;
        } else {

            if (limitSize != -1) {
                if (JyConfiguation.getChatCount(textSrc) >= limitSize) {
                    //截取长度和
                    float index = 0;
                    String tmpText;
                    StringBuffer stringBuffer = new StringBuffer();
                    int i = 0;
                    int j = 0;//真实一个长度
                    int tmount = textSrc.length();
                    // index holds the weighted width so far and j the number of accepted units; j
                    // is compared later with this second element of JyConfiguation.sumByteCount to
                    // decide whether anything was cut.
                    int charCount = JyConfiguation.sumByteCount(textSrc)[1];
                    for (i = 0; i < tmount; i++) {
                        tmpText = textSrc.substring(i);
                        if (!TextUtils.isEmpty(tmpText)) {

                            String matchText = "";
                            // When JyConfiguation.isEmojiChar accepts the rest of the string, two
                            // chars are taken as one unit and i is advanced past the second one.
                            if (JyConfiguation.isEmojiChar(tmpText) && !TextUtils.equals(tmpText.toLowerCase(), "x")) {//emojo
                                if (textSrc.length() >= i + 2) {
                                    matchText = textSrc.substring(i, i + 2);

                                    i++;

                                    boolean matches = Pattern.matches("^[\u4e00-\u9fa5]{0,}$|" +
                                            "^[\uD83C\uDC00-\uD83C\uDFFF]|" +
                                            "[\uD83D\uDC00-\uD83D\uDFFF]|" +
                                            "[\u2600-\u27ff]{0,}$", matchText);  //中文表情

                                    // A pair that matches adds 2 to the width; a pair that does
                                    // not match adds nothing but is still appended below.
                                    if (matches) {

                                        index = index + 2;
                                    }
                                }
                            } else {
                                //单符
                                matchText = String.valueOf(textSrc.charAt(i));
                                // A single char adds 2 when it lies in the CJK range u4e00 to
                                // u9fa5 and 1 otherwise.
                                boolean matches = Pattern.matches("^[\u4e00-\u9fa5]{0,}$", matchText);

                                if (matches) {

                                    index = index + 2;
                                } else {
                                    index = index + 1;
                                }

                            }
                            // The first unit that pushes the width past the limit stops the scan.
                            // Example: "abcdef" with limit 4 accepts a, b, c and d at widths 1 to
                            // 4 and breaks at e with width 5, leaving "abcd" and j = 4.
                            if (index <= limitSize) {
                                j++;
                                stringBuffer.append(matchText);
                            } else {
                                break;
                            }
                        }
                    }
                    //截取
                    if (j < charCount) {
                        // When fewer units were kept than charCount, one more unit is removed to
                        // make room for the ellipsis: the last two chars if
                        // JyConfiguation.isEmojiChar accepts them, otherwise one char.
                        if (stringBuffer.length() >= 2) {
                            tmpText = stringBuffer.toString().substring(stringBuffer.toString().length() - 2);
                            if (JyConfiguation.isEmojiChar(tmpText)) {
                                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                            } else {
                                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                            }
                        } else if (stringBuffer.length() > 0) {
                            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                        }
                        stringBuffer.append(getString(R.string.diandiandian));
                    }


                    desName = stringBuffer.toString();
                } else {
                    desName = textSrc;
                }
            } else {
                desName = textSrc;
            }
        }

        return desName;
    }

    /**
     * Same rule as checkNetworkAvailable(Context): false for no network or a proxied one.
     */
    public static boolean isNetworkAvailable(Context context) {
        int type = getNetworkType(context);
        if(type == NET_NOT_AVAILABLE || type == NET_PROXY){
            return false;
        }
        return true;
    }
}
