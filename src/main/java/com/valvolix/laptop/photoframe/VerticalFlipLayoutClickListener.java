/*
 * Flips the static sourceBitmap with flipVertical, stores the result back, and shows it. Flipping
 * twice restores the first orientation.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class VerticalFlipLayoutClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    VerticalFlipLayoutClickListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Turns the photo upside down.
        Laptop_PhotoFrame_Palladium_EditActivity.sourceBitmap = activity.flipVertical(Laptop_PhotoFrame_Palladium_EditActivity.sourceBitmap);
        // The stored result is what the next flip and later steps start from.
        activity.displayView.setImageBitmap(Laptop_PhotoFrame_Palladium_EditActivity.sourceBitmap);
    }
}
