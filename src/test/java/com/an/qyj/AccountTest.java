/*
 * Drives registration and login through the real screens against StubServer, which is started
 * before each test. The helpers fill fields by id, click the buttons and follow the activities
 * that get started. registerAndLogIn goes from the main screen to login and then to register,
 * waits for the success toasts, lets the delayed finishes run and resumes the main screen. The
 * tests check the saved login state and the shown name, then the refusals for empty fields, a
 * taken name and a wrong password.
 */
package com.an.qyj;

import static com.an.qyj.TestSupport.idle;
import static com.an.qyj.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.an.qyj.activity.LoginActivity;
import com.an.qyj.activity.RegisterActivity;
import com.an.qyj.stub.StubServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void startServers() throws Exception {
		StubServer.start();
	}

	/** Opens the activity that the given one started last. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity consumes the intent, so a second call sees the next activity
		// started after it.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup takes the activity through creation to a resumed, visible state.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void fill(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void register(RegisterActivity register, String username, String password) {
		fill(register, R.id.et_nickname, "nick");
		fill(register, R.id.et_username, username);
		fill(register, R.id.et_password, password);
		register.findViewById(R.id.btn_register).performClick();
	}

	static void logIn(LoginActivity login, String username, String password) {
		fill(login, R.id.et_username, username);
		fill(login, R.id.et_password, password);
		login.findViewById(R.id.btn_login).performClick();
	}

	/** Registers a new user and logs in through the app's screens; returns the main screen. */
	static ActivityController<MainActivity> registerAndLogIn(String username) throws Exception {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// Reaches LoginActivity only while logged out, since onLogin opens it only then.
		main.get().findViewById(R.id.tv_right).performClick();
		LoginActivity login = next(main.get(), LoginActivity.class);
		login.findViewById(R.id.tv_right).performClick();
		RegisterActivity register = next(login, RegisterActivity.class);

		register(register, username, "secret");
		waitForToast("注册成功");
		// Advances the main looper's clock by 1.5 seconds so the register screen's delayed finish
		// has run before the check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(register.isFinishing());

		// Reuses the login screen opened earlier, which stayed open under the register screen.
		logIn(login, username, "secret");
		waitForToast("登录成功");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(login.isFinishing());
		// Pausing and resuming runs onResume, whose judgeLogin puts the saved user name on
		// tv_right.
		main.pause().resume();
		return main;
	}

	@Test
	public void registeredUserLogsInAndMainScreenShowsTheName() throws Exception {
		// nanoTime gives each run a new name, so registration is not refused as taken.
		String username = "user" + System.nanoTime();
		MainActivity main = registerAndLogIn(username).get();

		assertTrue(MyApp.getSpUtil().getSPInfoBoolean("isLogin"));
		assertFalse(MyApp.getSpUtil().getInfoString("token").isEmpty());
		assertEquals(username, ((TextView) main.findViewById(R.id.tv_right)).getText().toString());
	}

	@Test
	public void registrationAndLogInRefuseBadInput() throws Exception {
		String username = "taken" + System.nanoTime();
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// Empty fields are refused locally, so the toast is there without waiting.
		register.findViewById(R.id.btn_register).performClick();
		assertEquals("请将内容填写完整", ShadowToast.getTextOfLatestToast());

		register(register, username, "secret");
		waitForToast("注册成功");
		// Registering the same name again must get the answer that the name already exists.
		register(register, username, "other");
		waitForToast("用户名已存在");

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// An empty password is refused before any request is sent.
		logIn(login, username, "");
		assertEquals("请将内容填写完整", ShadowToast.getTextOfLatestToast());
		logIn(login, username, "wrong");
		waitForToast("用户名或密码错误");
		// After the wrong-password reply, both fields are expected to be cleared and no login
		// saved.
		idle();
		assertEquals("", ((EditText) login.findViewById(R.id.et_username)).getText().toString());
		assertEquals("", ((EditText) login.findViewById(R.id.et_password)).getText().toString());
		assertFalse(MyApp.getSpUtil().getSPInfoBoolean("isLogin"));
	}
}
