/*
 * Serves as both the button's click handler and the chooser dialog's item handler, so one object
 * opens the list and starts the chosen request.
 */
package com.valvolix.laptop.photoframe;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Offers Camera and Gallery to replace the photo; onActivityResult shows the result of request 12
 * (camera) or 123 (gallery).
 */
class GalleryLayoutClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    GalleryLayoutClickListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setTitle("Select Photo")
                .setItems(new CharSequence[]{"Camera", "Gallery"}, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the item index: 0 is Camera, and any other index is Gallery.
        if (which == 0) {
            // ACTION_IMAGE_CAPTURE without an output extra returns only a small thumbnail in the
            // result.
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 12);
        } else {
            activity.startActivityForResult(activity.createImageChooser(), 123);
        }
    }
}
