/*
 * Collects feedback text and posts it as JSON to the opinion endpoint. onSubmit trims the input
 * and either sends it or shows a toast asking for content. submit wraps the text in a one-key JSON
 * object under "content", adds the app and version query parameters to the URL and posts
 * asynchronously. The server's message is shown in every reply, and the screen closes only when
 * the reply code is 0.
 */
package com.an.qyj.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.an.qyj.MyApp;
import com.an.qyj.R;
import com.an.qyj.constants.AppURL;
import com.an.qyj.model.MyBaseModel;
import com.an.qyj.util.MyUtil;
import com.an.qyj.util.OkhttpUtil;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;

/**
 * 意见反馈
 */
public class OpinionActivity extends AppCompatActivity {

	/**
	 * Set in onCreate and used by every toast here, including those raised in the network
	 * callbacks.
	 */
	private Context mContext;

	@InjectView(R.id.tv_title)
	TextView tv_title;
	@InjectView(R.id.et_content)
	EditText et_content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opinion);
		ButterKnife.inject(this);

		mContext = this;
		tv_title.setText("意见反馈");
	}

	@OnClick(R.id.iv_return)
	public void onReturn(View v) {
		finish();
	}

	@OnClick(R.id.btn_submit)
	public void onSubmit(View v) {
		String content = MyUtil.getText(et_content);
		// The text was already trimmed, so input made only of spaces counts as empty here.
		if (!TextUtils.isEmpty(content)) {
			submit(content);
		} else {
			Toast.makeText(mContext, "请将内容填写完整", Toast.LENGTH_SHORT).show();
		}
	}

	private void submit(String content) {
		String json = MyApp.getGson().toJson(Collections.singletonMap("content", content));
		// The base parameters become the query string, with the package name first and the version
		// name second.
		String url = MyUtil.jointGetURL(AppURL.OPINION_URL, MyUtil.getBaseParam());

		OkhttpUtil.postJsonAsyn(url, json, new OkhttpUtil.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(String response) {
				MyBaseModel myBaseModel = MyApp.getGson().fromJson(response, MyBaseModel.class);
				Toast.makeText(mContext, myBaseModel.getMessage(), Toast.LENGTH_SHORT).show();
				if (myBaseModel.getCode() == 0) {
					finish();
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
