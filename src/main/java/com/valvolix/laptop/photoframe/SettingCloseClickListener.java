/*
 * Closes the settings screen when its close control is clicked.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class SettingCloseClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_Setting_Activity activity;

    SettingCloseClickListener(Laptop_PhotoFrame_Palladium_Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // finish() returns to whichever screen opened settings.
        activity.finish();
    }
}
