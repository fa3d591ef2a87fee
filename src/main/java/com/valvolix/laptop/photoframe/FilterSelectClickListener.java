/*
 * Binds one filter button to its colour matrix; a null matrix selects the unfiltered picture. The
 * matrix is built once and reused on every tap.
 */
package com.valvolix.laptop.photoframe;

import android.graphics.ColorMatrix;
import android.view.View;

class FilterSelectClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_FilterActivity activity;
    final ColorMatrix matrix;

    FilterSelectClickListener(Laptop_PhotoFrame_Palladium_FilterActivity activity, ColorMatrix matrix) {
        this.activity = activity;
        this.matrix = matrix;
    }

    @Override
    public void onClick(View v) {
        // Each filter starts from the edited picture, not from the last filter's result.
        activity.applyFilter(matrix);
    }
}
