/*
 * A FeedToastRunnable fixed to the message for a sticker feed that could not be parsed.
 */
package com.valvolix.laptop.photoframe;

class StickerJsonErrorRunnable extends FeedToastRunnable {

    StickerJsonErrorRunnable(Laptop_PhotoFrame_Palladium_EditActivity.StickerLoadTask task) {
        super("The stickers data could not be read");
    }
}
