/*
 * Reacts to actions on one text sticker. Delete removes that sticker from the edit activity's
 * frame. Edit moves edit mode from the current text sticker to the one that was touched.
 */
package com.valvolix.laptop.photoframe;

import com.valvolix.laptop.photoframe.Class.StickerView2;

class StickerOperationListener implements StickerView2.StickerOperationCallback {
    final TextStickerCreateClickListener owner;
    final StickerView2 sticker;

    StickerOperationListener(TextStickerCreateClickListener owner, StickerView2 sticker) {
        this.owner = owner;
        this.sticker = sticker;
    }

    @Override
    public void onDeleteClick() {
        // Removes the sticker this listener was made for, not whichever sticker is current.
        owner.activity.frameLayout.removeView(sticker);
    }

    @Override
    public void onEdit(StickerView2 stickerView) {
        // Assumes a current text sticker is already set. Turning it off first means only one
        // sticker is in edit mode at a time.
        owner.activity.currentTextSticker.setInEdit(false);
        owner.activity.currentTextSticker = stickerView;
        owner.activity.currentTextSticker.setInEdit(true);
    }

    @Override
    public void onTop(StickerView2 stickerView) {
    }
}
