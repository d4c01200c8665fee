/*
 * Keeps process-wide shared state that is created once in onCreate: the application instance, one
 * Gson, one SharedPreferencesUtil wrapper, and an in-memory list of collected article ids.
 * Activities reach all of it through static accessors, so every static stays null until onCreate
 * has run. The collected list is replaced in bulk from a server list and then edited one id at a
 * time.
 */
package com.an.qyj;

import android.app.Application;

import com.an.qyj.model.CollectionListModel;
import com.an.qyj.util.SharedPreferencesUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application{

	private static MyApp mInstance;

	private static Gson gson;
	private static SharedPreferencesUtil spUtil;
	private static String username = "";


	//收藏的列表
	private static List<String> collected_list;

	@Override
	public void onCreate() {
		super.onCreate();
		
		mInstance = this;
		gson = new Gson();
		spUtil = new SharedPreferencesUtil(this);

		// Starts empty on each process start; it is filled only by setCollected_list or
		// addCollected.
		collected_list = new ArrayList<>();
	}
	
	public static MyApp getmInstance() {
		return mInstance;
	}

	public static String getUsername() {
		return username;
	}

	public static void setUsername(String username) {
		MyApp.username = username;
	}

	public static SharedPreferencesUtil getSpUtil() {
		return spUtil;
	}

	public static Gson getGson() {
		return gson;
	}

	public static List<String> getCollected_list() {
		return collected_list;
	}

	/**
	 * Clears and refills the existing list rather than assigning a new one, so a list reference
	 * already taken from getCollected_list sees the new ids.
	 */
	public static void setCollected_list(List<CollectionListModel.CollectionListData.Collection> collected_list) {
		//用服务器返回的列表替换本地列表
		MyApp.collected_list.clear();
		for (CollectionListModel.CollectionListData.Collection collection : collected_list) {
			MyApp.collected_list.add(collection.getArticle_id());
		}
	}

	public static void removeCollected(String article_id) {
		// indexOf removes only the first matching id; an id that is not present leaves the list
		// unchanged.
		int position = collected_list.indexOf(article_id);
		if (position != -1) {
			collected_list.remove(position);
		}
	}

	public static void addCollected(String article_id){
		// There is no duplicate check, so adding the same id twice stores two entries.
		collected_list.add(article_id);
	}
}
