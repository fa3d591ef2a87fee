/*
 * Forwards to activity.redo(). The stroke history lives in the edit activity and is shared with
 * UndoClickListener.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class RedoClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    RedoClickListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Puts back the newest undone eraser stroke.
        activity.redo();
    }
}
