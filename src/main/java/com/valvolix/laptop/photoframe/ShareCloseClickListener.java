/*
 * Closes the share screen when its close control is clicked.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class ShareCloseClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_ShareActivity activity;

    ShareCloseClickListener(Laptop_PhotoFrame_Palladium_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // finish() returns to the previous screen.
        activity.finish();
    }
}
