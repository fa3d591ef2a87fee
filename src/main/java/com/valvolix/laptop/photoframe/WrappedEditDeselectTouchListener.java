/*
 * Takes the host owner's current sticker out of edit mode when the view it listens on is touched.
 */
package com.valvolix.laptop.photoframe;

import android.view.MotionEvent;
import android.view.View;

class WrappedEditDeselectTouchListener implements View.OnTouchListener {
    final StickerEditHost host;

    WrappedEditDeselectTouchListener(StickerEditHost host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The guard covers the case where no sticker is current yet.
        if (host.owner.currentSticker != null) {
            host.owner.currentSticker.setInEdit(false);
        }
        // Returning false lets the view continue its own touch handling.
        return false;
    }
}
