/*
 * Returns false for every touch, so it never consumes an event.
 */
package com.valvolix.laptop.photoframe.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Leaves every touch unconsumed, so it passes on to the views beneath.
 */
public class EmptyTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
