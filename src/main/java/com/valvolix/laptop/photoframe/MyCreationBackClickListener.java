/*
 * Closes the My Creation screen when its back control is clicked.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class MyCreationBackClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_MyCreationActivity activity;

    MyCreationBackClickListener(Laptop_PhotoFrame_Palladium_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() returns to the previous activity on the back stack.
        activity.finish();
    }
}
