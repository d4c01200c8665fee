/*
 * Binds CollectActivity's views from a source. It looks up the title TextView and the collection
 * ListView by id, casts each one into the activity's fields, and routes clicks on the return
 * button to onReturn.
 */
package com.an.qyj.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.an.qyj.R;

public class CollectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CollectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_collection, "field 'lv_collection'");
    target.lv_collection = (ListView) view;
    // The return button gets only a listener, so no field keeps a reference to it.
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
   * Clears only the two view fields; the click listener set in inject stays attached.
   */
  public static void reset(CollectActivity target) {
    target.tv_title = null;
    target.lv_collection = null;
  }
}
