/*
 * Binds the lv_find ListView of a FindFragment by id from the given source and clears it on reset.
 * A layout without that id makes inject fail.
 */
package com.an.qyj.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.an.qyj.R;

public class FindFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FindFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_find, "field 'lv_find'");
    target.lv_find = (ListView) view;
  }

  public static void reset(FindFragment target) {
    target.lv_find = null;
  }
}
