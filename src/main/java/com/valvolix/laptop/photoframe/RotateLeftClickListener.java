/*
 * A crop screen button that turns cropView by -90 degrees through rotateImage.
 * RotateRightClickListener does the same with +90.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class RotateLeftClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_CropActivity activity;

    RotateLeftClickListener(Laptop_PhotoFrame_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Turns the image a quarter counter-clockwise.
        activity.cropView.rotateImage(-90);
    }
}
