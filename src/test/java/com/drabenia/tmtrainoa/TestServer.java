package com.drabenia.tmtrainoa;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.drabenia.tmtrainoa.shenzhen.R;

import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.function.BooleanSupplier;

import server.TrainOAServer;

/** Starts the server stand-in where the tests' trainoa.server points, and waits for answers. */
public final class TestServer {

	public static final String DATA = "{\"users\":{\"2001\":\"old-pw\"},"
			+ "\"scheduling\":[{\"PLANEXE_DATE\":\"2026-12-20\",\"LINE_NO\":\"B7\",\"LICENSE_TAG\":\"粤B00007\","
			+ "\"MOTORCARD_NO\":\"C3\",\"FIRST_BUS_TIME\":\"05:50\",\"OP_NO_AM\":\"2001\",\"OP_NAME_AM\":\"陈静\"},"
			+ "{\"PLANEXE_DATE\":\"2026-12-21\",\"LINE_NO\":\"B8\",\"LICENSE_TAG\":\"粤B00008\"}],"
			+ "\"busInfo\":[{\"INPUT_DATE\":\"2026-12-03\",\"LINE_NO\":\"B7\",\"BUS_NO_CHAR\":\"粤B00007\",\"TIMES\":4},"
			+ "{\"INPUT_DATE\":\"2026-12-01\",\"LINE_NO\":\"B7\",\"BUS_NO_CHAR\":\"粤B00007\",\"TIMES\":6},"
			+ "{\"INPUT_DATE\":\"2026-12-02\",\"LINE_NO\":\"B8\",\"BUS_NO_CHAR\":\"粤B00008\",\"TIMES\":1.5}],"
			+ "\"irregular\":[{\"M_DATE\":\"2026-12-02\",\"LINE_NO\":\"B8\",\"BUS_NO_CHAR\":\"粤B00008\",\"M_CNT\":3},"
			+ "{\"M_DATE\":\"2026-12-04\",\"LINE_NO\":\"B7\",\"BUS_NO_CHAR\":\"粤B00007\",\"M_CNT\":1}],"
			+ "\"app\":{\"APP_VERSION\":\"%s\",\"APP_DOWNLOAD\":\"http://127.0.0.1/app.apk\",\"APP_DESCRIPTION\":\"新版说明\"}}";

	private static TrainOAServer server;

	/** Starts the stand-in with DATA, the app's version entry set to version. */
	public static void start(String version) throws Exception {
		startWith(String.format(DATA, version));
	}

	public static void startWith(String json) throws Exception {
		stop();
		server = new TrainOAServer(URI.create(System.getProperty("trainoa.server")).getPort(), json);
	}

	public static void stop() {
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/** Runs the UI thread's tasks until done holds, as the answers come in. */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		shadowOf(Looper.getMainLooper()).idle();
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no answer in time");
			}
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The text of the latest toast, the app's own or a plain one, or null. */
	public static String lastToast() {
		Toast toast = ShadowToast.getLatestToast();
		View view = toast == null ? null : toast.getView();
		return view != null ? ((TextView) view.findViewById(R.id.toast_text)).getText().toString()
				: ShadowToast.getTextOfLatestToast();
	}

	/** Waits for a toast and gives its text. */
	public static String awaitToast() throws InterruptedException {
		final int shown = ShadowToast.shownToastCount();
		idleUntil(() -> ShadowToast.shownToastCount() > shown);
		return lastToast();
	}
}
