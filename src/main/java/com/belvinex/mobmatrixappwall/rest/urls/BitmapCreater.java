/*
 * Turns base64 image text into a Bitmap by decoding it to bytes and handing all of them to
 * BitmapFactory.
 */
package com.belvinex.mobmatrixappwall.rest.urls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Makes bitmaps from base64 image text.
 */
public class BitmapCreater {

	public static Bitmap images(String base64) {
		byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
