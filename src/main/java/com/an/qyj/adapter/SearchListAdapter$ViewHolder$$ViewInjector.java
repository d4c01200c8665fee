/*
 * Binds the four views of a search-result row into a SearchListAdapter.ViewHolder. inject looks
 * each one up by id in the given source, and reset nulls the same four fields.
 */
package com.an.qyj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.an.qyj.R;

public class SearchListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchListAdapter.ViewHolder target, Object source) {
    View view;
    // If the layout lacks any of these ids, findRequiredView fails with a message naming the
    // quoted field. So item_search must contain all four ids.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'");
    target.iv_img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_article_time, "field 'tv_article_time'");
    target.tv_article_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'");
    target.tv_describe = (TextView) view;
  }

  public static void reset(SearchListAdapter.ViewHolder target) {
    target.iv_img = null;
    target.tv_title = null;
    target.tv_article_time = null;
    target.tv_describe = null;
  }
}
