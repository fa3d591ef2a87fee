/*
 * Opens the settings screen from the start screen when its control is clicked.
 */
package com.valvolix.laptop.photoframe;

import android.content.Intent;
import android.view.View;

class StartSettingClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_StartActivity activity;

    StartSettingClickListener(Laptop_PhotoFrame_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, Laptop_PhotoFrame_Palladium_Setting_Activity.class);
        // The start screen stays on the back stack, so closing settings returns to it.
        activity.startActivity(i);
    }
}
