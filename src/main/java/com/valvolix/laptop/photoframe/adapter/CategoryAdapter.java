/*
 * Lists frame categories by name and links them to the edit screen's static backgroundGrid and
 * selectedFrame. Each row is tagged with its position. A click puts a new ThumbAdapter for that
 * category on the grid and sets the grid's item click, which loads the item's banner into
 * selectedFrame with Glide. Both static views must exist before a category is tapped.
 */
package com.valvolix.laptop.photoframe.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvolix.laptop.photoframe.Class.ImageCategory;
import com.valvolix.laptop.photoframe.Class.ImageItem;
import com.valvolix.laptop.photoframe.Laptop_PhotoFrame_Palladium_EditActivity;
import com.valvolix.laptop.photoframe.R;

import java.util.List;

/**
 * The frame categories by name. Tapping one shows its thumbnails in the edit screen's grid;
 * tapping a thumbnail loads its banner as the frame.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.NameHolder> implements View.OnClickListener {
    /**
     * Serves as the Glide context and the inflater source for the thumbnails.
     */
    final Activity activity;
    /**
     * Held by reference, so entries added to the list show once the adapter is notified.
     */
    final List<ImageCategory> categories;

    public CategoryAdapter(Activity activity, List<ImageCategory> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public NameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.laptop_photoframe_palladium_text_style, parent, false));
    }

    @Override
    public void onBindViewHolder(NameHolder holder, int position) {
        holder.name.setText(categories.get(position).name);
        // Reset on every bind because holders are recycled, so the tag matches the row's category.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onClick(View v) {
        // Final so that the anonymous listener can use it. The listener keeps this category's
        // list.
        final List<ImageItem> items = categories.get((Integer) v.getTag()).items;
        // Each tap replaces both the grid's adapter and its click listener, so grid positions
        // always refer to the new category's items.
        Laptop_PhotoFrame_Palladium_EditActivity.backgroundGrid.setAdapter(new ThumbAdapter(items));
        Laptop_PhotoFrame_Palladium_EditActivity.backgroundGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid shows imgThumb, but the frame gets the larger imgBanner. Glide loads it
                // asynchronously, and it replaces what selectedFrame showed.
                Glide.with(activity).load(items.get(position).imgBanner).into(Laptop_PhotoFrame_Palladium_EditActivity.selectedFrame);
            }
        });
    }

    /**
     * Keeps the row's text view so binds skip findViewById.
     */
    static class NameHolder extends RecyclerView.ViewHolder {
        final TextView name;

        NameHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text);
        }
    }

    /**
     * The thumbnails of one category, for the grid.
     */
    class ThumbAdapter extends BaseAdapter {
        /**
         * The list of the category that was tapped.
         */
        final List<ImageItem> items;

        ThumbAdapter(List<ImageItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id. The list is only replaced together with this adapter.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when the grid offers one.
            View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.laptop_photoframe_palladium_color_img, parent, false);
            // Loading into a reused ImageView makes Glide cancel that view's earlier request, so a
            // recycled cell does not show an old thumbnail.
            Glide.with(activity).load(items.get(position).imgThumb).into((ImageView) view.findViewById(R.id.img1));
            return view;
        }
    }
}
