/*
 * Value holder for one pack. Note the constructor's argument order: zip URL, thumbnail, name,
 * banner. Callers must match it, since all four are strings.
 */
package com.valvolix.laptop.photoframe.Class;

/**
 * A downloadable sticker pack from the sticker feed: its zip, thumbnail, name and banner URLs.
 */
public class StickerPack {
    public final String zipUrl;
    public final String imgThumb;
    public final String name;
    public final String imgBanner;

    public StickerPack(String zipUrl, String imgThumb, String name, String imgBanner) {
        this.zipUrl = zipUrl;
        this.imgThumb = imgThumb;
        this.name = name;
        this.imgBanner = imgBanner;
    }
}
