/*
 * Shows the sticker panel and fills stickerRecycler with STICKERS. It uses the shared
 * showStickers, which TextStickerLayoutClickListener also calls for its own list.
 */
package com.valvolix.laptop.photoframe;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvolix.laptop.photoframe.Class.RecyclerItemClickListener;
import com.valvolix.laptop.photoframe.adapter.ImageResourceAdapter;

/**
 * Shows the sticker panel with the built-in stickers.
 */
class StickerLayoutClickListener implements View.OnClickListener {
    /**
     * The array order sets the positions that StickerEditHost maps back to drawables.
     */
    static final int[] STICKERS = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4};
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    StickerLayoutClickListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditPanels.show(activity, R.id.panel_sticker);
        showStickers(activity, activity.stickerRecycler, STICKERS);
    }

    /**
     * Fills the list once; later clicks keep its adapter and its one click listener.
     */
    static void showStickers(Laptop_PhotoFrame_Palladium_EditActivity activity, RecyclerView list, int[] stickers) {
        // A null adapter marks the first fill. Without this check, each click would add another
        // touch listener, and one tap would add the sticker once per listener. Once the list is
        // filled, a later stickers argument has no effect on it.
        if (list.getAdapter() == null) {
            list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            list.setAdapter(new ImageResourceAdapter(stickers));
            list.addOnItemTouchListener(new RecyclerItemClickListener(activity, list, new StickerEditHost(activity, stickers)));
        }
    }
}
