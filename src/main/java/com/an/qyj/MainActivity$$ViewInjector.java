/*
 * Binds MainActivity's views by id and wires their clicks to its handler methods; reset later
 * drops the view references. inject looks up each id in source through the Finder and casts the
 * view into the matching target field. For clickable views it attaches a listener that passes the
 * clicked view to the target's method. The tv_search view gets a listener but no field.
 */
package com.an.qyj;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the text names the binding that needed it.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onLogin'");
    target.tv_right = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onLogin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tv_find' and method 'onFind'");
    target.tv_find = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onFind(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_settings, "field 'tv_settings' and method 'onSettings'");
    target.tv_settings = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onSettings(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onSearch'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onSearch(p0);
        }
      });
  }

  /**
   * Clears only the four fields; the click listeners stay attached to the views.
   */
  public static void reset(MainActivity target) {
    target.tv_title = null;
    target.tv_right = null;
    target.tv_find = null;
    target.tv_settings = null;
  }
}
