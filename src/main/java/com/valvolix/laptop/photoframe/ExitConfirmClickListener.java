/*
 * Handles the confirming answer to the edit screen's leave question by finishing the edit
 * activity; the dialog is not dismissed here.
 */
package com.valvolix.laptop.photoframe;

import android.content.DialogInterface;

class ExitConfirmClickListener implements DialogInterface.OnClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    ExitConfirmClickListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Yes: the edit screen closes.
        activity.finish();
    }
}
