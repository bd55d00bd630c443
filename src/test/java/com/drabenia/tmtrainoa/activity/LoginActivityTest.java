/*
 * Drives LoginActivity against a local test server that each test starts through TestServer and
 * that is stopped after it. The tests cover a remembered login, the update offer, version
 * comparison, empty fields, a wrong password, an unremembered login, network failure and the clear
 * icon. HttpUtils runs requests one at a time on one thread, so answers arrive in send order.
 * MainActivityTest reuses logIn and awaitStarted to reach the main screen.
 */
package com.drabenia.tmtrainoa.activity;

import static com.drabenia.tmtrainoa.TestServer.awaitToast;
import static com.drabenia.tmtrainoa.TestServer.idleUntil;
import static com.drabenia.tmtrainoa.TestServer.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.drabenia.tmtrainoa.TestServer;
import com.drabenia.tmtrainoa.shenzhen.R;
import com.drabenia.tmtrainoa.view.ClearEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@After
	public void stopServer() {
		// Stopping here keeps one test's server off the port the next test starts on.
		TestServer.stop();
	}

	/** Starts the login screen as the launcher does and logs in. */
	static LoginActivity logIn(String name, String password, boolean remember) {
		// setup runs create, start and resume, so the update check the screen makes on start is
		// queued before the login request.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.user_name)).setText(name);
		((EditText) login.findViewById(R.id.user_psw)).setText(password);
		((CheckBox) login.findViewById(R.id.login_remember_pass)).setChecked(remember);
		// The click returns before any answer arrives; callers wait with awaitToast or
		// awaitStarted.
		login.findViewById(R.id.login_btn).performClick();
		return login;
	}

	static Intent awaitStarted(android.app.Activity activity) throws InterruptedException {
		// peek leaves the intent queued so the next line can take it; the wait fails after
		// TestServer's 10-second limit.
		idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Opens the login screen and asserts that its update check showed no dialog. */
	static void assertNoUpdateOffered(String version) throws InterruptedException {
		// Clears dialogs from earlier openings so only this screen's dialogs are checked.
		ShadowDialog.reset();
		// requests go out in order: the wrong login's answer comes after the update check's
		logIn("2001", "wrong", false);
		assertEquals("密码错误", awaitToast());
		// ProgressDialog is itself an AlertDialog subclass, so the check requires ProgressDialog
		// rather than excluding AlertDialog; the version string is the failure message.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertTrue(version, dialog instanceof ProgressDialog);
		}
	}

	@Test
	public void logsInAndRemembersTheUser() throws Exception {
		TestServer.start("1.0");
		LoginActivity login = logIn("2001", "old-pw", true);

		// A successful login starts MainActivity with the number as its "name" extra, closes the
		// login screen and sets the push alias to the same number.
		Intent main = awaitStarted(login);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals("2001", main.getStringExtra("name"));
		assertTrue(login.isFinishing());
		assertEquals("2001", JPushInterface.getAlias());

		// A fresh screen filled with both fields shows that remember=true stored them.
		LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("2001", ((TextView) next.findViewById(R.id.user_name)).getText().toString());
		assertEquals("old-pw", ((TextView) next.findViewById(R.id.user_psw)).getText().toString());
	}

	@Test
	public void aNewerVersionOffersTheDownload() throws Exception {
		TestServer.start("1.1");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Server version 1.1 is newer than the installed one, so an AlertDialog with the upgrade
		// title and the server's description must appear.
		idleUntil(() -> ShadowDialog.getLatestDialog() != null);

		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("版本升级", shadowOf(dialog).getTitle().toString());
		assertEquals("新版说明", shadowOf(dialog).getMessage().toString());
		// Confirming opens the server's download link with ACTION_VIEW.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent download = awaitStarted(login);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://127.0.0.1/app.apk", download.getDataString());
	}

	@Test
	public void anEqualOrNothingVersionOffersNoUpdate() throws Exception {
		// The test expects no offer for an equal version or for one with a non-numeric part, even
		// though 9.9 alone would be higher.
		for (String version : new String[] { "1.0", "9.9-nothing" }) {
			TestServer.start(version);
			assertNoUpdateOffered(version);
		}
	}

	@Test
	public void versionsCompareByNumberInEachPart() throws Exception {
		// Sets the installed versionName directly in Robolectric's package manager so the
		// comparison can be controlled.
		PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		installed.versionName = "1.9";
		// 1.9 against 1.10: part by part, 10 > 9, so an offer must appear, though a text
		// comparison would rank 1.10 below 1.9.
		TestServer.start("1.10");
		Robolectric.buildActivity(LoginActivity.class).setup();
		idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

		// Reversed: 1.10 installed and 1.9 on the server, so no offer.
		installed.versionName = "1.10";
		TestServer.start("1.9");
		assertNoUpdateOffered("1.9");
	}

	@Test
	public void emptyFieldsShakeAndToast() {
		// No server is started; the empty-field checks toast before any request is sent.
		LoginActivity login = logIn("", "", false);
		assertNotNull(login.findViewById(R.id.user_name).getAnimation());
		// With both fields empty, only the number field shakes.
		assertNull(login.findViewById(R.id.user_psw).getAnimation());
		assertEquals("工号不能为空!", lastToast());

		// A password of one space is refused the same way as an empty one.
		login = logIn("2001", " ", false);
		assertNotNull(login.findViewById(R.id.user_psw).getAnimation());
		assertEquals("密码不能为空!", lastToast());
	}

	@Test
	public void refusedUnrememberedAndFailedLogins() throws Exception {
		TestServer.start("1.0");
		LoginActivity login = logIn("2001", "wrong", true);
		assertEquals("密码错误", awaitToast());
		assertFalse(login.isFinishing());
		assertNull(shadowOf(login).getNextStartedActivity());

		// The next screen's number field is empty: nothing stays stored after a refused remembered
		// login followed by an unremembered one.
		awaitStarted(logIn("2001", "old-pw", false));
		LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("", ((TextView) next.findViewById(R.id.user_name)).getText().toString());

		// With the server stopped, the connection fails and the network-error toast appears.
		TestServer.stop();
		logIn("2001", "old-pw", false);
		assertEquals("网络链接错误", awaitToast());
	}

	@Test
	public void theClearIconEmptiesTheField() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		ClearEditText name = (ClearEditText) login.findViewById(R.id.user_name);
		// The right drawable is the clear icon, null while the field is empty.
		assertNull(name.getCompoundDrawables()[2]);
		name.setText("2001");
		assertNotNull(name.getCompoundDrawables()[2]);

		long now = SystemClock.uptimeMillis();
		// x = 0 is at the left edge, outside the icon column, so the text stays.
		name.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 5, 0));
		assertEquals("2001", name.getText().toString());
		// width - 1 falls within the right padding that holds the icon.
		name.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, name.getWidth() - 1, 5, 0));
		assertEquals("", name.getText().toString());
		assertNull(name.getCompoundDrawables()[2]);
	}
}
