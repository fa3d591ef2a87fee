/*
 * Shows the text panel and fills textStickerRecycler through
 * StickerLayoutClickListener.showStickers. Text stickers are therefore added through
 * StickerEditHost, just like the other stickers.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

/**
 * Shows the text panel: the built-in text stickers and the button that makes a new one.
 */
class TextStickerLayoutClickListener implements View.OnClickListener {
    /**
     * The array order sets the positions that the list's StickerEditHost maps back to drawables.
     */
    static final int[] TEXT_STICKERS = {R.drawable.text_sticker1, R.drawable.text_sticker2};
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    TextStickerLayoutClickListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditPanels.show(activity, R.id.panel_text);
        StickerLayoutClickListener.showStickers(activity, activity.textStickerRecycler, TEXT_STICKERS);
    }
}
