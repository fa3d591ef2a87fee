/*
 * A seek bar listener that sets the edit screen's displayView alpha from the bar position. Only
 * progress changes matter, and touch start and stop are ignored.
 */
package com.valvolix.laptop.photoframe;

import android.widget.SeekBar;

class MainSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;

    MainSeekBarListener(Laptop_PhotoFrame_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    /**
     * For example, progress 50 of max 100 gives alpha 0.5. The float cast matters, because integer
     * division would give 0 for every value below the maximum.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar runs from transparent at 0 to opaque at its maximum.
        activity.displayView.setAlpha(progress / (float) seekBar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
