/*
 * Asks the backend on a worker thread to unlock a game for this device and parses the reply into a
 * FavouriteResponse. A progress dialog is shown in onPreExecute and dismissed in onPostExecute
 * just before the DataListener is called. The device id comes from MainActivity's static field and
 * the game id from the constructor; any exception is logged and yields null.
 */
package com.brasavo.asynctasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.brasavo.MainActivity;
import com.brasavo.listeners.DataListener;
import com.brasavo.utils.RequestHandler;
import com.lanrozo.modals.FavouriteResponse;
import com.lanrozo.modals.JsonData;

import java.util.Hashtable;

public class UnlockGamesAsync extends AsyncTask<String, Integer, FavouriteResponse> {

	private DataListener dataListner;
	private Context context;
	ProgressDialog progressDialog;
	private String gameId= "";
	JsonData responseData = new JsonData();

	public UnlockGamesAsync(Context context, DataListener dListener,String gameId) {

		this.dataListner = dListener;
		this.context = context;
		this.gameId = gameId;
	}

	@Override
	public void onPreExecute() {
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("Unlocking...");
		progressDialog.show();

	}

	@Override
	protected FavouriteResponse doInBackground(String... object) {
		FavouriteResponse responseData = null;
		try {
			Hashtable<String, String> params = new Hashtable<String, String>();
			// The static device id must already be set; a null value makes put throw, and the
			// catch below returns null.
			params.put("device_id",MainActivity.IMEI_NUMBER);
			params.put("game_id", gameId);

			String responce = RequestHandler.requestUnlockGames(params);

			Gson gson = new Gson();

			// A reply that does not match FavouriteResponse makes Gson throw, which also ends in a
			// null result.
			responseData = gson.fromJson(responce, FavouriteResponse.class);
		} catch (Exception e) {
			Log.d("Background Task", e.toString());
		}
		return responseData;
	}

	@Override
	protected void onPostExecute(FavouriteResponse result) {
		// Order matters: the dialog is dismissed first, then the listener gets the possibly null
		// result.
		progressDialog.dismiss();
		dataListner.getCallback(result);
	}


}
