/*
 * Value holder pairing a category name with its frame items; the list reference is stored as
 * given, not copied.
 */
package com.valvolix.laptop.photoframe.Class;

import java.util.ArrayList;

/**
 * A named category of frame images from the category feed.
 */
public class ImageCategory {
    public final String name;
    public final ArrayList<ImageItem> items;

    public ImageCategory(String name, ArrayList<ImageItem> items) {
        this.name = name;
        this.items = items;
    }
}
