/*
 * Checks MainActivity's two tabs under Robolectric. At start, the Find tab shows four sources and
 * the right label reads the logged-out text. The Settings tab lists three entries, and the Find
 * list is still present after the activity is recreated.
 */
package com.an.qyj;

import static com.an.qyj.TestSupport.idle;
import static com.an.qyj.TestSupport.titles;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void opensOnFindWithFourSourcesAndSettingsTabShowsItsEntries() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Fragment commits are applied later on the main thread, so the list is read only after
		// this call.
		idle();
		assertEquals("发现", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("登录", ((TextView) activity.findViewById(R.id.tv_right)).getText().toString());
		assertEquals(Arrays.asList("白菜价旅游", "穷游折扣", "穷游网", "蝉游记"),
				titles((ListView) activity.findViewById(R.id.lv_find)));

		activity.findViewById(R.id.tv_settings).performClick();
		idle();
		assertEquals("设置", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
		assertEquals(Arrays.asList("我的收藏", "清除缓存", "意见反馈"),
				titles((ListView) activity.findViewById(R.id.lv_settings)));
	}

	@Test
	public void tabsRecreatedByTheSystemStillWork() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.get().findViewById(R.id.tv_settings).performClick();
		idle();
		// Each recreate runs onCreate again, and onCreate opens the Find tab whichever tab was
		// chosen before.
		controller.recreate();
		idle();
		MainActivity activity = controller.recreate().get();
		idle();
		assertEquals(Arrays.asList("白菜价旅游", "穷游折扣", "穷游网", "蝉游记"),
				titles((ListView) activity.findViewById(R.id.lv_find)));
	}
}
