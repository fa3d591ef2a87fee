/*
 * Hands the crop view's current image to the edit screen through the static pickedBitmap, then
 * opens that screen and finishes this one, so going back from editing skips the crop step.
 */
package com.valvolix.laptop.photoframe;

import android.content.Intent;
import android.view.View;

class CropDoneClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_CropActivity activity;

    CropDoneClickListener(Laptop_PhotoFrame_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The image as it stands now, cropped or rotated, goes on to the edit screen.
        Laptop_PhotoFrame_Palladium_CropActivity.pickedBitmap = activity.cropView.getImageBitmap();
        activity.startActivity(new Intent(activity, Laptop_PhotoFrame_Palladium_EditActivity.class));
        activity.finish();
    }
}
