/*
 * Works with any Activity. finish returns to the screen below it in the back stack, as
 * MainActivity and StoreActivity use it.
 */
package com.valvolix.laptop.photoframe;

import android.app.Activity;
import android.view.View;

class ScreenBackClickListener implements View.OnClickListener {
    final Activity activity;

    ScreenBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the screen, as the toolbar's back button does on every screen.
        activity.finish();
    }
}
