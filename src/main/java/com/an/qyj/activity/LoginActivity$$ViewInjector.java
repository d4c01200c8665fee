/*
 * Binds LoginActivity's views from a source. It looks up the root layout, the title and right-hand
 * TextViews, and the username and password fields by id, and stores each one in the activity's
 * fields. It also attaches click listeners: the right-hand text goes to onRegister, the return
 * button to onReturn, and the login button to onLogin.
 */
package com.an.qyj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.an.qyj.R;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_login, "field 'll_main'");
    target.ll_main = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    // tv_right is both kept as a field and given a listener, because it acts as the register
    // button.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onRegister'");
    target.tv_right = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onRegister(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
    target.et_username = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = (EditText) view;
    // The return and login buttons get only listeners, so no field keeps them.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onReturn'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onReturn(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onLogin'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onLogin(p0);
        }
      });
  }

  /**
   * Clears the five view fields; the three click listeners stay attached.
   */
  public static void reset(LoginActivity target) {
    target.ll_main = null;
    target.tv_title = null;
    target.tv_right = null;
    target.et_username = null;
    target.et_password = null;
  }
}
