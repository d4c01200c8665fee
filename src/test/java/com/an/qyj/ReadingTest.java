/*
 * Exercises reading features end to end against StubServer. It covers opening a source's list page
 * and an article from it, searching by hot word and by typed word, and adding and removing a
 * favourite. It also covers listing favourites and the refusals shown when logged out. Helpers
 * open H5Activity with a url extra, read the favourite icon's resource id and type a search word
 * followed by Enter.
 */
package com.an.qyj;

import static com.an.qyj.AccountTest.logIn;
import static com.an.qyj.AccountTest.next;
import static com.an.qyj.AccountTest.registerAndLogIn;
import static com.an.qyj.TestSupport.clickItem;
import static com.an.qyj.TestSupport.fetch;
import static com.an.qyj.TestSupport.idle;
import static com.an.qyj.TestSupport.titles;
import static com.an.qyj.TestSupport.waitFor;
import static com.an.qyj.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.an.qyj.activity.CollectActivity;
import com.an.qyj.activity.H5Activity;
import com.an.qyj.activity.LoginActivity;
import com.an.qyj.activity.SearchActivity;
import com.an.qyj.constants.AppURL;
import com.an.qyj.model.SearchModel;
import com.an.qyj.stub.StubServer;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

	@Before
	public void startServers() throws Exception {
		StubServer.start();
	}

	private static H5Activity openArticle(String url) {
		// The address to load is passed to H5Activity in the "url" extra.
		return Robolectric.buildActivity(H5Activity.class, new Intent().putExtra("url", url)).setup().get();
	}

	private static int icon(H5Activity h5) {
		ImageView button = h5.findViewById(R.id.iv_collection);
		// Robolectric records which drawable resource the icon was created from, so tests compare
		// resource ids instead of images.
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	private static SearchActivity openSearch() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tv_search).performClick();
		return next(main, SearchActivity.class);
	}

	private static void type(SearchActivity search, String word) {
		EditText field = search.findViewById(R.id.et_search);
		field.setText(word);
		// Only the key-down Enter event is sent, and the search is expected to start on it.
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
	}

	@Test
	public void sourceOpensItsListPageWhoseLinksOpenArticles() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Position 3 is the fourth source; its list page URL carries sid, then type, in the query.
		clickItem(main.findViewById(R.id.lv_find), 3);
		H5Activity list = next(main, H5Activity.class);
		WebView webView = list.findViewById(R.id.WebView);
		String listUrl = AppURL.MAIN_URL + "?sid=55a4ad759a918f2310ab073e&type=e";
		assertEquals(listUrl, shadowOf(webView).getLastLoadedUrl());

		// Fetches the page HTML and takes the first openUrlListener.openUrl('...') call as the
		// link the page would follow.
		Matcher link = Pattern.compile("openUrlListener.openUrl\\('([^']+)'\\)").matcher(fetch(listUrl));
		assertTrue(link.find());
		assertEquals(AppURL.ROOT + "yilan_article?url=cyj01", link.group(1));
		// The JavaScript bridge object registered on the WebView is invoked by reflection, as the
		// page script would call it. setAccessible lets the call go through when the object's
		// class is not public.
		Object listener = shadowOf(webView).getJavascriptInterface("openUrlListener");
		Method openUrl = listener.getClass().getMethod("openUrl", String.class);
		openUrl.setAccessible(true);
		openUrl.invoke(listener, link.group(1));

		H5Activity article = next(list, H5Activity.class);
		String articleUrl = shadowOf((WebView) article.findViewById(R.id.WebView)).getLastLoadedUrl();
		assertTrue(fetch(articleUrl).contains("冰岛环岛游记"));
	}

	@Test
	public void searchListsMatchesAndOpensOne() throws Exception {
		SearchActivity search = openSearch();
		ListView results = search.findViewById(R.id.lv_list);
		clickItem(search.findViewById(R.id.gv_hot_keyword), 5);
		// Position 5 of the hot word grid runs a search that is answered with two results.
		waitFor(() -> results.getAdapter().getCount() == 2);
		idle();
		assertEquals(Arrays.asList("冰岛环岛游记 十天看极光", "京都红叶游记 寺院与小巷"), titles(results));

		type(search, "自由行");
		// The list still holds the two earlier rows, so the wait checks the first title for the
		// new word instead of the count.
		waitFor(() -> ((SearchModel.SearchData) results.getAdapter().getItem(0)).getTitle().contains("自由行"));
		idle();
		assertEquals(Arrays.asList("曼谷五日自由行 机票加酒店两千元起", "大理丽江八日自由行攻略"), titles(results));
		// Results replace the hot word section, which is hidden.
		assertEquals(View.GONE, search.findViewById(R.id.ll_hotwork_layout).getVisibility());
		clickItem(results, 1);
		Intent intent = shadowOf(search).getNextStartedActivity();
		// Clicking row 1 starts the article screen with the detail URL built from that result's
		// url value.
		assertEquals(AppURL.SEARCH_DETIAL_URL + "?url=qyw02", intent.getStringExtra("url"));
	}

	@Test
	public void searchWithoutWordOrMatchShowsHotWords() throws Exception {
		SearchActivity search = openSearch();
		// A blank word is refused at once with a toast, without any request.
		type(search, " ");
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

		type(search, "火星");
		// A word with no matches brings back the hot words and hides the result list.
		waitForToast("搜索内容为空");
		assertEquals(View.VISIBLE, search.findViewById(R.id.ll_hotwork_layout).getVisibility());
		assertEquals(View.GONE, search.findViewById(R.id.lv_list).getVisibility());

		type(search, "促销");
		waitFor(() -> search.findViewById(R.id.lv_list).getVisibility() == View.VISIBLE);
		search.findViewById(R.id.tv_cancel).performClick();
		assertEquals("", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
		assertEquals(View.VISIBLE, search.findViewById(R.id.ll_hotwork_layout).getVisibility());
	}

	@Test
	public void favouriteButtonAddsThenRemovesTheArticle() throws Exception {
		String username = "reader" + System.nanoTime();
		registerAndLogIn(username);
		H5Activity h5 = openArticle(AppURL.SEARCH_DETIAL_URL + "?url=zk02");
		// A logged-in user first sees the not-yet-collected icon for this article.
		assertEquals(R.drawable.ic_collecting, icon(h5));

		h5.findViewById(R.id.iv_collection).performClick();
		waitForToast("收藏成功");
		assertEquals(R.drawable.ic_collected, icon(h5));
		// A second screen for the same article shows it as collected, so the state outlives the
		// first screen.
		assertEquals(R.drawable.ic_collected, icon(openArticle(AppURL.SEARCH_DETIAL_URL + "?url=zk02")));

		// Emptying the app's local favourites list and logging in again shows that login reloads
		// them from the server.
		MyApp.getCollected_list().clear();
		logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), username, "secret");
		waitFor(() -> MyApp.getCollected_list().contains("zk02"));

		h5.findViewById(R.id.iv_collection).performClick();
		// The same button now removes the article and restores the original icon.
		waitForToast("已取消收藏");
		assertEquals(R.drawable.ic_collecting, icon(h5));
	}

	@Test
	public void myFavouritesListsTheUsersArticlesAndOpensThem() throws Exception {
		MainActivity main = registerAndLogIn("collector" + System.nanoTime()).get();
		openArticle(AppURL.SEARCH_DETIAL_URL + "?url=qyw01").findViewById(R.id.iv_collection).performClick();
		waitForToast("收藏成功");

		main.findViewById(R.id.tv_settings).performClick();
		idle();
		// Settings row 0 opens the favourites screen.
		clickItem(main.findViewById(R.id.lv_settings), 0);
		CollectActivity collect = next(main, CollectActivity.class);
		ListView list = collect.findViewById(R.id.lv_collection);
		// The list fills asynchronously, so the wait is on its row count.
		waitFor(() -> list.getAdapter().getCount() == 1);
		idle();
		assertEquals(Arrays.asList("会员福利 免费领取旅行保险"), titles(list));

		clickItem(list, 0);
		H5Activity article = next(collect, H5Activity.class);
		// An article opened from favourites loads ARTICLE_URL with its url value and shows the
		// collected icon.
		assertEquals(AppURL.ARTICLE_URL + "?url=qyw01", shadowOf((WebView) article.findViewById(R.id.WebView)).getLastLoadedUrl());
		assertEquals(R.drawable.ic_collected, icon(article));
		assertTrue(fetch(AppURL.ARTICLE_URL + "?url=qyw01").contains("会员福利"));
	}

	@Test
	public void loggedOutUserCanNeitherCollectNorListFavourites() {
		openArticle(AppURL.SEARCH_DETIAL_URL + "?url=zk01").findViewById(R.id.iv_collection).performClick();
		// While logged out, the collect button only shows a toast, and opening the favourites
		// screen shows a toast with its own text.
		assertEquals("您未登录，请先登录", ShadowToast.getTextOfLatestToast());

		Robolectric.buildActivity(CollectActivity.class).setup();
		assertEquals("您还未登录，请先登录", ShadowToast.getTextOfLatestToast());
	}
}
