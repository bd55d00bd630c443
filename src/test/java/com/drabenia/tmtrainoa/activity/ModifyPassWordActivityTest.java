/*
 * Robolectric tests for the password-change screen, each opened through
 * MainActivityTest.pickFromMenu(4) against a TestServer started with "1.0" and stopped after every
 * test. confirm types the new password and its repeat and presses confirm. The tests check the
 * toast, whether the screen finishes and, after a change, which password the server accepts at
 * login. Checks of the fields are read at once with lastToast, while answers that depend on the
 * server are waited for with awaitToast.
 */
package com.drabenia.tmtrainoa.activity;

import static com.drabenia.tmtrainoa.TestServer.awaitToast;
import static com.drabenia.tmtrainoa.TestServer.lastToast;
import static com.drabenia.tmtrainoa.activity.LoginActivityTest.awaitStarted;
import static com.drabenia.tmtrainoa.activity.LoginActivityTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.drabenia.tmtrainoa.TestServer;
import com.drabenia.tmtrainoa.shenzhen.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModifyPassWordActivityTest {

	@After
	public void stopServer() {
		TestServer.stop();
	}

	/**
	 * Fills both fields before the click, so each call sees only the two values passed. It returns
	 * the same screen so it can wrap openFromMenu().
	 */
	static ModifyPassWordActivity confirm(ModifyPassWordActivity screen, String password, String again) {
		((EditText) screen.findViewById(R.id.user_newpassword)).setText(password);
		((EditText) screen.findViewById(R.id.user_confirm_password)).setText(again);
		screen.findViewById(R.id.confirm_btn).performClick();
		return screen;
	}

	static ModifyPassWordActivity openFromMenu() throws Exception {
		return MainActivityTest.open(ModifyPassWordActivity.class, MainActivityTest.pickFromMenu(4));
	}

	@Test
	public void changesThePasswordOfTheLoggedInUser() throws Exception {
		TestServer.start("1.0");
		ModifyPassWordActivity screen = confirm(openFromMenu(), "new-pw", "new-pw");
		// Success must close the screen as well as show the toast.
		assertEquals("密码修改成功", awaitToast());
		assertTrue(screen.isFinishing());

		// The old password is now refused with "密码错误", so the server kept the new one.
		logIn("2001", "old-pw", false);
		assertEquals("密码错误", awaitToast());
		assertNotNull(awaitStarted(logIn("2001", "new-pw", false)));
	}

	@Test
	public void checksTheFieldsBeforeSending() throws Exception {
		TestServer.start("1.0");
		ModifyPassWordActivity screen = openFromMenu();
		// An empty new password is reported first and an animation is set on that field; an empty
		// repeat gets its own toast and its own field animated.
		confirm(screen, "", "x");
		assertEquals("新密码不能为空!", lastToast());
		assertNotNull(screen.findViewById(R.id.user_newpassword).getAnimation());
		confirm(screen, "x", "");
		assertEquals("再次输入的新密码不能为空!", lastToast());
		assertNotNull(screen.findViewById(R.id.user_confirm_password).getAnimation());
		// A mismatch is checked only by its toast; no animation is asserted.
		confirm(screen, "x", "y");
		assertEquals("再次输入的新密码与之前输入的不一致!", lastToast());

		// With the server gone, input that passes the checks reaches the request, which fails with
		// "网络请求错误", and the screen stays open.
		TestServer.stop();
		confirm(screen, "x", "x");
		assertEquals("网络请求错误", awaitToast());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void backAndCancelClose() throws Exception {
		TestServer.start("1.0");
		ModifyPassWordActivity screen = openFromMenu();
		screen.findViewById(R.id.btn_back).performClick();
		assertTrue(screen.isFinishing());
		// A fresh screen is opened because the first one is already finishing.
		screen = openFromMenu();
		screen.findViewById(R.id.cancle_btn).performClick();
		assertTrue(screen.isFinishing());
	}
}
