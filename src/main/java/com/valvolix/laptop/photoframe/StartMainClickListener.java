/*
 * A start screen button that opens MainActivity, the first step of making a framed picture.
 */
package com.valvolix.laptop.photoframe;

import android.content.Intent;
import android.view.View;

class StartMainClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_StartActivity activity;

    StartMainClickListener(Laptop_PhotoFrame_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the photo picker. The start screen stays in the back stack.
        activity.startActivity(new Intent(activity, Laptop_PhotoFrame_Palladium_MainActivity.class));
    }
}
