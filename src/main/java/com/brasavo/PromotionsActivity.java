/*
 * Redeems a promo code entered by the user. onCreate shows the "userPoint" extra in the heading.
 * When the code field is non-empty, the Activate button runs ActivatePromotionAsync with
 * MainActivity.IMEI_NUMBER and that code. The dataListener field handles the reply: it casts it to
 * FavouriteResponse and shows its message in an alert, and a null reply gives a retry toast.
 */
package com.brasavo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brasavo.asynctasks.ActivatePromotionAsync;
import com.brasavo.listeners.DataListener;
import com.lanrozo.modals.FavouriteResponse;

public class PromotionsActivity extends Activity {
	private Context ctx;
	private WebView webview;
	
	private ProgressBar progress;
	private String url;

	private boolean checkInternet = false;

	private String orientation = "";
	private String userPoint="";

	private EditText edittextPromoCode;
	private Button btnActivate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promotions);
		
		// The launching intent must carry extras. The value is shown verbatim, so a missing key
		// prints "null" in the heading.
		userPoint=getIntent().getExtras().getString("userPoint");
		((TextView) findViewById(R.id.title_text)).setText("Promotion");
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		promoTitle=(TextView)findViewById(R.id.promoTitle);
		promoTitle.setText("Your current point = "+userPoint);
		
		edittextPromoCode = (EditText) findViewById(R.id.edittextPromoCode);
		btnActivate = (Button) findViewById(R.id.btnActivate);

		btnActivate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only a zero-length string is rejected; a code of just spaces passes and is sent
				// as is.
				if (edittextPromoCode.getText().toString().length() == 0) {
					Toast.makeText(PromotionsActivity.this,
							"Please enter promo code.", Toast.LENGTH_SHORT)
							.show();
				} else {

					// dataListener is an instance field initialised when the activity is
					// constructed, so it is ready before any click can happen.
					new ActivatePromotionAsync(PromotionsActivity.this,
							dataListener, MainActivity.IMEI_NUMBER, edittextPromoCode.getText().toString()).execute("");
				}
			}
		});

	}

	private TextView promoTitle;
	DataListener dataListener = new DataListener() {

		@Override
		public void getCallback(Object result) {
			if (result != null) {
				FavouriteResponse responseData = (FavouriteResponse) result;

				// An error value of 1 finishes the activity, yet the alert below is still built
				// and shown for that same response.
				if (responseData.getError() == 1) {
					
					finish();
				}

				AlertDialog ad = new AlertDialog.Builder(PromotionsActivity.this)
						.setTitle("Promotions")
						.setMessage(responseData.getMessage())
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {

							// Does nothing beyond the dialog's own dismissal.
							public void onClick(DialogInterface dialog,
									int which) {
								
							}
						}).create();
				ad.show();

			} else {
				// A null result from the task is reported only as a generic retry toast.
				Toast.makeText(PromotionsActivity.this, "Please try again.",
						Toast.LENGTH_SHORT).show();
			}
		}
	};

}
