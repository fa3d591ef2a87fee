/*
 * A crop screen button that turns cropView by +90 degrees through rotateImage.
 * RotateLeftClickListener does the same with -90.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class RotateRightClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_CropActivity activity;

    RotateRightClickListener(Laptop_PhotoFrame_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Turns the image a quarter clockwise.
        activity.cropView.rotateImage(90);
    }
}
