/*
 * Toast runnable telling the user the category load returned no frames.
 */
package com.valvolix.laptop.photoframe;

class CategoryEmptyRunnable extends FeedToastRunnable {

    CategoryEmptyRunnable(Laptop_PhotoFrame_Palladium_EditActivity.CategoryLoadTask task) {
        super("No frames data came from the server");
    }
}
