/*
 * Binds OpinionActivity's title and input fields by id and forwards clicks on the return icon and
 * the submit button to onReturn and onSubmit. Those two views get listeners but no fields, so
 * reset clears only the title and input references.
 */
package com.an.qyj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.an.qyj.R;

public class OpinionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OpinionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = (EditText) view;
    // Looked up only to attach the listener; the view itself is not kept.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onReturn'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onReturn(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onSubmit(p0);
        }
      });
  }

  public static void reset(OpinionActivity target) {
    target.tv_title = null;
    target.et_content = null;
  }
}
