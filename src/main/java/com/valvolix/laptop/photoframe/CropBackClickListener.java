/*
 * Back handler for the crop screen; finishing leaves pickedBitmap untouched and does not open the
 * edit screen.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class CropBackClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_CropActivity activity;

    CropBackClickListener(Laptop_PhotoFrame_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Leaves the crop screen without using the image.
        activity.finish();
    }
}
