/*
 * Loads the native httplib library on first use of the class and exposes a native call returning a
 * signing key.
 */
package com.obdarex.sdk.http;

/**
 * jni调用的接口
 * 
 * 
 */
public class HttpLib {
	static {
		System.loadLibrary("httplib");
	}

	public native String getHttpSignKey();

}
