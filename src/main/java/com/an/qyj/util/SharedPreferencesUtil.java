/*
 * Wraps the private "qyj" preferences file. Missing keys read as false or "". Setters use apply,
 * which writes to disk in the background while later reads see the new value at once.
 */
package com.an.qyj.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description: 本地保存的登录信息
 */
public class SharedPreferencesUtil {
	private SharedPreferences sp;

	public SharedPreferencesUtil(Context context) {
		sp = context.getSharedPreferences("qyj", Context.MODE_PRIVATE);
	}

	public boolean getSPInfoBoolean(String key) {
		return sp.getBoolean(key, false);
	}

	public void setSPInfoBoolean(String key, boolean value) {
		sp.edit().putBoolean(key, value).apply();
	}

	public String getInfoString(String key) {
		return sp.getString(key, "");
	}

	public void setSPInfoString(String key, String value) {
		sp.edit().putString(key, value).apply();
	}
}
