/*
 * Binds a list row's image and title views into a FindAdapter.ViewHolder by id; reset clears both
 * references. Rows built by SettingsAdapter go through the same binding, so their layout must hold
 * both ids.
 */
package com.an.qyj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.an.qyj.R;

public class FindAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FindAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'");
    target.iv_img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
  }

  public static void reset(FindAdapter.ViewHolder target) {
    target.iv_img = null;
    target.tv_title = null;
  }
}
