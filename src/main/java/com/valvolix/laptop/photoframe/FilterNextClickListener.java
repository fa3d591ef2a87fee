/*
 * Opens the share screen on top of the filter screen, which stays open, so going back returns to
 * it with the current filter.
 */
package com.valvolix.laptop.photoframe;

import android.content.Intent;
import android.view.View;

class FilterNextClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_FilterActivity activity;

    FilterNextClickListener(Laptop_PhotoFrame_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The share screen reads filteredBitmap as it stands now.
        activity.startActivity(new Intent(activity, Laptop_PhotoFrame_Palladium_ShareActivity.class));
    }
}
