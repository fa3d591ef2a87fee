/*
 * On click, passes the filtered bitmap to the share activity's exportImage.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class ShareFilterFourClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_ShareActivity activity;

    ShareFilterFourClickListener(Laptop_PhotoFrame_Palladium_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The static bitmap is read at click time, so the latest filter result is used.
        activity.exportImage(Laptop_PhotoFrame_Palladium_FilterActivity.filteredBitmap);
    }
}
