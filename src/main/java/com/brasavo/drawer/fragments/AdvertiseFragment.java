/*
 * Shows an "Advertise With Us" alert whose message is the app's advertise text followed by a blue,
 * underlined contact address rendered from HTML. Tapping anywhere on the message text opens an
 * email chooser addressed to that contact with a preset subject. The OK button only closes the
 * dialog.
 */
package com.brasavo.drawer.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.brasavo.R;

public class AdvertiseFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        String message = getResources().getString(R.string.advertise_text) ;
        // The newline sits inside HTML, where Html.fromHtml treats it as whitespace rather than a
        // line break.
        String myMail = "<font color='#3300FF'><u>\nsupport@contact.example</u></font>";

        AlertDialog ad = new AlertDialog.Builder(getActivity())
                .setTitle("Advertise With Us")
                .setMessage(Html.fromHtml(message + myMail))
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            // An empty handler is enough, because AlertDialog buttons dismiss the
                            // dialog after the listener runs.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create();

        // Calling create on the dialog installs its content views, so findViewById can find the
        // message TextView; without it the lookup returns null and setting the listener below
        // would throw.
        ad.create();

        TextView tv = (TextView) ad.findViewById(android.R.id.message);

       tv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
               Intent emailIntent = new Intent(Intent.ACTION_SENDTO,Uri.fromParts("mailto", "support@contact.example", null));
               emailIntent.putExtra(Intent.EXTRA_SUBJECT, "BrasaVo");
               startActivity(Intent.createChooser(emailIntent, "Send email..."));
           }
       });

        return ad;
    }
}
