/*
 * Value holder for one frame's two image URLs; both fields are final and set only by the
 * constructor.
 */
package com.valvolix.laptop.photoframe.Class;

/**
 * One frame image of a category: the full banner and its thumbnail, as URLs.
 */
public class ImageItem {
    public final String imgBanner;
    public final String imgThumb;

    public ImageItem(String imgBanner, String imgThumb) {
        this.imgBanner = imgBanner;
        this.imgThumb = imgThumb;
    }
}
