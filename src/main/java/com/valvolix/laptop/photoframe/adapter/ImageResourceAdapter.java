/*
 * Shows a fixed array of drawable resource ids as a scrolling list, one image per row. Each row is
 * inflated from a single image layout and bound by setting the resource id directly, with no
 * loading step or cache.
 */
package com.valvolix.laptop.photoframe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.laptop.photoframe.R;

/**
 * A row of built-in images, given as drawable ids.
 */
public class ImageResourceAdapter extends RecyclerView.Adapter<ImageResourceAdapter.ImageHolder> {
    /**
     * Kept as given, not copied, so both the row count and every bind read this same array.
     */
    final int[] images;

    public ImageResourceAdapter(int[] images) {
        this.images = images;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.laptop_photoframe_palladium_color_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // Position always lies between 0 and images.length - 1, because getItemCount reports the
        // array length.
        holder.image.setImageResource(images[position]);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    /**
     * A row of one image; the file adapter shows its rows in it too.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ImageHolder(View itemView) {
            super(itemView);
            // Looks up img1 in whatever view it is given, so any layout handed to this holder must
            // contain a view with that id.
            image = itemView.findViewById(R.id.img1);
        }
    }
}
