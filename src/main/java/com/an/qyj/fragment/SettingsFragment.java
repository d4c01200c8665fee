/*
 * Shows the settings screen: a three-entry list for favorites, cache clearing and feedback, plus a
 * logout row shown only while the saved isLogin flag is true. Clicks are dispatched on each
 * entry's type code. Clearing walks the cache directory, and a Handler shows a toast afterwards.
 * onResume re-reads the login flag each time the fragment returns, so the logout row matches the
 * current state.
 */
package com.an.qyj.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.an.qyj.MainActivity;
import com.an.qyj.MyApp;
import com.an.qyj.R;
import com.an.qyj.activity.CollectActivity;
import com.an.qyj.activity.OpinionActivity;
import com.an.qyj.adapter.SettingsAdapter;
import com.an.qyj.model.SettingsModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 设置Fragment
 */
public class SettingsFragment extends MyBaseFragment {

	private final String TAG = getClass().getSimpleName();
	@InjectView(R.id.lv_settings)
	ListView lv_settings;
	@InjectView(R.id.ll_logout)
	LinearLayout ll_logout;
	@InjectView(R.id.viewLines)
	View viewLines;

	private List<SettingsModel> list_data;
	private SettingsAdapter adapter_settings;

	private Handler mHandler;

	public SettingsFragment() {
	}

	public SettingsFragment setProperty(Context context) {
		mContext = context;
		return this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext = getActivity();
		rootView = inflater.inflate(R.layout.fragment_settings, container, false);
		ButterKnife.inject(this, rootView);
		// Message 0 is the only one handled; any other what value is ignored.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
					case 0:
						Toast.makeText(mContext, "缓存清理完毕", Toast.LENGTH_SHORT).show();
						break;
				}
			}
		};
		list_data = new ArrayList<>();
		list_data.add(new SettingsModel(R.drawable.ic_collection, "我的收藏", 0));
		list_data.add(new SettingsModel(R.drawable.ic_clear_cache, "清除缓存", 1));
		list_data.add(new SettingsModel(R.drawable.ic_opinion, "意见反馈", 2));

		adapter_settings = new SettingsAdapter(mContext);
		// The data is added before setAdapter, so the list reads all three entries on attach
		// without a notify call.
		adapter_settings.addDatas(list_data, true);
		lv_settings.setAdapter(adapter_settings);

		lv_settings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SettingsModel model = adapter_settings.getItem(position);
				Intent intent;
				switch (model.getType()) {
					case 0:
						intent = new Intent(mContext, CollectActivity.class);
						startActivity(intent);
						break;
					case 1:
						// clearCache runs synchronously on this thread, so the files are already
						// gone when the toast appears one second (1000 ms) later.
						clearCache(mContext.getCacheDir());
						mHandler.sendEmptyMessageDelayed(0, 1000);
						break;

					case 2:
						intent = new Intent(mContext, OpinionActivity.class);
						startActivity(intent);
						break;
				}


			}
		});
		return rootView;
	}

	/**
	 * 删除缓存目录下的文件 (WebView 和 Picasso 的缓存都在这里)
	 */
	private void clearCache(File dir) {
		// listFiles returns null when the path is not a readable directory, which ends the
		// recursion there. Subdirectories are emptied first because File.delete removes only empty
		// directories.
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					clearCache(file);
				}
				file.delete();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		judgeLogin();
	}

	public void judgeLogin() {
		boolean isLogin = MyApp.getSpUtil().getSPInfoBoolean("isLogin");
		if (isLogin) {
			ll_logout.setVisibility(View.VISIBLE);
			viewLines.setVisibility(View.VISIBLE);
			// Clicking logs out: the flag goes false, this method runs again and hides the row,
			// and then the host is told to refresh. The cast requires the context to be a
			// MainActivity.
			ll_logout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Toast.makeText(mContext, "已退出登录", Toast.LENGTH_SHORT).show();
					MyApp.getSpUtil().setSPInfoBoolean("isLogin", false);
					judgeLogin();//状态发生改变, 更新 isLogin 状态
					((MainActivity) mContext).judgeLogin();
				}
			});
		} else {
			ll_logout.setVisibility(View.GONE);
			viewLines.setVisibility(View.GONE);
		}
	}
}
