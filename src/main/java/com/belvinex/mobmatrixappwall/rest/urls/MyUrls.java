package com.belvinex.mobmatrixappwall.rest.urls;

/**
 * Addresses and images of the app wall.
 */
public class MyUrls {

	// The wall server; the list for a key is at this address + key + ".json".
	public static String wall = "http://localhost:8000/";

	// Loading placeholder: a small grey PNG as base64 text.
	public static final String loading = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mPYiwMwDC0JAGMBjcFt7tvOAAAAAElFTkSuQmCC";
}
