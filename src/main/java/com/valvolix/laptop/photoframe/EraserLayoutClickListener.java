/*
 * Fills the activity's eraser fields from the newly inflated layout before any drawing code runs.
 * The order matters: the views and screen size are stored first, then the working copy of the
 * photo and a fresh path, and only then are initLayoutSizes and resetDrawing called with all of
 * them in place.
 */
package com.valvolix.laptop.photoframe;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens the eraser over the photo as a full-screen dialog and hands its views to the activity's
 * drawing code.
 */
class EraserLayoutClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    EraserLayoutClickListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each tap creates a new dialog and view, so the activity's eraser fields always point at
        // the latest ones.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = activity.getLayoutInflater().inflate(R.layout.laptop_photoframe_palladium_eraser, null, false);
        dialog.setContentView(view);
        // Sets the window to fill the screen in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        activity.canvasContainer = view.findViewById(R.id.canvas_container);
        activity.canvasView = view.findViewById(R.id.canvas_view);
        activity.brushView = view.findViewById(R.id.brush_view);
        activity.bottomBarLayout = view.findViewById(R.id.bottom_bar);
        activity.undoButton = view.findViewById(R.id.undo);
        activity.redoButton = view.findViewById(R.id.redo);
        activity.brushSizeSeekBar = view.findViewById(R.id.brush_size_seekbar);
        activity.verticalOffsetSeekBar = view.findViewById(R.id.offset_seekbar);
        activity.screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(activity.screenSize);
        // bakeFirstStroke draws on the original when it is not scaled down, so it must be mutable.
        activity.originalBitmap = Laptop_PhotoFrame_Palladium_EditActivity.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        activity.currentPath = new Path();
        activity.initLayoutSizes();
        activity.resetDrawing();
        // Done is the only control wired here; it receives this dialog so it can dismiss it after
        // committing the erased picture.
        view.findViewById(R.id.eraser_done).setOnClickListener(new EraserDoneClickListener(activity, dialog));
        dialog.show();
    }
}
