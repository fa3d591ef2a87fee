/*
 * Takes the current text sticker out of edit mode whenever the background is touched.
 */
package com.valvolix.laptop.photoframe;

import android.view.MotionEvent;
import android.view.View;

class EditBackgroundTouchListener implements View.OnTouchListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    EditBackgroundTouchListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // No text sticker may exist yet, so the field can be null here.
        if (activity.currentTextSticker != null) {
            activity.currentTextSticker.setInEdit(false);
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
