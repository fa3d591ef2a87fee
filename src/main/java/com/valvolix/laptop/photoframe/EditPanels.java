/*
 * Non-instantiable helper that hides every listed tool panel except the requested one.
 */
package com.valvolix.laptop.photoframe;

import android.view.View;

/**
 * The edit screen's tool panels: one shows at a time.
 */
final class EditPanels {
    static final int[] PANELS = {R.id.panel_frames, R.id.panel_sticker, R.id.panel_text, R.id.panel_online, R.id.panel_opacity};

    private EditPanels() {
    }

    static void show(Laptop_PhotoFrame_Palladium_EditActivity activity, int panelId) {
        for (int id : PANELS) {
            // An id not in PANELS hides all of them; each listed id must exist in the activity's
            // layout, or findViewById returns null.
            activity.findViewById(id).setVisibility(id == panelId ? View.VISIBLE : View.GONE);
        }
    }
}
