/*
 * Builds request addresses. Each get...Param method fills an insertion-ordered map of query
 * parameters, and jointGetURL appends such a map to a base URL with encoded values. getText
 * returns an input field's trimmed text.
 */
package com.an.qyj.util;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.EditText;

import com.an.qyj.MyApp;
import com.an.qyj.constants.AppURL;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Description: 输入框文字, 请求参数和 GET 地址的拼接
 */
public class MyUtil {

	public static String getText(EditText editText) {
		return editText.getText().toString().trim();
	}

	/**
	 * 拼接 GET 地址: url?k=v&k=v, 值按 UTF-8 编码
	 */
	public static String jointGetURL(String url, Map<String, String> param) {
		StringBuilder builder = new StringBuilder(url);
		String separator = "?";
		for (Map.Entry<String, String> entry : param.entrySet()) {
			builder.append(separator).append(entry.getKey()).append('=').append(encode(entry.getValue()));
			separator = "&";
		}
		return builder.toString();
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this wraps an exception that is not
			// expected to occur.
			throw new IllegalStateException(e);
		}
	}

	public static Map<String, String> getBaseParam() {
		MyApp app = MyApp.getmInstance();
		Map<String, String> param = new LinkedHashMap<>();
		param.put(AppURL.APP, app.getPackageName());
		try {
			// Reads the version name of the app's own installed package; if the lookup fails, the
			// key still appears with an empty value.
			param.put(AppURL.VERSION, app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			param.put(AppURL.VERSION, "");
		}
		return param;
	}

	public static Map<String, String> getCollectionParam(String token) {
		Map<String, String> param = new LinkedHashMap<>();
		param.put(AppURL.PARAM_TOKEN, token);
		return param;
	}

	public static Map<String, String> getArticleParam(String article_id) {
		// Builds the same map as getItemParam, so the id goes under AppURL.PARAM_URL.
		return getItemParam(article_id);
	}

	public static Map<String, String> getItemParam(String url) {
		Map<String, String> param = new LinkedHashMap<>();
		param.put(AppURL.PARAM_URL, url);
		return param;
	}

	public static Map<String, String> getSearchParam(String sid, String word) {
		Map<String, String> param = new LinkedHashMap<>();
		// An empty or null sid leaves the key out, so ("", "x") gives only the word parameter.
		if (!TextUtils.isEmpty(sid)) {
			param.put(AppURL.PARAM_SID, sid);
		}
		param.put(AppURL.PARAM_WORD, word);
		return param;
	}

	public static Map<String, String> getMainParam(String sid, String type) {
		Map<String, String> param = new LinkedHashMap<>();
		param.put(AppURL.PARAM_SID, sid);
		param.put(AppURL.PARAM_TYPE, type);
		return param;
	}
}
