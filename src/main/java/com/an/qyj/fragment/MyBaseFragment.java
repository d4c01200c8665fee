/*
 * Base fragment holding the inflated root view and a context that subclasses set.
 */
package com.an.qyj.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

public class MyBaseFragment extends Fragment {
	protected View rootView;
	protected Context mContext;
}
