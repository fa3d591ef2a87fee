/*
 * Adapts the base view's OperationListener to a callback typed on StickerView2, so text-sticker
 * owners get the subclass without casting. Registering a callback replaces any listener set
 * earlier, because both go through the same base setter.
 */
package com.valvolix.laptop.photoframe.Class;

import android.content.Context;

/**
 * The text sticker: a StickerView whose picture is rendered text, reporting to its own callback.
 */
public class StickerView2 extends StickerView {

    public interface StickerOperationCallback {
        void onDeleteClick();

        void onEdit(StickerView2 stickerView);

        void onTop(StickerView2 stickerView);
    }

    public StickerView2(Context context) {
        super(context);
    }

    public void setOperationListener(final StickerOperationCallback callback) {
        setOperationListener(new OperationListener() {
            @Override
            public void onDeleteClick() {
                callback.onDeleteClick();
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // Passes this view, which keeps the StickerView2 type.
                callback.onEdit(StickerView2.this);
            }

            @Override
            public void onTop(StickerView stickerView) {
                callback.onTop(StickerView2.this);
            }
        });
    }
}
