/*
 * On click, passes the filtered bitmap to the share activity's shareImage.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class ShareFilterOneClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_ShareActivity activity;

    ShareFilterOneClickListener(Laptop_PhotoFrame_Palladium_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The static bitmap is read when clicked, not when the listener is built.
        activity.shareImage(Laptop_PhotoFrame_Palladium_FilterActivity.filteredBitmap);
    }
}
