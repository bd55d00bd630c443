// Stand-in for the push SDK (no registry serves it): no push service and no server; it only keeps
// the alias that the app gives it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	private static String alias;

	public static void setAlias(Context context, String newAlias, Object callback) {
		alias = newAlias;
	}

	public static String getAlias() {
		return alias;
	}
}
