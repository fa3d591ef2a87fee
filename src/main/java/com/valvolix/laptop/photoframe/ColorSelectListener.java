/*
 * Applies a palette color to the text being typed and to its preview whenever a palette item is
 * tapped. Long taps do nothing.
 */
package com.valvolix.laptop.photoframe;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolix.laptop.photoframe.Class.ColorPalette;
import com.valvolix.laptop.photoframe.Class.RecyclerItemClickListener;

class ColorSelectListener implements RecyclerItemClickListener.OnItemClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;
    final EditText editText;
    final TextView textView;

    ColorSelectListener(Laptop_PhotoFrame_Palladium_EditActivity activity, EditText editText, TextView textView) {
        this.activity = activity;
        this.editText = editText;
        this.textView = textView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clears any shader first, because a shader on the paint is drawn in place of the plain
        // text color set below.
        editText.getPaint().setShader(null);
        // Palette entries are stored without '#', so "FF0000" becomes "#FF0000". The position must
        // be within colors, and a malformed entry makes parseColor throw.
        editText.setTextColor(Color.parseColor("#" + ColorPalette.colors[position]));
        // The preview gets the same parsed color, so the input and the preview always show the
        // same color after a tap.
        textView.setTextColor(Color.parseColor("#" + ColorPalette.colors[position]));
    }

    @Override
    public void onLongItemClick(View view, int position) {
    }
}
