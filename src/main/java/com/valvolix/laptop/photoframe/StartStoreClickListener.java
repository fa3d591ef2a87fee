/*
 * Opens the store screen from the start screen when its control is clicked.
 */
package com.valvolix.laptop.photoframe;

import android.content.Intent;
import android.view.View;

class StartStoreClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_StartActivity activity;

    StartStoreClickListener(Laptop_PhotoFrame_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, Laptop_PhotoFrame_Palladium_StoreActivity.class);
        // The start screen is kept on the back stack, so leaving the store returns to it.
        activity.startActivity(i);
    }
}
