/*
 * Applies the crop in place: the cropped result is stored in the shared currentBitmap and loaded
 * back into the crop view, so a further crop cuts from the already cropped image.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class CropClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_CropActivity activity;

    CropClickListener(Laptop_PhotoFrame_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The part inside the crop frame becomes the image shown.
        Laptop_PhotoFrame_Palladium_CropActivity.currentBitmap = activity.cropView.getCroppedBitmap();
        activity.cropView.setImageBitmap(Laptop_PhotoFrame_Palladium_CropActivity.currentBitmap);
    }
}
