/*
 * Asks the backend on a worker thread to remove one game from the device's favourites. It shows a
 * progress dialog in onPreExecute, then calls RequestHandler.requestFavouriteRemove with the
 * static device id and the stored game id in doInBackground. onPostExecute dismisses the dialog
 * and hands the listener the reply parsed as FavouriteData, or null after a logged exception.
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
import com.lanrozo.modals.FavouriteData;
import com.lanrozo.modals.JsonData;

import java.util.Hashtable;

public class RemoveFavouratesDataAsync extends AsyncTask<String, Integer, FavouriteData> {

	private DataListener dataListner;
	private Context context;
	ProgressDialog progressDialog;
	private String gameId = "";
	JsonData responseData = new JsonData();

	public RemoveFavouratesDataAsync(Context context, DataListener dListener,String gameId) {

		this.dataListner = dListener;
		this.context = context;
		this.gameId = gameId;
	}

	@Override
	public void onPreExecute() {
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("Removing Faourite...");
		progressDialog.show();

	}

	@Override
	protected FavouriteData doInBackground(String... object) {
		FavouriteData responseData = null;
		try {
			Hashtable<String, String> params = new Hashtable<String, String>();
			// MainActivity.IMEI_NUMBER must be set before this runs; if it is null, Hashtable.put
			// throws and the task returns null.
			params.put("device_id", MainActivity.IMEI_NUMBER);
			params.put("game_id", gameId);

			String responce = RequestHandler.requestFavouriteRemove(params);

			Gson gson = new Gson();

			// The removal reply is parsed as FavouriteData, the list type, not as
			// FavouriteResponse like the add task.
			responseData = gson.fromJson(responce, FavouriteData.class);
		} catch (Exception e) {
			Log.d("Background Task", e.toString());
		}
		return responseData;
	}

	@Override
	protected void onPostExecute(FavouriteData result) {
		// The dialog is closed before the callback runs, for success and failure alike.
		progressDialog.dismiss();
		dataListner.getCallback(result);
	}

}
