/*
 * Handles taps on the settings list. Each row position starts one action: open About, check for
 * updates, open the store page to rate the app, or share a link to the app.
 */
package com.valvolix.laptop.photoframe;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class SettingItemClickListener implements AdapterView.OnItemClickListener {
    final Laptop_PhotoFrame_Palladium_Setting_Activity activity;

    SettingItemClickListener(Laptop_PhotoFrame_Palladium_Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only positions 0–3 have an action. A tap on any other row does nothing.
        switch (position) {
            case 0: {
                Intent i = new Intent(activity, Laptop_PhotoFrame_Palladium_About_Activity.class);
                activity.startActivity(i);
                break;
            }
            case 1: {
                // The toast is shown first, then the activity's own update check runs.
                Toast.makeText(activity, "check update", Toast.LENGTH_SHORT).show();
                activity.checkForUpdate();
                break;
            }
            case 2: {
                // Builds the store web page address for this app from its package name, so it
                // follows the installed package.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(rateIntent);
                break;
            }
            case 3: {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Example message: "<share text> : <app name> ( <store page URL for this package>
                // )", joined from the two string resources.
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        activity.getResources().getString(R.string.app_share_text)
                                + " : "
                                + activity.getResources().getString(R.string.app_name)
                                + " ( https://play.google.com/store/apps/details?id=" + activity.getPackageName() + " )");

                // A chooser lets the user pick which app sends the text.
                activity.startActivity(Intent.createChooser(sendIntent, "Share link!"));
                c.a.a.a_2.a(activity, "fadein-to-fadeout");
                break;
            }
        }
    }
}
