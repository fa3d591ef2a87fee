/*
 * One listener per sticker. It handles delete, edit and bring-to-top requests against the edit
 * screen's sticker list and frameLayout.
 */
package com.valvolix.laptop.photoframe;

import com.valvolix.laptop.photoframe.Class.StickerView;

/**
 * Handles a sticker's delete, edit and top requests on the edit screen.
 */
class ResourceStickerOperationListener implements StickerView.OperationListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;
    final StickerView sticker;

    ResourceStickerOperationListener(Laptop_PhotoFrame_Palladium_EditActivity activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onDeleteClick() {
        // The sticker is removed from both places, so later edit-mode loops and the frame capture
        // no longer see it.
        activity.stickerViews.remove(sticker);
        activity.frameLayout.removeView(sticker);
    }

    @Override
    public void onEdit(StickerView stickerView) {
        // Hands the edited sticker to the activity, which tracks which sticker is current.
        activity.setCurrentSticker(stickerView);
    }

    @Override
    public void onTop(StickerView stickerView) {
        // Reorders within the parent so the sticker draws above its siblings and takes touches
        // first.
        stickerView.bringToFront();
    }
}
