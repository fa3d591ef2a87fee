/*
 * Shows the online sticker panel, starts a new StickerResetTask, and registers networkReceiver for
 * connectivity changes.
 */
package com.valvolix.laptop.photoframe;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;

/**
 * Shows the online sticker panel and listens for connectivity, whose receiver reports "Online" or
 * "Offline" on the "networkStatus" broadcast.
 */
class OnlineStickerLayoutClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    OnlineStickerLayoutClickListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditPanels.show(activity, R.id.panel_online);
        activity.new StickerResetTask().execute();
        // Called first so that each click leaves networkReceiver registered once, not once more
        // per click.
        activity.unregisterNetworkReceiver();
        activity.registerReceiver(activity.networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
