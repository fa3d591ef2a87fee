/*
 * Sticker operation listener for bitmap stickers; it adds nothing, so all behaviour comes from
 * ResourceStickerOperationListener with the same activity and sticker.
 */
package com.valvolix.laptop.photoframe;

import com.valvolix.laptop.photoframe.Class.StickerView;

/**
 * The operation listener of a sticker made from a bitmap; it behaves as one made from a resource.
 */
class BitmapStickerOperationListener extends ResourceStickerOperationListener {

    BitmapStickerOperationListener(Laptop_PhotoFrame_Palladium_EditActivity activity, StickerView sticker) {
        super(activity, sticker);
    }
}
