/*
 * Hosts two tabs, Find and Settings, that swap a fragment into one content frame, plus a search
 * entry and a login label in the title bar. onCreate binds the views and opens the Find tab. Each
 * tab click marks the chosen tab selected, copies its text into the title and replaces the
 * fragment. The login flag and user name saved in shared preferences decide whether the right
 * label opens LoginActivity and what it shows, and they are re-read on every resume.
 */
package com.an.qyj;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.an.qyj.activity.LoginActivity;
import com.an.qyj.activity.SearchActivity;
import com.an.qyj.fragment.FindFragment;
import com.an.qyj.fragment.SettingsFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 主界面: 发现 / 设置 两个标签
 */
public class MainActivity extends AppCompatActivity {

	@InjectView(R.id.tv_title)
	TextView tv_title;
	@InjectView(R.id.tv_right)
	TextView tv_right;
	@InjectView(R.id.tv_find)
	TextView tv_find;
	@InjectView(R.id.tv_settings)
	TextView tv_settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Must run before onFind below, which reads the bound tab fields.
		ButterKnife.inject(this);

		onFind(tv_find);
	}

	@OnClick(R.id.tv_search)
	public void onSearch(View v) {
		startActivity(new Intent(this, SearchActivity.class));
	}

	@OnClick(R.id.tv_right)
	public void onLogin(View v) {
		// When the saved flag says logged in, the click does nothing.
		if (!MyApp.getSpUtil().getSPInfoBoolean("isLogin")) {
			startActivity(new Intent(this, LoginActivity.class));
		}
	}

	@OnClick(R.id.tv_find)
	public void onFind(View v) {
		showTab(tv_find, new FindFragment().setProperty(this));
	}

	@OnClick(R.id.tv_settings)
	public void onSettings(View v) {
		showTab(tv_settings, new SettingsFragment().setProperty(this));
	}

	private void showTab(TextView tab, Fragment fragment) {
		tv_find.setSelected(tab == tv_find);
		tv_settings.setSelected(tab == tv_settings);
		tv_title.setText(tab.getText());
		// Each click builds a new fragment instance, and replace discards whichever one was in
		// fl_content before.
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
	}

	/**
	 * 根据登录状态显示 "登录" 或用户名
	 */
	public void judgeLogin() {
		if (MyApp.getSpUtil().getSPInfoBoolean("isLogin")) {
			tv_right.setText(MyApp.getSpUtil().getInfoString("username"));
		} else {
			tv_right.setText("登录");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Re-reading the login state here updates the label after LoginActivity returns.
		judgeLogin();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
