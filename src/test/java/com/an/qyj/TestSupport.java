package com.an.qyj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

/** Drives the main looper, where the app's screens and its network answers run. */
final class TestSupport {

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// After ten seconds the test fails, and the message carries the latest toast, which shows
		// what the app reported instead.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out; latest toast: " + ShadowToast.getTextOfLatestToast());
			}
			idle();
			// The sleep gives the network threads time to post their answers before the next idle.
			Thread.sleep(20);
		}
	}

	/** Taps a row of a list on the screen, after letting it lay out. */
	static void clickItem(AdapterView<?> list, int position) {
		// Rows exist only after layout. getChildAt counts visible rows, so position is correct
		// only while the list shows its first row at the top.
		idle();
		list.performItemClick(list.getChildAt(position), position, position);
	}

	static void waitForToast(String text) throws InterruptedException {
		waitFor(() -> ShadowToast.showedToast(text));
	}

	/** What a server answers at the URL, as a WebView would load it. */
	static String fetch(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The tv_title texts of a list's rows on the screen. */
	static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<>();
		// Only rows laid out on screen are counted, not every adapter item.
		for (int i = 0; i < list.getChildCount(); i++) {
			titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
		}
		return titles;
	}
}
