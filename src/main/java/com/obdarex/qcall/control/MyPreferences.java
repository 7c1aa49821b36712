/*
 * Opens the private "SALTAOIL_DATA" preferences file from the given context and exposes it to
 * subclasses through a protected field.
 */
package com.obdarex.qcall.control;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储信息的配置
 *         <p>
 */
public class MyPreferences {

    protected SharedPreferences sharedPreferences;

    /**
     * 初始化sharedPreferences
     *         <p>
     * @param context 上下文
     */
    public MyPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(
                "SALTAOIL_DATA", Context.MODE_PRIVATE);
    }
}
