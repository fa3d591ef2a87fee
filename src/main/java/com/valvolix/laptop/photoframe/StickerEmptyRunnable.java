/*
 * A FeedToastRunnable fixed to the message for an empty sticker feed.
 */
package com.valvolix.laptop.photoframe;

class StickerEmptyRunnable extends FeedToastRunnable {

    StickerEmptyRunnable(Laptop_PhotoFrame_Palladium_EditActivity.StickerLoadTask task) {
        super("No stickers data came from the server");
    }
}
