/*
 * Holds request URLs and query parameter names. The two hosts are read once, at class load, from
 * the qyj.ip and qyj.function_ip system properties, with built-in fallbacks. Search, article and
 * list endpoints hang off ROOT; login, register, favorites and feedback hang off FUNCTION_ROOT
 * under api.
 */
package com.an.qyj.constants;

public class AppURL {
	private static final String FUNCTION_IP = System.getProperty("qyj.function_ip", "203.0.113.5:8088");

	private static final String IP = System.getProperty("qyj.ip", "203.0.113.5:9091");

	/**
	 * ROOT ends with a slash, so a name appended without one, as in SEARCH_URL, lands directly
	 * under the host root.
	 */
	public static final String ROOT = "http://" + IP + "/";

	public static final String APP = "app";

	public static final String VERSION = "version";

	public static final String SEARCH_URL = ROOT + "yilan_api_search";

	public static final String ARTICLE_URL = ROOT + "/yilan_article";

	public static final String MAIN_URL = ROOT + "yilan_list";

	public static final String PARAM_TOKEN = "token";
	public static final String PARAM_URL = "url";
	public static final String PARAM_WORD = "word";
	public static final String PARAM_SID = "sid";
	public static final String PARAM_TYPE = "type";

	public static final String FUNCTION_ROOT = "http://" + FUNCTION_IP + "/api/";


	public static final String LOGIN_URL = FUNCTION_ROOT + "user/login";

	public static final String REGISTER_URL = FUNCTION_ROOT + "user/register";

	public static final String SEARCH_DETIAL_URL = ROOT + "yilan_article";


	public static final String COLLECTION_URL = FUNCTION_ROOT + "user/favorite";

	public static final String COLLECTION_LIST_URL = FUNCTION_ROOT + "user/favorites";

	public static final String OPINION_URL = FUNCTION_ROOT + "user/opinion";
}
