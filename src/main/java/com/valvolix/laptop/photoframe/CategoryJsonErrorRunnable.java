/*
 * Toast runnable telling the user the category feed's data could not be parsed.
 */
package com.valvolix.laptop.photoframe;

class CategoryJsonErrorRunnable extends FeedToastRunnable {

    CategoryJsonErrorRunnable(Laptop_PhotoFrame_Palladium_EditActivity.CategoryLoadTask task) {
        super("The frames data could not be read");
    }
}
