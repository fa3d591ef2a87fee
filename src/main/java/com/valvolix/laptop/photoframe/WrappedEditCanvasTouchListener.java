/*
 * Takes the host owner's current sticker out of edit mode when the canvas is touched.
 */
package com.valvolix.laptop.photoframe;

import android.view.MotionEvent;
import android.view.View;

class WrappedEditCanvasTouchListener implements View.OnTouchListener {
    final StickerEditHost host;

    WrappedEditCanvasTouchListener(StickerEditHost host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The field is null until a sticker exists.
        if (host.owner.currentSticker != null) {
            host.owner.currentSticker.setInEdit(false);
        }
        // The touch is left unconsumed, so the view's normal handling runs afterwards.
        return false;
    }
}
