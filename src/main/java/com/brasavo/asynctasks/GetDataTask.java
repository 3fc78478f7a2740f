/*
 * Fetches the catalogue off the main thread. doInBackground reads the device's
 * Settings.Secure.ANDROID_ID and stores it in MainActivity.IMEI_NUMBER. It sends that ID as the
 * device-id parameter through RequestHandler.requestGameData and parses the reply with Gson into
 * JsonData. Any exception is only logged and leaves the result null, so onPostExecute, back on the
 * main thread, hands the DataListener either the parsed data or null.
 */
package com.brasavo.asynctasks;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import com.google.gson.Gson;
import com.brasavo.MainActivity;
import com.brasavo.listeners.DataListener;
import com.brasavo.utils.RequestHandler;
import com.lanrozo.modals.JsonData;

import java.util.Hashtable;

public class GetDataTask extends AsyncTask<String, Integer, JsonData> {

	private DataListener dataListner;
	private Context context;

	public GetDataTask(Context context, DataListener dListener) {

		this.dataListner = dListener;
		this.context = context;
	}

	@Override
	protected JsonData doInBackground(String... object) {
		JsonData responseData = null;
		try {
			MainActivity.IMEI_NUMBER = Settings.Secure.getString(
					context.getContentResolver(), Settings.Secure.ANDROID_ID);
			Hashtable<String, String> params = new Hashtable<String, String>();
			params.put(RequestHandler.KEY_DEVICE_ID, MainActivity.IMEI_NUMBER);
			String response = RequestHandler.requestGameData(params);
			Gson gson = new Gson();
			responseData = gson.fromJson(response, JsonData.class);
		} catch (Exception e) {
			Log.d("Background Task", e.toString());
		}
		return responseData;
	}

	@Override
	protected void onPostExecute(JsonData result) {
		dataListner.getCallback(result);
	}

}
