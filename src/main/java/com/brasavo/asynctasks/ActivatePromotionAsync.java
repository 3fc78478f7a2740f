/*
 * Sends a device id and promo code to the promotion endpoint on a background thread and hands the
 * parsed FavouriteResponse to a DataListener on the UI thread. onPreExecute shows a progress
 * dialog, doInBackground builds the query parameters and calls RequestHandler.requestPramotion,
 * and onPostExecute dismisses the dialog before calling the listener. Any exception during the
 * request or JSON parsing is logged and turns into a null result, so listeners must expect null.
 */
package com.brasavo.asynctasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.brasavo.listeners.DataListener;
import com.brasavo.utils.RequestHandler;
import com.lanrozo.modals.FavouriteResponse;
import com.lanrozo.modals.JsonData;

import java.util.Hashtable;

public class ActivatePromotionAsync extends AsyncTask<String, Integer, FavouriteResponse> {

	private DataListener dataListner;
	private Context context;
	ProgressDialog progressDialog;
	public static String serverURL = "http://backend.example/favourite_list.php?device_id=";
	private String deviceId = "";
	private String promoCode= "" ;
	JsonData responseData = new JsonData();

	/**
	 * The context is kept only to build the progress dialog; deviceid and promoCode become query
	 * values, and a null in either makes Hashtable.put throw, which the catch turns into a null
	 * result.
	 */
	public ActivatePromotionAsync(Context context, DataListener dListener, String deviceid,String promoCode) {

		this.dataListner = dListener;
		this.context = context;
		this.deviceId = deviceid;
		this.promoCode = promoCode;
	}

	@Override
	public void onPreExecute() {
		// Built on the UI thread before doInBackground starts; onPostExecute depends on this field
		// being set when it dismisses the dialog.
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("Sending...");
		progressDialog.show();

	}

	@Override
	protected FavouriteResponse doInBackground(String... object) {
		// Stays null unless both the request and the Gson parse succeed.
		FavouriteResponse responseData = null;
		try {
			Hashtable<String, String> params = new Hashtable<String, String>();
			params.put("device_id", deviceId);
			params.put("promo_code", promoCode);
			// Query values come from the constructor fields, not from the arguments given to
			// execute.
			String response = RequestHandler.requestPramotion(params);
			Gson gson = new Gson();
			responseData = gson.fromJson(response, FavouriteResponse.class);
		} catch (Exception e) {
			Log.d("Background Task", e.toString());
		}
		return responseData;
	}

	@Override
	protected void onPostExecute(FavouriteResponse result) {
		// Dismissed before the callback so the listener sees no dialog on screen, whether the
		// result is null or not.
		progressDialog.dismiss();
		dataListner.getCallback(result);
	}

}
