/*
 * Answers whether the device has a connected network: getInstance puts the application context on
 * one shared instance, and isOnline asks the connectivity service about the active network.
 */
package com.belvinex.mobmatrixappwall.rest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has an active, connected network.
 */
public class AppStatus {

	private static AppStatus instance = new AppStatus();
	private Context context;

	public static AppStatus getInstance(Context context) {
		instance.context = context.getApplicationContext();
		return instance;
	}

	public boolean isOnline() {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network yields null, which counts as offline.
		return info != null && info.isConnected();
	}
}
