/*
 * Closes the My Creation screen when its close control is clicked.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class MyCreationCloseClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_MyCreationActivity activity;

    MyCreationCloseClickListener(Laptop_PhotoFrame_Palladium_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same as the back control: it finishes this activity.
        activity.finish();
    }
}
