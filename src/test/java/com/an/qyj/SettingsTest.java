/*
 * Robolectric tests that open the settings screen from MainActivity and check its three actions:
 * logging out, clearing the image cache, and sending feedback to the in-memory StubServer. Each
 * test builds a fresh MainActivity through openSettings. Login state is written to the app's
 * shared-preference helper before the screen is opened, because what the screen shows depends on
 * that state.
 */
package com.an.qyj;

import static com.an.qyj.AccountTest.next;
import static com.an.qyj.TestSupport.clickItem;
import static com.an.qyj.TestSupport.idle;
import static com.an.qyj.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.an.qyj.activity.OpinionActivity;
import com.an.qyj.stub.StubServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Drains the main looper after the click so that work posted by the tab switch has run before
	 * callers query the settings views.
	 */
	private static MainActivity openSettings() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tv_settings).performClick();
		idle();
		return main;
	}

	@Test
	public void logOutHidesTheEntryAndMainScreenOffersLogIn() {
		// With no login stored, the logout row starts hidden.
		assertEquals(View.GONE, openSettings().findViewById(R.id.ll_logout).getVisibility());

		MyApp.getSpUtil().setSPInfoBoolean("isLogin", true);
		MyApp.getSpUtil().setSPInfoString("username", "alice");
		// A new activity is built so that the login just stored is the state the settings screen
		// sees.
		MainActivity main = openSettings();
		assertEquals("alice", ((TextView) main.findViewById(R.id.tv_right)).getText().toString());
		assertEquals(View.VISIBLE, main.findViewById(R.id.viewLines).getVisibility());

		main.findViewById(R.id.ll_logout).performClick();
		// The toast, preference and views are checked right after the click with no idling, so the
		// logout must take effect synchronously.
		assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
		assertFalse(MyApp.getSpUtil().getSPInfoBoolean("isLogin"));
		assertEquals(View.GONE, main.findViewById(R.id.ll_logout).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.viewLines).getVisibility());
		assertEquals("登录", ((TextView) main.findViewById(R.id.tv_right)).getText().toString());
	}

	@Test
	public void clearCacheEmptiesTheCacheFolderThenSaysSo() throws Exception {
		MainActivity main = openSettings();
		File dir = new File(main.getCacheDir(), "picasso-cache");
		// The file sits inside a subfolder, so an empty cache directory afterwards shows that
		// nested content and the folder itself were removed.
		assertTrue(dir.mkdirs() && new File(dir, "image").createNewFile());

		clickItem(main.findViewById(R.id.lv_settings), 1);
		assertEquals(0, main.getCacheDir().list().length);
		// No toast has appeared yet because the message is posted with a delay. Advancing the
		// looper clock by one second makes it show.
		assertNull(ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("缓存清理完毕", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackReachesTheServerAndClosesButEmptyTextIsNotSent() throws Exception {
		StubServer.start();
		MainActivity main = openSettings();
		clickItem(main.findViewById(R.id.lv_settings), 2);
		OpinionActivity opinion = next(main, OpinionActivity.class);
		// StubServer keeps its opinions for the whole JVM, so the test records the count before
		// submitting and then checks for an increase of exactly one.
		int sent = StubServer.opinions().size();

		opinion.findViewById(R.id.btn_submit).performClick();
		assertEquals("请将内容填写完整", ShadowToast.getTextOfLatestToast());

		// The nanoTime suffix makes the text unique, so contains() matches this run's submission
		// and not one from an earlier test.
		String text = "希望增加更多海岛线路 " + System.nanoTime();
		((EditText) opinion.findViewById(R.id.et_content)).setText(text);
		opinion.findViewById(R.id.btn_submit).performClick();
		// The answer arrives from the stub server on another thread. waitForToast keeps running
		// the looper until the toast appears, for up to ten seconds.
		waitForToast("感谢您的反馈");
		assertTrue(opinion.isFinishing());
		assertEquals(sent + 1, StubServer.opinions().size());
		assertTrue(StubServer.opinions().contains(text));
	}
}
