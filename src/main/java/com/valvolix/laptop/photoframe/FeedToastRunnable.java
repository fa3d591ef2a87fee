/*
 * Base runnable that shows a short toast with a fixed message; subclasses only choose the text. It
 * takes its context from the static selectedFrame, so that view must be set before it runs.
 */
package com.valvolix.laptop.photoframe;

import android.widget.Toast;

/**
 * Tells the user, on the UI thread, that a feed brought no data or unreadable data. The toast is
 * shown on the edit screen that holds selectedFrame.
 */
class FeedToastRunnable implements Runnable {
    final String message;

    FeedToastRunnable(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(Laptop_PhotoFrame_Palladium_EditActivity.selectedFrame.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
