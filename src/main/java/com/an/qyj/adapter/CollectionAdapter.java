/*
 * Fills each favorites row from a Collection record. getView reuses a recycled row when one is
 * offered, sets the title, abstract and article time, then loads the image with Picasso or falls
 * back to a fixed drawable.
 */
package com.an.qyj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.an.qyj.R;
import com.an.qyj.model.CollectionListModel;
import com.squareup.picasso.Picasso;

/**
 * Description: 收藏列表
 */
public class CollectionAdapter extends MyBaseAdapter<CollectionListModel.CollectionListData.Collection> {
	public CollectionAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means there is no row to recycle, so a new row is inflated and its
		// holder is stored as the tag. Later reuse then skips the view lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_collection, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		CollectionListModel.CollectionListData.Collection data = getItem(position);

		viewHolder.tv_title.setText(data.getTitle());
		viewHolder.tv_describe.setText(data.getAbst());
		viewHolder.tv_article_time.setText(data.getArticle_time());
		String img_url = data.getImg_url();
		if (!TextUtils.isEmpty(img_url)) {
			Picasso.with(mContext).load(img_url).into(viewHolder.iv_img);
		} else {
			// Cancelling first stops an earlier load, started while this recycled row showed
			// another item, from replacing the placeholder. Null and empty URLs both take this
			// branch.
			Picasso.with(mContext).cancelRequest(viewHolder.iv_img);
			viewHolder.iv_img.setImageResource(R.drawable.ic_collecting);
		}
		return convertView;
	}

	class ViewHolder {
		@InjectView(R.id.iv_img)
		ImageView iv_img;

		@InjectView(R.id.tv_title)
		TextView tv_title;

		@InjectView(R.id.tv_describe)
		TextView tv_describe;

		@InjectView(R.id.tv_article_time)
		TextView tv_article_time;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
