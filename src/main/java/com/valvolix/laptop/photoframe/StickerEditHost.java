/*
 * Turns a tap in a built-in sticker list into a sticker on the frame. It then installs wrapped
 * touch listeners on frameLayout, displayView, displayText and the static selectedFrame, and each
 * listener holds this host.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

import com.valvolix.laptop.photoframe.Class.RecyclerItemClickListener;

/**
 * Item clicks of a built-in sticker list: the tapped sticker goes on the frame, and touches on the
 * frame's other views take the current sticker out of edit mode.
 */
class StickerEditHost implements RecyclerItemClickListener.OnItemClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity owner;
    /**
     * The same array backs the list's ImageResourceAdapter, so a tapped position indexes the same
     * drawable here.
     */
    final int[] stickers;

    StickerEditHost(Laptop_PhotoFrame_Palladium_EditActivity owner, int[] stickers) {
        this.owner = owner;
        this.stickers = stickers;
    }

    @Override
    public void onItemClick(View view, int position) {
        owner.addStickerFromResource(stickers[position]);
        // setOnTouchListener replaces any earlier listener, so repeated taps leave one listener
        // per view rather than piling them up.
        owner.frameLayout.setOnTouchListener(new WrappedEditOverlayTouchListener(this));
        owner.displayView.setOnTouchListener(new WrappedEditDeselectTouchListener(this));
        owner.displayText.setOnTouchListener(new WrappedEditBackgroundTouchListener(this));
        Laptop_PhotoFrame_Palladium_EditActivity.selectedFrame.setOnTouchListener(new WrappedEditCanvasTouchListener(this));
    }

    /**
     * Long presses do nothing.
     */
    @Override
    public void onLongItemClick(View view, int position) {
    }
}
