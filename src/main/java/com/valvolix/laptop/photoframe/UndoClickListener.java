/*
 * Forwards to activity.undo(). The stroke history lives in the edit activity and is shared with
 * RedoClickListener.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class UndoClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    UndoClickListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Takes back the newest eraser stroke.
        activity.undo();
    }
}
