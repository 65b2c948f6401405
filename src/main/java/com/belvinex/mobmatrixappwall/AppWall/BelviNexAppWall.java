package com.belvinex.mobmatrixappwall.AppWall;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.belvinex.mobmatrixappwall.model.Apps;
import com.belvinex.mobmatrixappwall.rest.urls.MyUrls;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The app wall: the list of apps under a key, fetched from the wall server and shown as cards.
 */
public class BelviNexAppWall {

	/**
	 * Filled on the fetch thread before the adapter gets it; entries are only ever added, never
	 * removed.
	 */
	private List<Apps> apps = new ArrayList<Apps>();
	/**
	 * Set by layout_recycle, and the setup's main-thread step uses it, so layout_recycle must run
	 * first.
	 */
	private RecyclerView recyclerView;

	/**
	 * Sets the wall up for the key: fetches its list off the main thread and shows it on the main
	 * thread. A failed fetch leaves the wall empty.
	 */
	public void BelviNexAppWall(final Activity activity, final String key) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL(MyUrls.wall + key + ".json");
					// The \\A delimiter matches only at the input's start, so next() returns the
					// whole body as one token.
					Scanner scanner = new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A");
					JSONArray list = new JSONArray(scanner.next());
					scanner.close();
					for (int i = 0; i < list.length(); i++) {
						JSONObject app = list.getJSONObject(i);
						// An icon's address may be relative to the list's.
						apps.add(new Apps(app.getString("app_name"),
								new URL(url, app.getString("app_icon")).toString()));
					}
				} catch (Exception e) {
					e.printStackTrace();
					// On failure no adapter is set; entries added before the failure stay in the
					// list.
					return;
				}
				// The RecyclerView may only be touched on the main thread, so the adapter is set
				// there.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						recyclerView.setAdapter(new MoreAppsAdapter(activity, apps));
					}
				});
			}
		}).start();
	}

	/**
	 * The layout that holds the wall's cards.
	 */
	public LinearLayout layout_recycle(Activity activity) {
		LinearLayout layout = new LinearLayout(activity);
		recyclerView = new RecyclerView(activity);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		layout.addView(recyclerView);
		return layout;
	}
}
