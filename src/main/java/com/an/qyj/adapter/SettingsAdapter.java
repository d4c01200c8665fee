/*
 * Renders SettingsModel items in the same icon-and-name row pattern as FindAdapter, reusing its
 * ViewHolder and recycling views through the tag.
 */
package com.an.qyj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.an.qyj.R;
import com.an.qyj.model.SettingsModel;

/**
 * Description: 设置列表
 */
public class SettingsAdapter extends MyBaseAdapter<SettingsModel> {
	public SettingsAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FindAdapter.ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_settings, null);
			// Binding requires item_settings to contain the iv_img and tv_title ids that the
			// holder expects.
			viewHolder = new FindAdapter.ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FindAdapter.ViewHolder) convertView.getTag();
		}
		SettingsModel data = getItem(position);

		viewHolder.iv_img.setImageResource(data.getImg());
		viewHolder.tv_title.setText(data.getName());
		return convertView;
	}
}
