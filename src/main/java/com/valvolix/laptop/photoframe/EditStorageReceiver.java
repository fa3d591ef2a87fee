/*
 * Reacts to a broadcast by refilling the activity's sticker strip. The "msg" extra chooses the
 * source. "Online" rebuilds the sticker pack list and starts the activity's StickerLoadTask. Any
 * other value lists the files in the local "Demo" folder through a BackgroundAdapter instead. Both
 * branches place their adapter on the same onlineStickerRecycler, so the last broadcast decides
 * what the strip shows.
 */
package com.valvolix.laptop.photoframe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;

import com.valvolix.laptop.photoframe.adapter.BackgroundAdapter;
import com.valvolix.laptop.photoframe.adapter.StickerPackAdapter;

import java.io.File;

class EditStorageReceiver extends BroadcastReceiver {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    EditStorageReceiver(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent must carry a "msg" string extra. Only the exact text "Online" takes the first
        // branch, and every other value, such as "Offline", takes the local-folder branch.
        String status = intent.getExtras().getString("msg");
        if (status.equals("Online")) {
            // The list is emptied and bound to a fresh adapter before StickerLoadTask is started.
            activity.stickerPacks.clear();
            activity.stickerAdapter = new StickerPackAdapter(activity, activity.stickerPacks);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
            horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            activity.onlineStickerRecycler.setAdapter(activity.stickerAdapter);
            activity.onlineStickerRecycler.setLayoutManager(horizontalLayoutManager);
            activity.new StickerLoadTask().execute();
        } else {
            // Offline: list the files stored in the local "/Demo/" folder
            activity.selectedNames.clear();
            File directory = new File(Environment.getExternalStorageDirectory().toString() + "/Demo/");
            if (directory.exists()) {
                // list() returns null if the folder can't be read. The loop then runs over an
                // empty array, so an empty strip is shown instead of failing.
                String[] files = directory.list();
                for (String file : files == null ? new String[0] : files) {
                    activity.selectedNames.add(file);
                }
                // If the folder does not exist, none of this runs and the recycler keeps whatever
                // adapter it had before.
                activity.backgroundAdapter = new BackgroundAdapter(activity, activity.selectedNames, directory.getAbsolutePath());
                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
                horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                activity.onlineStickerRecycler.setAdapter(activity.backgroundAdapter);
                activity.onlineStickerRecycler.setLayoutManager(horizontalLayoutManager);
            }
        }
    }
}
