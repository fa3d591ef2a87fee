/*
 * Switches the edit screen's visible panel to panel_opacity through EditPanels.show, as the other
 * panel buttons do with their own panel ids.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

class OpacityLayoutClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    OpacityLayoutClickListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows the opacity seek bar.
        EditPanels.show(activity, R.id.panel_opacity);
    }
}
