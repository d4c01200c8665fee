/*
 * Lets the user search by keyword, either typed and confirmed with Enter or picked from a fixed
 * grid of hot words, and opens a tapped result in H5Activity. The screen switches between two
 * panels: the hot-word grid when there is no query or no result, and the result list otherwise.
 * Each search builds a GET URL from the "sid" extra and the keyword, fetches it asynchronously,
 * and parses the reply into a SearchModel for SearchListAdapter. Both entry paths write the shared
 * keyword field, and id is read once in onCreate before the UI is set up.
 */
package com.an.qyj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.an.qyj.R;
import com.an.qyj.constants.AppURL;
import com.an.qyj.adapter.SearchListAdapter;
import com.an.qyj.model.SearchModel;
import com.an.qyj.util.MyUtil;
import com.an.qyj.util.OkhttpUtil;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchActivity extends AppCompatActivity {
    @InjectView(R.id.et_search)
    EditText et_search;
    @InjectView(R.id.lv_list)
    ListView lv_list;
    @InjectView(R.id.ll_hotwork_layout)
    LinearLayout ll_hot_word;
    @InjectView(R.id.gv_hot_keyword)
    GridView gv_keyword;

    private ArrayAdapter<String> adapter_keyWord;
    private SearchListAdapter adapter_list;

    private Context mContext;
    private String  keyword;
    private String id;

    private final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        mContext = this;
        ButterKnife.inject(this);

        // id stays null when the launching intent has no "sid" extra, and it is passed as is to
        // every search.
        id = getIntent().getStringExtra("sid");
        initialUI();
    }

    /**
     * 功能：初始化操作
     */
    private void initialUI() {
        //将热词布局显示
        ll_hot_word.setVisibility(View.VISIBLE);
        lv_list.setVisibility(View.GONE);

        //设置搜索的输入框
        initialEditText();

        //获取热词
        adapter_keyWord = new ArrayAdapter<>(this, R.layout.item_hot_keywork);
        gv_keyword.setAdapter(adapter_keyWord);
        List<String> list_keyWord = new ArrayList<>();
        // The six hot words are fixed in code rather than fetched.
        list_keyWord.add("自由行");
        list_keyWord.add("促销");
        list_keyWord.add("穷游");
        list_keyWord.add("优惠");
        list_keyWord.add("福利");
        list_keyWord.add("游记");
        adapter_keyWord.addAll(list_keyWord);
        adapter_keyWord.notifyDataSetChanged();

        gv_keyword.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The panels switch before the request returns, so the list shows whatever the
                // adapter already holds until the response arrives. The listener's id parameter
                // shadows the field, but search reads the field.
                lv_list.setVisibility(View.VISIBLE);
                ll_hot_word.setVisibility(View.GONE);

                keyword = adapter_keyWord.getItem(position);
                search(keyword);
            }
        });

        //设置搜索结果的显示的列表
        adapter_list = new SearchListAdapter(this);
        lv_list.setAdapter(adapter_list);

        //设置列表item点击事件
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the adapter holding only SearchData items. The item's url
                // becomes parameters for the detail endpoint, and the joined URL reaches
                // H5Activity as the "url" extra.
                SearchModel.SearchData data = (SearchModel.SearchData) adapter_list.getItem(position);
                Map<String, String> param = MyUtil.getItemParam(data.getUrl());
                String url = MyUtil.jointGetURL(AppURL.SEARCH_DETIAL_URL, param);
                Intent intent = new Intent(SearchActivity.this, H5Activity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    /**
     * 功能：设置搜索的输入框
     */
    private void initialEditText() {
        //设置回车监听
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //回车键值为 KEYCODE_ENTER ＝66
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    keyword = MyUtil.getText(et_search);

                    // A blank query goes back to the hot-word panel and prompts the user instead
                    // of sending a request.
                    if(!TextUtils.isEmpty(keyword)){
                        lv_list.setVisibility(View.VISIBLE);
                        ll_hot_word.setVisibility(View.GONE);

                        search(keyword);
                    }else{
                        lv_list.setVisibility(View.GONE);
                        ll_hot_word.setVisibility(View.VISIBLE);
                        Toast.makeText(mContext, "请输入关键字", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning false leaves the event unconsumed, so the EditText still handles every
                // key, Enter included, as usual.
                return false;
            }
        });
    }

    private void search(String keyword) {
        // The parameter keyword shadows the field; both callers pass the field's current value.
        Map<String, String> param = MyUtil.getSearchParam(id, keyword);
        String url = MyUtil.jointGetURL(AppURL.SEARCH_URL, param);
        Log.e(TAG, "url = " + url);
        OkhttpUtil.getAsyn(url, new OkhttpUtil.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request only shows a toast; the panel the caller already switched to
                // stays as it is.
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // A null body changes nothing on screen.
                if (response != null) {
                    Log.e(TAG, response);
                    SearchModel searchModel = gson.fromJson(response, SearchModel.class);
                    List<SearchModel.SearchData> datas = searchModel.getArticle();
                    // An empty article list goes back to the hot-word panel, clears the adapter
                    // and says that nothing was found.
                    if (datas.size() > 0) {
                        ll_hot_word.setVisibility(View.GONE);
                        lv_list.setVisibility(View.VISIBLE);
                        adapter_list.addDatas(datas, true);
                        adapter_list.notifyDataSetChanged();
                    } else {
                        ll_hot_word.setVisibility(View.VISIBLE);
                        lv_list.setVisibility(View.GONE);
                        adapter_list.removeAll();
                        adapter_list.notifyDataSetChanged();
                        Toast.makeText(mContext, "搜索内容为空", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 功能：点击返回按钮
     */
    @OnClick(R.id.ll_back)
    public void onReturn(View v) {
        this.finish();
    }

    /**
     * 功能：点击取消按钮
     */
    @OnClick(R.id.tv_cancel)
    public void onCancel(View v) {
        // The text is cleared and the hot words are shown, but the adapter is not emptied; the old
        // results stay in it while the list is hidden.
        et_search.setText("");
        ll_hot_word.setVisibility(View.VISIBLE);
        lv_list.setVisibility(View.GONE);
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
