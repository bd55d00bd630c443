/*
 * Reaches the main screen through a real login using LoginActivityTest's helpers, then tries each
 * menu entry against the test server. The tests cover the scheduling list and its detail screen,
 * the trip counts in date order with their total, the irregular counts, the no-data toast and the
 * network-error toast. A last test checks the popup's hideView on its own.
 */
package com.drabenia.tmtrainoa.activity;

import static com.drabenia.tmtrainoa.TestServer.awaitToast;
import static com.drabenia.tmtrainoa.TestServer.lastToast;
import static com.drabenia.tmtrainoa.activity.LoginActivityTest.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drabenia.tmtrainoa.TestServer;
import com.drabenia.tmtrainoa.shenzhen.R;
import com.drabenia.tmtrainoa.view.CustemPopupWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The popup's item views in menu order; pickFromMenu indexes them from 1.
	 */
	private static final int[] ITEMS = { R.id.dialog_chat_item1, R.id.dialog_chat_item2,
			R.id.dialog_chat_item3, R.id.dialog_chat_item4 };

	@After
	public void stopServer() {
		TestServer.stop();
	}

	/** Logs in, opens the main screen's menu and picks item (1 to 4); gives the intent it starts. */
	static Intent pickFromMenu(int item) throws Exception {
		Intent main = awaitStarted(LoginActivityTest.logIn("2001", "old-pw", false));
		// The login's recorded intent is used to build MainActivity, because Robolectric records
		// started activities without launching them.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		assertEquals("工号: 2001", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
		activity.findViewById(R.id.btnSetting).performClick();
		// Robolectric's application shadow keeps the last popup shown.
		PopupWindow menu = shadowOf(activity.getApplication()).getLatestPopupWindow();
		assertTrue(menu.isShowing());
		menu.getContentView().findViewById(ITEMS[item - 1]).performClick();
		assertFalse(menu.isShowing());
		// The query's answer arrives as the next started intent, which carries the result.
		return awaitStarted(activity);
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// Checks the target class before building, so a wrong menu-to-screen pairing fails here.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static String rowText(ListView list, int row, int id) {
		// Builds a row straight from the adapter, with no layout or scrolling needed.
		View view = list.getAdapter().getView(row, null, list);
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheSchedulingListAndItsDetail() throws Exception {
		TestServer.start("1.0");
		FormListActivity0 screen = open(FormListActivity0.class, pickFromMenu(1));
		ListView list = (ListView) screen.findViewById(R.id.form_list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("B7", rowText(list, 0, R.id.form_item_line));
		assertEquals("05:50", rowText(list, 0, R.id.form_item_planned_time));

		// Row 1 has no driver fields, and the detail screen shows 暂无 for each of them.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		FormListActivity0Detail detail = open(FormListActivity0Detail.class,
				shadowOf(screen).getNextStartedActivity());
		String text = ((TextView) detail.findViewById(R.id.textView1)).getText().toString();
		assertTrue(text, text.contains("线路号: B8") && text.contains("早班司机工号: 暂无")
				&& text.contains("晚班司机姓名: 暂无"));
		// doClick(null) closes the screen.
		detail.doClick(null);
		assertTrue(detail.isFinishing());
		screen.doClick(null);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void showsTheTripCountsByDateWithTheirTotal() throws Exception {
		TestServer.start("1.0");
		FormListActivity1 screen = open(FormListActivity1.class, pickFromMenu(2));
		ListView list = (ListView) screen.findViewById(R.id.form_list);
		// The footer is excluded from the count, leaving three data rows.
		assertEquals(3, list.getAdapter().getCount() - list.getFooterViewsCount());
		// Rows come out in date order, though the server lists them in another order.
		assertEquals("2026-12-01", rowText(list, 0, R.id.form_item_date));
		assertEquals("2026-12-02", rowText(list, 1, R.id.form_item_date));
		assertEquals("1.5", rowText(list, 1, R.id.form_item_busCount));
		// The total is 4 + 6 + 1.5 = 11.5, so fractional trip counts are kept both in the rows and
		// in the sum.
		assertEquals("11.5", ((TextView) screen.findViewById(R.id.bustotal)).getText().toString());
	}

	@Test
	public void showsTheIrregularCounts() throws Exception {
		TestServer.start("1.0");
		FormListActivity2 screen = open(FormListActivity2.class, pickFromMenu(3));
		ListView list = (ListView) screen.findViewById(R.id.form_list);
		assertEquals(2, list.getAdapter().getCount());
		// An M_CNT of 3 is shown as 3.0.
		assertEquals("3.0", rowText(list, 0, R.id.form_item_delayOrLateCount));
		screen.doClick(null);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void emptyAnswersAndFailuresToast() throws Exception {
		// Every list is empty; the users entry keeps the login working.
		TestServer.startWith("{\"users\":{\"2001\":\"old-pw\"},\"scheduling\":[],\"busInfo\":[],\"irregular\":[]}");
		// Each empty answer still opens its screen, which shows the no-data toast.
		open(FormListActivity0.class, pickFromMenu(1));
		assertEquals("未查询到相关数据", lastToast());
		open(FormListActivity1.class, pickFromMenu(2));
		assertEquals("未查询到相关数据", lastToast());
		open(FormListActivity2.class, pickFromMenu(3));
		assertEquals("未查询到相关数据", lastToast());

		// Built without an intent, so the name extra is absent; only the failure path is tested
		// here.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestServer.stop();
		// Calling the menu callback directly skips the popup.
		main.onItem1Click();
		assertEquals("网络链接错误", awaitToast());
	}

	@Test
	public void hideViewHidesOneItem() {
		CustemPopupWindow menu = new CustemPopupWindow(RuntimeEnvironment.getApplication(), 100, 100,
				new String[] { "a", "b", "c", "d" });
		// Showing the popup first runs BasePopupWindow's one-time initViews, initEvents and init.
		menu.showAtLocation(new View(RuntimeEnvironment.getApplication()), 0, 0, 0);
		// Index 1 is the second item, and only it is expected to become GONE.
		menu.hideView(1);
		for (int i = 0; i < ITEMS.length; i++) {
			assertEquals(i == 1 ? View.GONE : View.VISIBLE, menu.findViewById(ITEMS[i]).getVisibility());
		}
	}
}
