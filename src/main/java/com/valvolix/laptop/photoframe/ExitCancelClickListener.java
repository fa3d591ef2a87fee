/*
 * Negative-button handler of the edit screen's leave question; it only dismisses the dialog,
 * leaving the activity and its edits untouched.
 */
package com.valvolix.laptop.photoframe;

import android.content.DialogInterface;

class ExitCancelClickListener implements DialogInterface.OnClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    ExitCancelClickListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No: the edit screen stays.
        dialog.dismiss();
    }
}
