/*
 * Signs a user in with a username and password. onLogin checks that both fields are filled and
 * calls login, which POSTs them as JSON to the login URL. On code 0 it saves the token, the
 * isLogin flag and the username in shared preferences, closes the screen after 1.5 seconds through
 * the handler, and separately fetches the collection list to seed MyApp's shared id list. On any
 * other code it shows the server message and clears both fields. Other screens read the isLogin
 * flag and the token from these preferences.
 */
package com.an.qyj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.an.qyj.MyApp;
import com.an.qyj.R;
import com.an.qyj.constants.AppURL;
import com.an.qyj.jsonObject.UserLogin;
import com.an.qyj.model.CollectionListModel;
import com.an.qyj.model.LoginModel;
import com.an.qyj.util.MyUtil;
import com.an.qyj.util.OkhttpUtil;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

/**
 * 登录界面
 */
public class LoginActivity extends AppCompatActivity {

	private final String TAG = this.getClass().getSimpleName();

	private Context mContext;

	private Handler mHandler;

	@InjectView(R.id.tv_title)
	TextView tv_title;
	@InjectView(R.id.tv_right)
	TextView tv_right;

	@InjectView(R.id.activity_login)
	LinearLayout ll_main;

	@InjectView(R.id.et_username)
	EditText et_username;
	@InjectView(R.id.et_password)
	EditText et_password;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		ButterKnife.inject(this);

		mContext = this;

		// Created in onCreate on the main thread, so the delayed finish runs on the UI thread.
		mHandler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				// Only what == 0 is acted on, and it is sent after a successful login.
				switch (msg.what){

					//登录成功,返回主界面
					case 0:
						finish();
						break;


					default:
						break;
				}

			}
		};

		initialUI();
	}

	/**
	 * 初始化登录界面UI
	 */
	private void initialUI() {
		tv_title.setText("登录");
		tv_right.setText("注册");
		// The right-hand title text becomes a register link on this screen.
		tv_right.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.iv_return)
	public void onReturn(View v){
		finish();
	}

	@OnClick(R.id.tv_right)
	public void onRegister(View v){
		//进入注册界面
		Intent intent = new Intent(this,RegisterActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.btn_login)
	public void onLogin(View v){

		String username = MyUtil.getText(et_username);
		String password = MyUtil.getText(et_password);

		// TextUtils.isEmpty is true for both null and "", so either empty field blocks the
		// request.
		if(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)){
			//进行登录
			login(username,password);

		} else {
			Toast.makeText(mContext,"请将内容填写完整",Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 登录
	 */
	private void login(final String username, String password) {

		// The credentials go in the JSON body; the URL carries only the base parameters.
		UserLogin user = new UserLogin(username,password);
		String userJson = MyApp.getGson().toJson(user);

		//初始化url
		Map<String, String> param = MyUtil.getBaseParam();
		String url = MyUtil.jointGetURL(AppURL.LOGIN_URL,param);

		OkhttpUtil.postJsonAsyn(url, userJson, new OkhttpUtil.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				Toast.makeText(mContext,"网络异常",Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(String response) {
				LoginModel loginModel = MyApp.getGson().fromJson(response, LoginModel.class);

				// A code of 0 means success; getData is read only in this branch.
				if (loginModel.getCode() == 0){
					LoginModel.LoginData data = loginModel.getData();

					//设置登录信息
					MyApp.getSpUtil().setSPInfoString("token", data.getToken());
					MyApp.getSpUtil().setSPInfoBoolean("isLogin",true);
					MyApp.getSpUtil().setSPInfoString("username",username);

					Toast.makeText(mContext,loginModel.getMessage(),Toast.LENGTH_SHORT).show();

					// finish runs about 1.5 seconds later through handler case 0 and does not wait
					// for the collection request below.
					mHandler.sendEmptyMessageDelayed(0,1500);

					// Uses the new token directly instead of reading it back from preferences.
					Map<String, String> param = MyUtil.getCollectionParam(data.getToken());
					String url = MyUtil.jointGetURL(AppURL.COLLECTION_LIST_URL,param);


					OkhttpUtil.getAsyn(url, new OkhttpUtil.ResultCallback<String>() {
						@Override
						public void onError(Request request, Exception e) {
							Toast.makeText(mContext,"网络异常",Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onResponse(String response) {
							if (!TextUtils.isEmpty(response)) {
								Log.e(TAG,response);
								CollectionListModel collectionListModel = MyApp.getGson().fromJson(response, CollectionListModel.class);
								if (collectionListModel.getCode() == 0) {
									List<CollectionListModel.CollectionListData.Collection> collections = collectionListModel.getData().getList();
									// An empty list leaves MyApp's shared list unchanged, whereas
									// CollectActivity replaces it even with an empty list.
									if(collections.size() > 0){
										MyApp.setCollected_list(collections);
									}
								}
							}
						}
					});
				} else {
					Toast.makeText(mContext,loginModel.getMessage(),Toast.LENGTH_SHORT).show();
					//清空输入框信息
					et_username.setText("");
					et_password.setText("");
				}
			}
		});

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
}
