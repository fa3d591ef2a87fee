package com.valvolix.laptop.photoframe;

import android.view.MotionEvent;
import android.view.View;

class EditFrameTouchListener implements View.OnTouchListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    EditFrameTouchListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touching the frame ends edit mode on the current text sticker. Returning false leaves
        // the touch unconsumed.
        if (activity.currentTextSticker != null) {
            activity.currentTextSticker.setInEdit(false);
        }
        return false;
    }
}
