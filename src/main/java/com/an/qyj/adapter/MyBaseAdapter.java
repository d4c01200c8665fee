/*
 * Base adapter backed by one ArrayList: getCount and getItem read it, and the addDatas and remove
 * methods change it. Subclasses supply only getView. None of the mutators notify the list, so
 * callers must call notifyDataSetChanged after changing an attached adapter.
 */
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
	protected List<T> datas = new ArrayList<T>();
	protected LayoutInflater mInflater;

	public MyBaseAdapter(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public T getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes when earlier items are inserted or removed.
		return position;
	}

	public void addDatas(T t) {
		datas.add(t);
	}

	public void addDatas(List<T> datas) {
		this.datas.addAll(datas);
	}

	public void addDatas(List<T> datas, boolean isClear) {
		if (isClear) {
			removeAll();
		}
		addDatas(datas);
	}

	public List<T> getDatas() {
		return datas;
	}

	/**
	 * 删除单条数据
	 */
	public void remove(int index) {
		datas.remove(index);
	}

	/**
	 * 清空数据
	 */
	public void removeAll() {
		datas.clear();
	}

	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent);
}
