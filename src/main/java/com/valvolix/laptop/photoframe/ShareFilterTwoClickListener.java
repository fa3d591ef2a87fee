/*
 * On click, passes the filtered bitmap to the share activity's postImage.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class ShareFilterTwoClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_ShareActivity activity;

    ShareFilterTwoClickListener(Laptop_PhotoFrame_Palladium_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The static bitmap is read when clicked, so it reflects the latest filter.
        activity.postImage(Laptop_PhotoFrame_Palladium_FilterActivity.filteredBitmap);
    }
}
