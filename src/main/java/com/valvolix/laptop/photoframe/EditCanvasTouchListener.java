/*
 * Takes the current text sticker out of edit mode whenever the canvas is touched.
 */
package com.valvolix.laptop.photoframe;

import android.view.MotionEvent;
import android.view.View;

class EditCanvasTouchListener implements View.OnTouchListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    EditCanvasTouchListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The field stays null until a text sticker exists, so it is checked first.
        if (activity.currentTextSticker != null) {
            activity.currentTextSticker.setInEdit(false);
        }
        // Returns false so the touch is not consumed and the view still handles it normally.
        return false;
    }
}
