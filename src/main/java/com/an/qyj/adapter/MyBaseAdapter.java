package com.an.qyj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseAdapter {
	protected Context mContext;
	protected List<T> dates = new ArrayList<T>();
	protected LayoutInflater mInfalter;

	public MyBaseAdapter(Context context) {
		this.mContext = context;
		mInfalter = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return dates.size();
	}

	@Override
	public T getItem(int position) {
		return dates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addDatas(T t) {
		dates.add(t);
	}

	public void addDatas(List<T> dates) {
		this.dates.addAll(dates);
	}

	public void addDatas(List<T> dates, boolean isclose) {
		if (isclose) {
			removeAll();
		}
		addDatas(dates);
	}

	public List<T> getDatas() {
		return dates;
	}

	/**
	 * 删除单条数据
	 */
	public void remove(int index) {
		dates.remove(index);
	}

	/**
	 * 清空数据
	 */
	public void removeAll() {
		dates.clear();
	}

	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent);
}
