/*
 * Click handler for the edit screen's back control; it routes the tap through onBackPressed, so
 * the control and the back key share one exit path.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class BackLayoutClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    BackLayoutClickListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Asks before leaving, as the back key does.
        activity.onBackPressed();
    }
}
