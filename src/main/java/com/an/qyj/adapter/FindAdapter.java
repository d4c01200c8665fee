/*
 * Renders FindModel items as rows of an icon and a name, recycling row views through a holder kept
 * in each view's tag.
 */
package com.an.qyj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.an.qyj.R;
import com.an.qyj.model.FindModel;

/**
 * Description: 发现列表
 */
public class FindAdapter extends MyBaseAdapter<FindModel> {
	public FindAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			// With a null parent, the root layout params in the XML are not applied from the list.
			convertView = mInflater.inflate(R.layout.item_find, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row already carries its holder, so the lookups by id are not repeated.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		FindModel data = getItem(position);

		viewHolder.iv_img.setImageResource(data.getImg());
		viewHolder.tv_title.setText(data.getName());
		return convertView;
	}

	/**
	 * 图片加名称, 设置列表也用它
	 */
	static class ViewHolder {
		@InjectView(R.id.iv_img)
		ImageView iv_img;

		@InjectView(R.id.tv_title)
		TextView tv_title;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
