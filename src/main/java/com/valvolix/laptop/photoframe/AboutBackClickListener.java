/*
 * Closes the about activity it was given when clicked, so the screen underneath it comes back into
 * view.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_About_Activity activity;

    AboutBackClickListener(Laptop_PhotoFrame_Palladium_About_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Returns to the settings screen.
        activity.finish();
    }
}
