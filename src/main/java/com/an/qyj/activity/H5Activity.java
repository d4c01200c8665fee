/*
 * Shows an article page in a WebView and lets a logged-in user collect or uncollect it. onCreate
 * reads the URL from the "url" extra, takes the text after its first '=' as the article id, loads
 * the page, and then sets the collection icon from MyApp's shared id list. A click on the icon
 * sends a DELETE or a POST with the id as JSON. Only a zero result code flips isCollect, the icon
 * and the shared list together. Script in the page can open further URLs in new H5Activity screens
 * through a JavaScript bridge.
 */
package com.an.qyj.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.an.qyj.MyApp;
import com.an.qyj.R;
import com.an.qyj.constants.AppURL;
import com.an.qyj.jsonObject.JsonCollection;
import com.an.qyj.model.MyBaseModel;
import com.an.qyj.util.MyUtil;
import com.an.qyj.util.OkhttpUtil;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

/**
 * 网页界面Activity
 */
@SuppressLint("SetJavaScriptEnabled")
public class H5Activity extends AppCompatActivity {

	private final String TAG = this.getClass().getSimpleName();

	private Context mContext;

	@InjectView(R.id.WebView)
	WebView webView;

	@InjectView(R.id.iv_collection)
	ImageView iv_collection;

	/**
	 * Tracks which icon is shown; it is set in initialUI and changed only after the server returns
	 * code 0.
	 */
	private boolean isCollect;

	//token 和article_id
	private String article_id;
	/**
	 * Filled in initialUI only when the user is logged in at that moment; the click handler reuses
	 * this cached value.
	 */
	private String token = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_h5);
		ButterKnife.inject(this);

		mContext = this;

		//获取intent中的url
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");

		// Takes everything after the first '=': "a?x=5&y=6" gives "5&y=6". With no '=', indexOf
		// returns -1, so substring(0) makes the whole URL the id.
		article_id = url.substring(url.indexOf("=")+1,url.length());

		Log.e(TAG,"article_id = " + article_id);

		Log.e(TAG,"url ="+url);

		initialWebView(url);

		// Runs after article_id is set above, because the collected check compares against it.
		initialUI();
	}

	private void initialUI(){
		boolean isLogin = MyApp.getSpUtil().getSPInfoBoolean("isLogin");
		if(isLogin){
			token = MyApp.getSpUtil().getInfoString("token");
			List<String> collected_list = MyApp.getCollected_list();
			isCollect = false;
			// Linear scan with equals, so the stored id must match this string exactly.
			for (String s : collected_list) {
				if(s.equals(article_id)){
					isCollect = true;
					break;
				}
			}
		} else {
			isCollect = false;
		}

		//根据是否收藏设置收藏图标
		if(isCollect){
			iv_collection.setImageResource(R.drawable.ic_collected);
		} else {
			iv_collection.setImageResource(R.drawable.ic_collecting);
		}

		//收藏图标监听
		iv_collection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Login is checked again at click time, because the state may have changed since
				// initialUI.
				boolean isLogin = MyApp.getSpUtil().getSPInfoBoolean("isLogin");

				if(isLogin){

					// Add and remove both call the same URL with the token parameter; only the
					// HTTP method differs, DELETE to remove and POST to add.
					Map<String, String> param = MyUtil.getCollectionParam(token);
					String url = MyUtil.jointGetURL(AppURL.COLLECTION_URL,param);
					//已经收藏,则取消收藏
					if(isCollect){
						
						// The body is the JSON form of JsonCollection wrapping the article id,
						// built the same way for both actions.
						JsonCollection collection = new JsonCollection(article_id);
						String collectionJson = MyApp.getGson().toJson(collection);

						//取消收藏
						OkhttpUtil.getJsonDelete(url, collectionJson, new OkhttpUtil.ResultCallback<String>() {
							@Override
							public void onError(Request request, Exception e) {
								Toast.makeText(mContext,"网络异常",Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onResponse(String response) {
								if (!TextUtils.isEmpty(response)) {

									MyBaseModel myBaseModel = MyApp.getGson().fromJson(response, MyBaseModel.class);
									// On a non-zero code the icon and isCollect stay as they were
									// and only the message is shown.
									if (myBaseModel.getCode() == 0){
										//删除收藏
										iv_collection.setImageResource(R.drawable.ic_collecting);
										isCollect = false;

										// Keeps the shared list in step, so a later H5Activity for
										// this article opens with the uncollected icon.
										MyApp.removeCollected(article_id);
										Toast.makeText(mContext,myBaseModel.getMessage(),Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(mContext,myBaseModel.getMessage(),Toast.LENGTH_SHORT).show();
									}
								}
							}
						});

					}
					//添加收藏
					else{
						JsonCollection collection = new JsonCollection(article_id);
						String collectionJson = MyApp.getGson().toJson(collection);

						OkhttpUtil.postJsonAsyn(url, collectionJson, new OkhttpUtil.ResultCallback<String>() {
							@Override
							public void onError(Request request, Exception e) {
								Toast.makeText(mContext,"网络异常",Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onResponse(String response) {
								if (!TextUtils.isEmpty(response)) {

									Log.e(TAG,response);

									MyBaseModel myBaseModel = MyApp.getGson().fromJson(response, MyBaseModel.class);
									if (myBaseModel.getCode() == 0){
										//添加收藏
										iv_collection.setImageResource(R.drawable.ic_collected);
										isCollect = true;

										// addCollected does not check for duplicates; this branch
										// runs only while isCollect is false.
										MyApp.addCollected(article_id);
										Toast.makeText(mContext,myBaseModel.getMessage(),Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(mContext,myBaseModel.getMessage(),Toast.LENGTH_SHORT).show();
									}
								}
							}
						});
					}

				} else {
					//游客尝试收藏
					Toast.makeText(mContext,"您未登录，请先登录",Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

	@SuppressLint("NewApi")
	private void initialWebView(String url) {

		WebSettings webSettings = webView.getSettings();
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		webSettings.setLoadWithOverviewMode(true);
		// A wide viewport with overview mode scales the page to fit the screen width.
		webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小

		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		webSettings.setDefaultTextEncodingName("UTF-8");

		// Confirming the result and returning true makes each alert() return at once without
		// showing a dialog.
		webView.setWebChromeClient(new WebChromeClient(){
			//设置webView的alert()弹出
			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				result.confirm();
				return true;
			}
		});

		// Exposes JavascriptObj to page script as the global openUrlListener, so the page calls
		// openUrlListener.openUrl(url).
		webView.addJavascriptInterface(new JavascriptObj(this),"openUrlListener");

		webView.loadUrl(url);

		// Returning true from shouldOverrideUrlLoading stops the WebView from following link
		// navigations, so a new page opens only through the openUrl bridge.
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return true;
			}

			@Override
			public void onLoadResource(WebView view, String url) {
			}
		});
	}

	@OnClick(R.id.iv_return)
	public void onReturn(View v){
		finish();
	}


	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * An inner, non-static class, so openUrl can call the enclosing activity's startActivity.
	 */
	private class JavascriptObj {
		private Context context;

		public JavascriptObj(Context context){
			this.context = context;
		}

		@JavascriptInterface
		public void openUrl(String url){
			Intent intent = new Intent(context, H5Activity.class);
			intent.putExtra("url", url);
			startActivity(intent);
		}
	}
}
