/*
 * Builds GET URLs for the backend's PHP endpoints and returns the response text from
 * Communicator.get. Each request method joins the base URL, an endpoint path ending in "?", and a
 * query string built from the given Hashtable. The base URL can be overridden with the system
 * property brasavo.backend and otherwise uses the default host.
 */
package com.brasavo.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;

public class RequestHandler {

	/**
	 * Read once when the class loads, so changing the property afterwards has no effect.
	 */
	private static final String BASE_URL = System.getProperty("brasavo.backend", "http://backend.example");
	private static final String GAME_DATA = "/game_data.php?";
	private static final String FAVOURITE_LIST = "/favourite_list.php?";
	private static final String FAVOURITE_ADD = "/favourite_add.php?";
	private static final String FAVOURITE_REMOVE = "/favourite_remove.php?";
	private static final String PROMOTION = "/promo_code.php?";
	private static final String UNLOCK = "/userunlocked.php?";

	public static final String KEY_DEVICE_ID = "device_id";
	public static final String KEY_GAME_ID = "game_id";
	
	/**
	 * Like the other request methods: an empty query string yields just the endpoint URL ending in
	 * "?".
	 */
	public static String requestGameData(Hashtable<String,String> params) {
		String requestURL = BASE_URL + GAME_DATA;
		String query = genrateQueryString(params);
		requestURL = requestURL + query;
		return Communicator.get(requestURL);
	}

	public static String requestFavouriteAdd(Hashtable<String,String> params) {
		String requestURL = BASE_URL + FAVOURITE_ADD;
		String query = genrateQueryString(params);
		requestURL = requestURL + query;
		return Communicator.get(requestURL);
	}

	public static String requestFavouriteRemove(Hashtable<String,String> params) {
		String requestURL = BASE_URL + FAVOURITE_REMOVE;
		String query = genrateQueryString(params);
		requestURL = requestURL + query;
		return Communicator.get(requestURL);
	}

	public static String requestFavouriteList(Hashtable<String,String> params) {
		String requestURL = BASE_URL + FAVOURITE_LIST ;
		String query = genrateQueryString(params);
		requestURL = requestURL + query;
		return Communicator.get(requestURL);
	}
	public static String requestPramotion(Hashtable<String,String> params) {
		String requestURL = BASE_URL + PROMOTION ;
		String query = genrateQueryString(params);
		requestURL = requestURL + query;
		return Communicator.get(requestURL);
	}
	public static String requestUnlockGames(Hashtable<String,String> params) {
		String requestURL = BASE_URL + UNLOCK ;
		String query = genrateQueryString(params);
		requestURL = requestURL + query;
		return Communicator.get(requestURL);
	}

	/**
	 * Each pair is prefixed with "&" and the first character is then removed; for example
	 * {device_id=abc, game_id=7} builds "&device_id=abc&game_id=7" and returns
	 * "device_id=abc&game_id=7". Pair order follows the Hashtable's enumeration, which is not
	 * insertion order.
	 */
	private static String genrateQueryString(Hashtable param) {

		if (param != null) {
			String querryString = "";
			String joiningString = "&";

			Enumeration enumration = param.keys();
			while (enumration.hasMoreElements()) {
				querryString = querryString + joiningString;
				// Only values are encoded; keys are used as given.
				String parmName = enumration.nextElement().toString();

				String paraValue = (String) param.get(parmName);
				querryString = querryString + parmName + "=" + encodeValue(paraValue);
			}
			// A non-null but empty table leaves the string empty, and substring(1) then throws
			// StringIndexOutOfBoundsException.
			querryString = querryString.substring(1);
			return querryString;
		} else {
			return "";
		}

	}

	// Keeps user-supplied values such as promo codes from altering the query
	private static String encodeValue(String value) {
		try {
			// Form encoding is used, so "A B&C" becomes "A+B%26C".
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Only reached if UTF-8 were unsupported, which Java requires every runtime to
			// support; the value is then returned unencoded.
			return value;
		}
	}

}
