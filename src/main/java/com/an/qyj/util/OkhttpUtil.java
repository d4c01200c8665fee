/*
 * Runs HTTP requests on one shared OkHttpClient and delivers every result on the main thread
 * through a Handler bound to the main looper. The three public methods build GET, JSON POST and
 * JSON DELETE requests and hand them to enqueue. enqueue turns non-2xx replies and read failures
 * into onError and passes the body text to onResponse.
 */
package com.an.qyj.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Description: 异步网络请求, 结果在主线程回调
 */
public class OkhttpUtil {

	private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

	private static final OkHttpClient mClient = new OkHttpClient();

	private static final Handler mHandler = new Handler(Looper.getMainLooper());

	public static void getAsyn(String url, ResultCallback<String> callback) {
		enqueue(new Request.Builder().url(url).build(), callback);
	}

	public static void postJsonAsyn(String url, String json, ResultCallback<String> callback) {
		enqueue(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build(), callback);
	}

	public static void getJsonDelete(String url, String json, ResultCallback<String> callback) {
		enqueue(new Request.Builder().url(url).delete(RequestBody.create(JSON, json)).build(), callback);
	}

	/**
	 * Each call posts either onResponse or onError, never both, and onError always receives the
	 * request built here.
	 */
	private static void enqueue(final Request request, final ResultCallback<String> callback) {
		mClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request failed, IOException e) {
				sendError(request, e, callback);
			}

			@Override
			public void onResponse(Response response) {
				try {
					if (!response.isSuccessful()) {
						// For example, a 404 reply reaches onError as an IOException with the
						// message "HTTP 404".
						throw new IOException("HTTP " + response.code());
					}
					// The body is read here on the network thread, before posting, so the main
					// thread gets a finished String.
					final String body = response.body().string();
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.onResponse(body);
						}
					});
				} catch (IOException e) {
					sendError(request, e, callback);
				}
			}
		});
	}

	private static void sendError(final Request request, final Exception e, final ResultCallback<String> callback) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				callback.onError(request, e);
			}
		});
	}

	/**
	 * T is open, but enqueue accepts only ResultCallback<String>.
	 */
	public abstract static class ResultCallback<T> {
		public abstract void onError(Request request, Exception e);

		public abstract void onResponse(T response);
	}
}
