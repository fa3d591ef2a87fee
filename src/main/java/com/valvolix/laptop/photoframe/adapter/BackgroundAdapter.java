/*
 * Shows a folder's downloaded sticker files as a row, reusing ImageResourceAdapter.ImageHolder.
 * Each bind decodes the file and tags the cell with its position. The adapter itself is the click
 * listener: it reads the tag, decodes the file again and passes the bitmap to
 * addStickerFromBitmap.
 */
package com.valvolix.laptop.photoframe.adapter;

import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvolix.laptop.photoframe.Laptop_PhotoFrame_Palladium_EditActivity;
import com.valvolix.laptop.photoframe.R;

import java.io.File;
import java.util.ArrayList;

/**
 * A row of the downloaded sticker files in one folder; tapping one adds it as a sticker.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<ImageResourceAdapter.ImageHolder> implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;
    /**
     * File names relative to folder. A name's index is the row position used by path.
     */
    final ArrayList<String> names;
    final String folder;

    public BackgroundAdapter(Laptop_PhotoFrame_Palladium_EditActivity activity, ArrayList<String> names, String folder) {
        this.activity = activity;
        this.names = names;
        this.folder = folder;
    }

    @Override
    public ImageResourceAdapter.ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageResourceAdapter.ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.laptop_photoframe_palladium_color_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageResourceAdapter.ImageHolder holder, int position) {
        holder.image.setImageBitmap(BitmapFactory.decodeFile(path(position)));
        // Set on every bind because holders are recycled, so the tag always matches the row shown.
        holder.itemView.setTag(position);
        // One shared listener for all rows, which tells them apart by the tag.
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onClick(View v) {
        // Decodes the file again at full size instead of reusing the bitmap shown in the row.
        activity.addStickerFromBitmap(BitmapFactory.decodeFile(path((Integer) v.getTag())));
    }

    private String path(int position) {
        // Joins folder and name. For example, folder "/s/Demo" and name "a.png" give
        // "/s/Demo/a.png".
        return new File(folder, names.get(position)).getPath();
    }
}
