/*
 * Tells the user how many points a game needs and lets them share a promo code. onCreate reads the
 * "promo" and "need_points" extras and shows promo in the heading. It formats need_points into
 * R.string.unlock_game for the description. It also wires the invite button to a text/plain share
 * chooser built from R.string.share_prom_code, promo and the package name.
 */
package com.brasavo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasavo.utils.NetworkUtils;

public class UnlockGamesActivity extends Activity {
    private Context ctx;
    private WebView webview;

    private ProgressBar progress;

    private boolean checkInternet = false;
    private String promo;
    private String needPoints;

    private TextView description;
    private Button homeButton;
    private Button invite;

    private TextView promoText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unlock_fragment);

        // Both extras are read without null checks, so the launching intent must supply a bundle.
        // A missing "promo" prints as "null" in the heading.
        Bundle extras = getIntent().getExtras();

        promo = extras.getString("promo");
        needPoints = extras.getString("need_points");

        ctx = this;

        checkInternet = NetworkUtils.isNetworkAvailable(this);

        description = (TextView) findViewById(R.id.description);


        ((TextView) findViewById(R.id.title_text)).setText("Unlock Game");

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView promoTitle = (TextView) findViewById(R.id.promoTitle);
        promoTitle.setText("Your current point = " + promo);


        String descriptionText = String.format(
                getResources().getString(R.string.unlock_game),
                "" + needPoints);
        description.setText(descriptionText);

        invite = (Button) findViewById(R.id.invite);

        invite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Built at click time, filling the two format arguments with promo first and the
                // package name second.
                String shareString = String.format(getResources()
                        .getString(R.string.share_prom_code), promo, getPackageName());
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Promo Code");
                sharingIntent.putExtra(Intent.EXTRA_TEXT,
                        shareString);
                // createChooser always shows a picker titled with the app name, rather than
                // silently using a default sharing app.
                startActivity(Intent.createChooser(sharingIntent,
                        getResources().getString(R.string.app_name)));
            }
        });

    }
}
