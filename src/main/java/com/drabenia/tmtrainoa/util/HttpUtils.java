package com.drabenia.tmtrainoa.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the app's form-encoded POSTs off the UI thread, one at a time in the order they were
 * posted, and answers on the UI thread.
 */
public class HttpUtils {

	private static HttpUtils instance;

	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static synchronized HttpUtils getSington(Context context) {
		if (instance == null) {
			instance = new HttpUtils();
		}
		return instance;
	}

	/**
	 * Calls onStart() at once, then onSuccess(the answer's text), or onFailure(error, HTTP status
	 * or 0, message) for an I/O error or an error status, on the UI thread.
	 */
	public void post(final String url, final AjaxParams params, final AjaxCallBack<? super String> callBack) {
		callBack.onStart();
		executor.execute(new Runnable() {

			@Override
			public void run() {
				int status = 0;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setConnectTimeout(10000);
					connection.setReadTimeout(20000);
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded; charset=UTF-8");
					try (OutputStream out = connection.getOutputStream()) {
						out.write(params.getParamString().getBytes(StandardCharsets.UTF_8));
					}
					status = connection.getResponseCode();
					if (status >= 400) {
						throw new IOException("HTTP " + status);
					}
					final String text = read(connection.getInputStream());
					handler.post(new Runnable() {

						@Override
						public void run() {
							callBack.onSuccess(text);
						}
					});
				} catch (final IOException e) {
					final int errorNo = status;
					handler.post(new Runnable() {

						@Override
						public void run() {
							callBack.onFailure(e, errorNo, e.getMessage());
						}
					});
				}
			}
		});
	}

	private static String read(InputStream in) throws IOException {
		try (InputStream input = in) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = input.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		}
	}
}
