/*
 * Takes the host owner's current sticker out of edit mode when the background is touched.
 */
package com.valvolix.laptop.photoframe;

import android.view.MotionEvent;
import android.view.View;

class WrappedEditBackgroundTouchListener implements View.OnTouchListener {
    final StickerEditHost host;

    WrappedEditBackgroundTouchListener(StickerEditHost host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // No sticker may be current yet, so null is checked first.
        if (host.owner.currentSticker != null) {
            host.owner.currentSticker.setInEdit(false);
        }
        // Returns false, so the touch is not consumed and the view still handles it.
        return false;
    }
}
