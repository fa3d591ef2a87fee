/*
 * Commits the eraser: the stroke bitmap becomes the shared sourceBitmap and the shown photo, then
 * the dialog closes.
 */
package com.valvolix.laptop.photoframe;

import android.app.Dialog;
import android.view.View;

class EraserDoneClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;
    final Dialog dialog;

    EraserDoneClickListener(Laptop_PhotoFrame_Palladium_EditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The erased picture replaces the photo on the edit screen.
        Laptop_PhotoFrame_Palladium_EditActivity.sourceBitmap = activity.strokeBitmap;
        activity.displayView.setImageBitmap(activity.strokeBitmap);
        // Both now hold the same bitmap object, so later drawing on strokeBitmap also changes
        // sourceBitmap.
        dialog.dismiss();
    }
}
