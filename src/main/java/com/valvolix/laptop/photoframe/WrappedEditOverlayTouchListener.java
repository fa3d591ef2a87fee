/*
 * Takes the host owner's current sticker out of edit mode when the overlay is touched.
 */
package com.valvolix.laptop.photoframe;

import android.view.MotionEvent;
import android.view.View;

class WrappedEditOverlayTouchListener implements View.OnTouchListener {
    final StickerEditHost host;

    WrappedEditOverlayTouchListener(StickerEditHost host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The current sticker can be null before any sticker is added.
        if (host.owner.currentSticker != null) {
            host.owner.currentSticker.setInEdit(false);
        }
        // The touch is not consumed, so the overlay's normal handling still runs.
        return false;
    }
}
