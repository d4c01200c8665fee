/*
 * Binds H5Activity's views from a source. It looks up the WebView and the collection ImageView by
 * id, stores them in the activity's fields, and routes clicks on the return button to onReturn.
 */
package com.an.qyj.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.an.qyj.R;

public class H5Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final H5Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.WebView, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection'");
    target.iv_collection = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onReturn'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onReturn(p0);
        }
      });
  }

  /**
   * Clears only the two view fields; the return button's listener stays attached.
   */
  public static void reset(H5Activity target) {
    target.webView = null;
    target.iv_collection = null;
  }
}
