/*
 * A button listener that starts its intent for a result. MainActivity's onActivityResult tells
 * camera from gallery by the request code kept here.
 */
package com.valvolix.laptop.photoframe;

import android.content.Intent;
import android.view.View;

class MainPickClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_MainActivity activity;
    /**
     * Built once in onCreate and reused on every click.
     */
    final Intent pick;
    final int requestCode;

    MainPickClickListener(Laptop_PhotoFrame_Palladium_MainActivity activity, Intent pick, int requestCode) {
        this.activity = activity;
        this.pick = pick;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View v) {
        // The picked image comes back to the activity's onActivityResult under requestCode.
        activity.startActivityForResult(pick, requestCode);
    }
}
