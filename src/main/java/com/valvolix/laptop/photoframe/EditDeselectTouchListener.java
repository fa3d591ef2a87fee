/*
 * Takes the current text sticker out of edit mode when the view it listens on is touched.
 */
package com.valvolix.laptop.photoframe;

import android.view.MotionEvent;
import android.view.View;

class EditDeselectTouchListener implements View.OnTouchListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    EditDeselectTouchListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The check covers the case where no text sticker has been made yet.
        if (activity.currentTextSticker != null) {
            activity.currentTextSticker.setInEdit(false);
        }
        // The touch is not consumed, so the view's normal handling still follows.
        return false;
    }
}
