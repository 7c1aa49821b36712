/*
 * Holds four string constants used as keys for settings entries, each value being the key text
 * itself.
 */
package com.obdarex.qcall.voip.cache;

/**
 * 设置项的键
 * 
 */
public class PropertyConstant {

	
	public static final String SETTING_TONGZHI_TYPE = "setting_tongzhi_type";
	
	public static final String SETTING_TINGTONG_TYPE = "setting_tingtong_type";

	public static final String SETTING_XIANGLING_TYPE = "setting_xiangling_type";

	public static final String SETTING_ZHENDONG_TYPE = "setting_zendong_type";

}
