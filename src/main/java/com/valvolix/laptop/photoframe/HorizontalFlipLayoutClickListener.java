/*
 * Replaces the shared sourceBitmap with its mirror image and shows it, so later tools work on the
 * flipped photo.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class HorizontalFlipLayoutClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    HorizontalFlipLayoutClickListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mirrors the photo left to right.
        Laptop_PhotoFrame_Palladium_EditActivity.sourceBitmap = activity.flipHorizontal(Laptop_PhotoFrame_Palladium_EditActivity.sourceBitmap);
        // The view needs the new bitmap; changing the static alone does not redraw it.
        activity.displayView.setImageBitmap(Laptop_PhotoFrame_Palladium_EditActivity.sourceBitmap);
    }
}
