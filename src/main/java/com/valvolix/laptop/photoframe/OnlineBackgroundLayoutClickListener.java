/*
 * Shows the frames panel and puts a new CategoryAdapter over activity.categories on frameRecycler
 * as a horizontal row. It then starts CategoryResetTask to load the categories.
 */
package com.valvolix.laptop.photoframe;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valvolix.laptop.photoframe.adapter.CategoryAdapter;

/**
 * Shows the frames panel and loads the frame categories from the category feed.
 */
class OnlineBackgroundLayoutClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    OnlineBackgroundLayoutClickListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditPanels.show(activity, R.id.panel_frames);
        // A new adapter on each click. It reads activity.categories by reference, so whatever
        // fills that list is shown through it.
        activity.categoryAdapter = new CategoryAdapter(activity, activity.categories);
        activity.frameRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.frameRecycler.setAdapter(activity.categoryAdapter);
        // CategoryResetTask is an inner class of the edit activity, hence activity.new. An
        // AsyncTask runs only once, so each click needs a new instance.
        activity.new CategoryResetTask().execute();
    }
}
