/*
 * Stateless static helpers for package info, network state, string checks and color lookup.
 */
package com.obdarex.qcall.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PubUtils {

	/**
	 * Returns null, after logging, when the package manager cannot find this app's own package
	 * name.
	 */
	public static PackageInfo getPackageInfo(Context appContext) {
		PackageInfo pinfo = null;
		try {
			pinfo = appContext.getPackageManager().getPackageInfo(
					appContext.getPackageName(), PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.printStackTrace(e);
		}
		return pinfo;
	}
	
	/**
	 * True only when an active network exists and reports itself available; no active network
	 * gives false.
	 */
	public static boolean isNetworkAvailable(Context context){
		ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null) {
			return networkInfo.isAvailable();
		}
		return false;
	}
	
	/**
	 * 判断字符串是否为手机号码格式
	 * @param str 被判断字符串
	 * @return true 是手机号码格式，false 不是
	 */
	public static boolean isMobile(String str) {
		// The whole string must be eleven digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more
		// digits; null or empty gives false.
		String telRegex = "[1][34578]\\d{9}";
		if (TextUtils.isEmpty(str)) {
			return false;
		} else {
			return str.matches(telRegex);
		}
	}

	/**
	 * 判断[中文] [数字] [字母]以外的特殊字符
	 *
	 * @param str
	 * @return
	 */
	public static boolean isSpecialStr(String str) {
		// Any character outside ASCII letters, digits and the range U+4E00 to U+9FA5, a space
		// included, makes the result true.
		String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		if (m.find()) {
			return true;
		}
		return false;
	}

	public static int getColor(Context context,int id){
		// From API 23 the ContextCompat lookup is used; older versions read the color from
		// resources directly.
		if (Build.VERSION.SDK_INT >= 23) {
			return ContextCompat.getColor(context, id);
		} else {
			return context.getResources().getColor(id);
		}
	}

	/**
	 * 判断String是否为空
	 * @param str
	 * @return
	 */
	public static boolean isNotEmptyString(String str){
        if (str == null) {
            return false;
        }
        // All whitespace is removed first, so " nu ll " becomes "null" and, like a blank string,
        // counts as empty.
        String tempStr = str.replaceAll("\\s*", "");// 去掉\t,\n,\r
        if ("".equals(tempStr) || "null".equals(tempStr)) {
            return false;
        }
        return true;
    }

	/**
	 * 获取AppVersion
	 * @param context
	 * @param packageName
	 * @return
	 * @throws Exception
	 */
	public static String getVersionName(Context context,String packageName) throws Exception{
		// 获取packagemanager的实例
		PackageManager packageManager = context.getPackageManager();
		// 按包名获取包信息，不附加标志
		PackageInfo packInfo = packageManager.getPackageInfo(packageName,0);
		// An uninstalled packageName throws NameNotFoundException instead of returning null.
		String version = packInfo.versionName;
		return version;
	}
}
