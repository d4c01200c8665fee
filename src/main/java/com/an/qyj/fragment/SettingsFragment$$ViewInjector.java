/*
 * Binds the settings ListView, the logout row and the viewLines divider of a SettingsFragment by
 * id, and nulls all three on reset.
 */
package com.an.qyj.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.an.qyj.R;

public class SettingsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettingsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_settings, "field 'lv_settings'");
    target.lv_settings = (ListView) view;
    view = finder.findRequiredView(source, R.id.ll_logout, "field 'll_logout'");
    target.ll_logout = (LinearLayout) view;
    // viewLines is kept as a plain View, so a view of any type with that id fits. A missing id
    // makes inject fail.
    view = finder.findRequiredView(source, R.id.viewLines, "field 'viewLines'");
    target.viewLines = view;
  }

  public static void reset(SettingsFragment target) {
    target.lv_settings = null;
    target.ll_logout = null;
    target.viewLines = null;
  }
}
