/*
 * Shows the signed-in user's collected articles. onCreate inflates and binds the views, then
 * initialUI attaches a CollectionAdapter and an item click handler. On each resume, if the stored
 * login flag is set, loadData fetches the list with the saved token, refills the adapter and
 * replaces MyApp's shared collected-id list, which H5Activity reads. Tapping a row opens
 * H5Activity with an article URL built from that row's id.
 */
package com.an.qyj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.an.qyj.MyApp;
import com.an.qyj.R;
import com.an.qyj.constants.AppURL;
import com.an.qyj.adapter.CollectionAdapter;
import com.an.qyj.model.CollectionListModel;
import com.an.qyj.util.MyUtil;
import com.an.qyj.util.OkhttpUtil;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

/**
 * 我的收藏
 */
public class CollectActivity extends AppCompatActivity {

	private final String TAG = this.getClass().getSimpleName();

	private Context mContext;

	@InjectView(R.id.lv_collection)
	ListView lv_collection;

	private CollectionAdapter adapter_collection;
	@InjectView(R.id.tv_title)
	TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect);

		mContext = this;

		// Must follow setContentView so the lookups find the views, and precede initialUI, which
		// uses tv_title and lv_collection.
		ButterKnife.inject(this);

		initialUI();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();

		 // Checked on every resume, so coming back after logging in loads the list; when logged
		 // out the list keeps whatever it already showed.
		 boolean isLogin = MyApp.getSpUtil().getSPInfoBoolean("isLogin");
		 if (isLogin) {
			loadData();
		} else {
			Toast.makeText(mContext,"您还未登录，请先登录",Toast.LENGTH_SHORT).show();
		}

	}

	private void initialUI() {
		tv_title.setText("我的收藏");

		adapter_collection = new CollectionAdapter(this);
		lv_collection.setAdapter(adapter_collection);

		lv_collection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// getItem returns Object; the cast holds because loadData fills the adapter with
				// Collection items.
				CollectionListModel.CollectionListData.Collection collection = (CollectionListModel.CollectionListData.Collection) adapter_collection.getItem(position);

				String article_id = collection.getArticle_id();
				Map<String, String> param = MyUtil.getArticleParam(article_id);
				// H5Activity later takes the article id back out of this URL as the text after its
				// first '='.
				String url = MyUtil.jointGetURL(AppURL.ARTICLE_URL,param);
				Intent intent = new Intent(mContext, H5Activity.class);
				intent.putExtra("url", url);
				startActivity(intent);
			}
		});

	}

	/**
	 * 网络请求
	 */
	private void loadData() {
		// Uses the token that LoginActivity saved in preferences on a successful login.
		Map<String, String> param = MyUtil.getCollectionParam(MyApp.getSpUtil().getInfoString("token"));
		String url = MyUtil.jointGetURL(AppURL.COLLECTION_LIST_URL,param);


		OkhttpUtil.getAsyn(url, new OkhttpUtil.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				Toast.makeText(mContext,"网络异常",Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(String response) {
				// An empty body is ignored with no message to the user.
				if (!TextUtils.isEmpty(response)) {

					Log.d(TAG,response);

					CollectionListModel collectionListModel = MyApp.getGson().fromJson(response, CollectionListModel.class);

					// A code of 0 is treated as success; any other code only shows the server's
					// message.
					if (collectionListModel.getCode() == 0) {

						List<CollectionListModel.CollectionListData.Collection> collections = collectionListModel.getData().getList();
						adapter_collection.addDatas(collections,true);
						adapter_collection.notifyDataSetChanged();

						//添加到收藏列表
						MyApp.setCollected_list(collections);

					} else {
						Toast.makeText(mContext,collectionListModel.getMessage(),Toast.LENGTH_SHORT).show();
					}
				}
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
}
