/*
 * Opens the link from the privacy_policy_url string resource with ACTION_VIEW, so any app that
 * handles the link opens it. The link lives in resources, not in this code.
 */
package com.valvolix.laptop.photoframe;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_About_Activity activity;

    PrivacyPolicyClickListener(Laptop_PhotoFrame_Palladium_About_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the privacy policy in a browser.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }
}
