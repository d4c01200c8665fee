/*
 * Binds the search screen's input, result list, hot-word panel and hot-word grid to SearchActivity
 * fields, and forwards clicks on the back area and the cancel text to onReturn and onCancel. Each
 * id is required, so a layout lacking one fails inside inject. reset nulls the four fields but
 * leaves both listeners attached.
 */
package com.an.qyj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.an.qyj.R;

public class SearchActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final SearchActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = ((EditText)view);
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = ((ListView)view);
    // The layout id ll_hotwork_layout is bound to the field ll_hot_word; the names differ, so a
    // rename has to change both sides.
    view = finder.findRequiredView(source, R.id.ll_hotwork_layout, "field 'll_hot_word'");
    target.ll_hot_word = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.gv_hot_keyword, "field 'gv_keyword'");
    target.gv_keyword = ((GridView)view);
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onReturn'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onReturn(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onCancel(clicked);
      }
    });
  }
  
  public static void reset(SearchActivity target)
  {
    target.et_search = null;
    target.lv_list = null;
    target.ll_hot_word = null;
    target.gv_keyword = null;
  }
}
