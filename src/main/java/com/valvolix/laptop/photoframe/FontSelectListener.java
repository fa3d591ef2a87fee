/*
 * Sets the typeface of the typed text and its preview when an item in the font list is tapped.
 * Each list position maps to one bundled font file under the assets "fonts" folder. The loaded
 * typeface is also stored on the activity as currentTypeface. Long taps are ignored.
 */
package com.valvolix.laptop.photoframe;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolix.laptop.photoframe.Class.RecyclerItemClickListener;

class FontSelectListener implements RecyclerItemClickListener.OnItemClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;
    final EditText editText;
    final TextView textView;

    FontSelectListener(Laptop_PhotoFrame_Palladium_EditActivity activity, EditText editText, TextView textView) {
        this.activity = activity;
        this.editText = editText;
        this.textView = textView;
    }

    @Override
    public void onItemClick(View view, int position) {
        String asset;
        // Positions map to files in order, but the file numbers skip some values. For example,
        // position 4 loads "fonts/font6.TTF" and position 21 loads "fonts/font29.ttf". Adding or
        // reordering fonts in the list means changing this table to match.
        switch (position) {
            case 0:
                asset = "fonts/font1.ttf";
                break;
            case 1:
                asset = "fonts/font3.ttf";
                break;
            case 2:
                asset = "fonts/font4.ttf";
                break;
            case 3:
                asset = "fonts/font5.ttf";
                break;
            case 4:
                // Asset paths inside the APK are case-sensitive, so the upper-case extensions must
                // match the stored files exactly.
                asset = "fonts/font6.TTF";
                break;
            case 5:
                asset = "fonts/font8.TTF";
                break;
            case 6:
                asset = "fonts/font9.otf";
                break;
            case 7:
                asset = "fonts/font10.ttf";
                break;
            case 8:
                asset = "fonts/font12.TTF";
                break;
            case 9:
                asset = "fonts/font13.ttf";
                break;
            case 10:
                asset = "fonts/font14.ttf";
                break;
            case 11:
                asset = "fonts/font16.ttf";
                break;
            case 12:
                asset = "fonts/font17.TTF";
                break;
            case 13:
                asset = "fonts/font19.ttf";
                break;
            case 14:
                asset = "fonts/font21.TTF";
                break;
            case 15:
                asset = "fonts/font22.ttf";
                break;
            case 16:
                asset = "fonts/font24.ttf";
                break;
            case 17:
                asset = "fonts/font25.ttf";
                break;
            case 18:
                asset = "fonts/font26.TTF";
                break;
            case 19:
                asset = "fonts/font27.ttf";
                break;
            case 20:
                asset = "fonts/font28.ttf";
                break;
            case 21:
                asset = "fonts/font29.ttf";
                break;
            // Any position outside 0–21 returns early, which leaves the current typeface and both
            // views unchanged.
            default:
                return;
        }
        // A new Typeface is loaded from assets on each tap. createFromAsset throws if the named
        // file is missing.
        activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), asset);
        editText.setTypeface(activity.currentTypeface);
        textView.setTypeface(activity.currentTypeface);
    }

    @Override
    public void onLongItemClick(View view, int position) {
    }
}
