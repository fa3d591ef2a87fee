/*
 * Sends the "networkStatus" broadcast with msg "Offline", the same shape the connectivity receiver
 * sends. Whatever listens for it reacts as if the network had gone away.
 */
package com.valvolix.laptop.photoframe;

import android.content.Intent;
import android.view.View;

class OfflineBackClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    OfflineBackClickListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Switches the online panel to the downloaded files.
        activity.sendBroadcast(new Intent("networkStatus").putExtra("msg", "Offline"));
    }
}
