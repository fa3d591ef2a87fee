/*
 * Turns system connectivity broadcasts into an app-level one, so receivers registered for the
 * "networkStatus" action need not query ConnectivityManager themselves.
 */
package com.valvolix.laptop.photoframe.Class;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * On a connectivity change, broadcasts "networkStatus" with the "msg" extra "Online" or
 * "Offline".
 */
public class Laptop_PhotoFrame_Palladium_NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as Offline, as does a network that
        // exists but is not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        Intent status = new Intent("networkStatus");
        status.putExtra("msg", info != null && info.isConnected() ? "Online" : "Offline");
        context.sendBroadcast(status);
    }
}
