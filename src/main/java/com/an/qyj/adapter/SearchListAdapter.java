/*
 * Fills each search-result row from a SearchData record. getView reuses a recycled row when one is
 * offered, sets the article time, description and title, then loads the image with Picasso or
 * falls back to a fixed drawable.
 */
package com.an.qyj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.an.qyj.R;
import com.an.qyj.model.SearchModel;
import com.squareup.picasso.Picasso;

public class SearchListAdapter extends MyBaseAdapter<SearchModel.SearchData> {
	public SearchListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means there is no row to recycle, so a new row is inflated and its
		// holder is stored as the tag. Later reuse then skips the view lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_search, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		SearchModel.SearchData data = getItem(position);

		viewHolder.tv_article_time.setText(data.getArticle_time());
		viewHolder.tv_describe.setText(data.getDescribe());
		viewHolder.tv_title.setText(data.getTitle());

		String img_url = data.getImg_url();
		Log.e("TAG", data.toString());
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

		@InjectView(R.id.tv_article_time)
		TextView tv_article_time;

		@InjectView(R.id.tv_describe)
		TextView tv_describe;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
