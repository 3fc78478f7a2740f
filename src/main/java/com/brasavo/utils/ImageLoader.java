/*
 * Holds the Context it is built with and does nothing else.
 */
package com.brasavo.utils;

import android.content.Context;

public class ImageLoader {

	private Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}
}
