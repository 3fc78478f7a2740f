/*
 * Fetches a URL with HTTP GET and returns the whole response body as a UTF-8 string.
 */
package com.brasavo.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Communicator {

	// HTTP GET: the body of the answer, or null when the request fails
	public static String get(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// getInputStream throws IOException on error status codes, so those also give null.
			InputStream in = connection.getInputStream();
			try {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int read; (read = in.read(buffer)) != -1; ) {
					body.write(buffer, 0, read);
				}
				return body.toString("UTF-8");
			} finally {
				// Closes the stream even when reading fails.
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
