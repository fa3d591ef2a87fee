/*
 * Forwards to showTextDialog on the edit screen, where the dialog and the text sticker it makes
 * are handled.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class TextEditorClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    TextEditorClickListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the dialog that makes a text sticker.
        activity.showTextDialog();
    }
}
