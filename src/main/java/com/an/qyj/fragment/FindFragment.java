/*
 * Shows a fixed list of four entries, each with a logo, a label and an id string, and opens the
 * tapped entry in H5Activity. onCreateView inflates the layout, binds lv_find, fills a FindAdapter
 * and registers the click handler. The handler builds parameters from the entry's URL, joins them
 * onto MAIN_URL and passes the result as the url extra.
 */
package com.an.qyj.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.an.qyj.R;
import com.an.qyj.activity.H5Activity;
import com.an.qyj.adapter.FindAdapter;
import com.an.qyj.constants.AppURL;
import com.an.qyj.model.FindModel;
import com.an.qyj.util.MyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description: 发现列表Fragment
 */
public class FindFragment extends MyBaseFragment {

	private final String TAG = getClass().getSimpleName();
	@InjectView(R.id.lv_find)
	ListView lv_find;
	private Context mContext;
	private List<FindModel> list_data;

	private FindAdapter adapter_find;

	public FindFragment() {
	}

	/**
	 * Whatever context is stored here is replaced by the hosting activity as soon as onCreateView
	 * runs.
	 */
	public FindFragment setProperty(Context context) {
		mContext = context;
		return this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext = getActivity();
		rootView = inflater.inflate(R.layout.fragment_find, container, false);
		ButterKnife.inject(this, rootView);
		list_data = new ArrayList<>();
		list_data.add(new FindModel(R.drawable.img_logo1, "白菜价旅游", "55f8f13abb1a4ad62d5ec961"));
		list_data.add(new FindModel(R.drawable.img_logo2, "穷游折扣", "57c531b99b3c993d48ef03df"));
		list_data.add(new FindModel(R.drawable.img_logo3, "穷游网", "57fd30effa7f32080c6ad315"));
		list_data.add(new FindModel(R.drawable.img_logo4, "蝉游记", "55a4ad759a918f2310ab073e"));
		adapter_find = new FindAdapter(mContext);
		lv_find.setAdapter(adapter_find);
		// The adapter is already attached, so the notifyDataSetChanged call below is what makes
		// the list draw these entries. Passing true clears any earlier items first.
		adapter_find.addDatas(list_data, true);
		adapter_find.notifyDataSetChanged();

		lv_find.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mContext, H5Activity.class);
				Map<String, String> map = MyUtil.getMainParam(adapter_find.getItem(position).getUrl(), "e");
				String url = MyUtil.jointGetURL(AppURL.MAIN_URL, map);
				intent.putExtra("url",url);
				startActivity(intent);
			}
		});

		return rootView;
	}
}
