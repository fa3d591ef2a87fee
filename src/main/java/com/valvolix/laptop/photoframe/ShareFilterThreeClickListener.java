/*
 * On click, passes the filtered bitmap to the share activity's sendImage.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class ShareFilterThreeClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_ShareActivity activity;

    ShareFilterThreeClickListener(Laptop_PhotoFrame_Palladium_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The static bitmap is read at click time, so the newest filter output is used.
        activity.sendImage(Laptop_PhotoFrame_Palladium_FilterActivity.filteredBitmap);
    }
}
