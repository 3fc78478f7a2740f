/*
 * Entry screen that checks connectivity once in onCreate. When online, it shows the spinner and
 * runs GetDataTask, whose listener hands the returned JsonData to MainActivity as the serializable
 * "data" extra. When offline, it shows an alert whose OK opens system settings and whose CANCEL
 * does nothing. onPause finishes the activity whenever anything covers it.
 */
package com.brasavo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.brasavo.asynctasks.GetDataTask;
import com.brasavo.listeners.DataListener;
import com.brasavo.utils.NetworkUtils;
import com.lanrozo.modals.JsonData;

public class SplashActivity extends Activity {
	private Context ctx;

	private boolean checkInternet = false;

	private ProgressBar progressBar = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);

		ctx = this;

		// Checked only here. Coming back from settings does not repeat the check, because the
		// activity has already finished on pause.
		checkInternet = NetworkUtils.isNetworkAvailable(this);

		progressBar = (ProgressBar) findViewById(R.id.progress);

		if (checkInternet) {
			progressBar.setVisibility(View.VISIBLE);
			new GetDataTask(SplashActivity.this, getDataCompleteListener())
					.execute();
		} else {

			progressBar.setVisibility(View.GONE);

			AlertDialog.Builder alertDialog = new AlertDialog.Builder(
					SplashActivity.this);

			alertDialog.setTitle("BrasaVo - Unlimited FREE Games");
			alertDialog
					.setMessage("Active internet connection is required to enjoy the best of mobile games on BrasaVo");

			alertDialog.setIcon(R.drawable.lite_games_small_size_icon);

			alertDialog.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Opening settings pauses and so finishes this activity, and the class
							// defines no onActivityResult, so request code 0 is never acted on.
							SplashActivity.this
									.startActivityForResult(
											new Intent(
													Settings.ACTION_SETTINGS),
											0);
						}
					});

			alertDialog.setNegativeButton("CANCEL",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});

			alertDialog.show();
		}
	}

	private DataListener getDataCompleteListener() {
		return new DataListener() {

			@Override
			public void getCallback(Object result) {
				// Hidden first, before the result is even looked at.
				progressBar.setVisibility(View.GONE);
				// The cast has no null check, and the value is forwarded as is, so MainActivity
				// receives whatever the task returned.
				JsonData jsonResponse = (JsonData) result;
				Intent intent = new Intent(SplashActivity.this,
						MainActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("data", jsonResponse);
				intent.putExtras(bundle);
				// Starting MainActivity pauses this screen, and onPause then finishes it, so Back
				// from MainActivity does not return here.
				SplashActivity.this.startActivity(intent);
			}
		};
	}

	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}

}
