/*
 * Fetches the favourites list for a given device id on a background thread and delivers it as
 * FavouriteData to a DataListener. Unlike the other tasks it shows no progress dialog, so
 * onPreExecute does nothing and onPostExecute only forwards the result. Network or parse errors
 * are logged and passed on as a null result.
 */
package com.brasavo.asynctasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.brasavo.listeners.DataListener;
import com.brasavo.utils.RequestHandler;
import com.lanrozo.modals.FavouriteData;
import com.lanrozo.modals.JsonData;

import java.util.Hashtable;

public class GetMyFavouratesDataAsync  extends AsyncTask<String, Integer, FavouriteData> {

	private DataListener dataListner;
	private Context context;
	public static String serverURL = "http://backend.example/favourite_list.php?device_id=";
	private String deviceId= "";
	JsonData responseData = new JsonData();
	/**
	 * The device id is passed in here rather than read from MainActivity, so the caller chooses
	 * which device's list to fetch.
	 */
	public GetMyFavouratesDataAsync(Context context, DataListener dListener,String deviceid) {

		this.dataListner = dListener;
		this.context = context;
		this.deviceId = deviceid;
	}

	@Override
	public void onPreExecute() {

	}

	@Override
	protected FavouriteData doInBackground(String... object) {
		FavouriteData responseData = null;
		try {
			Hashtable<String,String> params= new Hashtable<String, String>();
			params.put("device_id",deviceId);
			String response =RequestHandler.requestFavouriteList(params);
			Gson gson = new Gson();
			responseData = gson.fromJson(response, FavouriteData.class);
		} catch (Exception e) {
			// Concatenating with an empty string logs the exception's toString without a separate
			// call.
			Log.d("Background Task",""+ e);
		}
		return responseData;
	}


	@Override
	protected void onPostExecute(FavouriteData result) {

		// Called on the UI thread; the listener receives null on any failure.
		dataListner.getCallback(result);
	}

}
