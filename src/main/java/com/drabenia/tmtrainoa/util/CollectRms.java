package com.drabenia.tmtrainoa.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, kept in SharedPreferences.
 */
public class CollectRms {

	private final SharedPreferences preferences;

	public CollectRms(Context context) {
		preferences = context.getSharedPreferences("tmtrainoa", Context.MODE_PRIVATE);
	}

	public void saveData(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	/** The string stored under key, or null. */
	public String loadData(String key) {
		return preferences.getString(key, null);
	}

	public void saveConfigData(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}

	/** The flag stored under key, or false. */
	public boolean loadConfigData(String key) {
		return preferences.getBoolean(key, false);
	}
}
