/*
 * Ends editing and moves on to the filter screen. It clears edit mode on every sticker and on the
 * current text sticker, then captures frameLayout into the static editedBitmap that the filter
 * screen reads.
 */
package com.valvolix.laptop.photoframe;

import android.content.Intent;
import android.view.View;

import com.valvolix.laptop.photoframe.Class.StickerView;

/**
 * Captures the framed picture, without edit borders, and goes on to the filter screen.
 */
class NextLayoutClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    NextLayoutClickListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every entry of stickerViews must be a StickerView, or the cast inside the loop throws.
        for (View sticker : activity.stickerViews) {
            ((StickerView) sticker).setInEdit(false);
        }
        if (activity.currentTextSticker != null) {
            activity.currentTextSticker.setInEdit(false);
        }
        // Runs after edit mode is cleared so that the capture shows the final look. It runs before
        // startActivity because the filter screen reads editedBitmap when it opens.
        Laptop_PhotoFrame_Palladium_EditActivity.editedBitmap = Laptop_PhotoFrame_Palladium_EditActivity.captureView(activity.frameLayout);
        activity.startActivity(new Intent(activity, Laptop_PhotoFrame_Palladium_FilterActivity.class));
    }
}
