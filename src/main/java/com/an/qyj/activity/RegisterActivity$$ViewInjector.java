/*
 * Binds the views of a RegisterActivity to its fields and forwards clicks on the return icon and
 * the register button to onReturn and onRegister. inject looks up each id through the ButterKnife
 * finder against the given source, casts the view to the field's widget type and assigns it. reset
 * only nulls the five fields.
 */
package com.an.qyj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.an.qyj.R;

public class RegisterActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final RegisterActivity target, Object source)
  {
    // The description string names the field in the error the finder raises when the id is
    // missing, so a layout without activity_register fails here instead of leaving ll_main null.
    View view = finder.findRequiredView(source, R.id.activity_register, "field 'll_main'");
    target.ll_main = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = ((TextView)view);
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'et_nickname'");
    target.et_nickname = ((EditText)view);
    view = finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
    target.et_username = ((EditText)view);
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = ((EditText)view);
    // The return icon is not kept in a field; only its click is passed on to onReturn, together
    // with the clicked view.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onReturn'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onReturn(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onRegister'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onRegister(clicked);
      }
    });
  }
  
  /**
   * The click listeners set in inject stay attached to their views after this.
   */
  public static void reset(RegisterActivity target)
  {
    target.ll_main = null;
    target.tv_title = null;
    target.et_nickname = null;
    target.et_username = null;
    target.et_password = null;
  }
}
