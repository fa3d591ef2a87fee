/*
 * Lists sticker packs, with each row showing a name and a thumbnail that Glide loads. One shared
 * click listener finds the tapped pack from the row's position tag and starts a background
 * download. The download streams the pack's zip from its URL and writes every file entry into a
 * Demo folder on external storage. The result then comes back to the main thread as a toast. The
 * pack list is held by reference, so callers change it in place and then call refresh to redraw.
 */
package com.valvolix.laptop.photoframe.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.valvolix.laptop.photoframe.Class.StickerPack;
import com.valvolix.laptop.photoframe.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The sticker packs of the sticker feed, by name and thumbnail. Tapping a pack downloads its zip
 * and unpacks its images into the Demo folder on external storage.
 */
public class StickerPackAdapter extends RecyclerView.Adapter<StickerPackAdapter.PackHolder> implements View.OnClickListener {
    /**
     * Glide loads with this context, and the download toast uses it.
     */
    final Context context;
    final List<StickerPack> packs;

    public StickerPackAdapter(Context context, List<StickerPack> packs) {
        this.context = context;
        this.packs = packs;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public PackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.laptop_photoframe_palladium_pack_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PackHolder holder, int position) {
        StickerPack pack = packs.get(position);
        holder.name.setText(pack.name);
        Glide.with(context).load(pack.imgThumb).into(holder.thumb);
        // The position is stored on the row view so that the one shared onClick can tell which
        // pack was tapped. The tag is refreshed on every bind, because row views are reused for
        // other positions.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    @Override
    public void onClick(View v) {
        // Every tap starts a new task, so tapping the same pack twice downloads it twice and
        // overwrites the files of the same names.
        new DownloadTask().execute(packs.get((Integer) v.getTag()));
    }

    static class PackHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView thumb;

        PackHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.pack_name);
            thumb = itemView.findViewById(R.id.pack_thumb);
        }
    }

    /**
     * Downloads a pack's zip and writes each file entry, by its bare name, into Demo/. Gives the
     * number of files written, or -1 when the download fails.
     */
    class DownloadTask extends AsyncTask<StickerPack, Void, Integer> {
        /**
         * Set on the background thread and read in onPostExecute, which runs only after
         * doInBackground returns.
         */
        String name;

        @Override
        protected Integer doInBackground(StickerPack... pack) {
            name = pack[0].name;
            // mkdirs gives false when the folder already exists, so its result is ignored. Any
            // real failure shows up later as an IOException when a file is opened.
            File folder = new File(Environment.getExternalStorageDirectory(), "Demo");
            folder.mkdirs();
            int count = 0;
            // The zip is unpacked as it streams from the network, with no temporary copy.
            // Try-with-resources closes the stream even when an entry fails.
            try (ZipInputStream zip = new ZipInputStream(new URL(pack[0].zipUrl).openStream())) {
                byte[] buffer = new byte[8192];
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    if (entry.isDirectory()) {
                        continue;
                    }
                    // Only the last path segment of an entry name is kept. For example,
                    // "pack/a/dot.png" is written as Demo/dot.png, so entries with the same bare
                    // name in different folders overwrite each other.
                    try (OutputStream out = new FileOutputStream(new File(folder, new File(entry.getName()).getName()))) {
                        // After each entry, read returns -1, which ends this loop. The next
                        // getNextEntry call then moves on.
                        for (int n; (n = zip.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // The count includes only file entries that were fully written. Directory
                    // entries are skipped earlier.
                    count++;
                }
            } catch (IOException e) {
                // Any IO failure gives -1, even after some files were written, so files from a
                // failed download may stay in Demo.
                return -1;
            }
            return count;
        }

        @Override
        protected void onPostExecute(Integer count) {
            // A negative count means failure. Zero is a success with no files, for example a zip
            // that holds only folders.
            Toast.makeText(context, count < 0 ? "Download of " + name + " failed" : name + " downloaded: " + count + " stickers", Toast.LENGTH_SHORT).show();
        }
    }
}
