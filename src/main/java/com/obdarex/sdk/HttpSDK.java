/*
 * Holds public, mutable static settings with defaults: an application Context that starts as null,
 * a 512 KiB upload chunk size, and several boolean switches.
 */
package com.obdarex.sdk;

import android.content.Context;

public class HttpSDK {
	public static Context mAppContext = null;
	public static boolean UseSpdyDownloadUpload = true;

	// Size in bytes of each uploaded chunk
	public static long UploadBreakSize = 512 * 1024;
	public static boolean DebugLog = false;

	public static boolean SIGNENABLE = false;
	public static boolean ENABLESTETHO = false;
	public static boolean UseDNSParse = true;
}
