package com.valvolix.laptop.photoframe;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolix.laptop.photoframe.Class.RecyclerItemClickListener;

/**
 * Maps a font list position to a bundled font asset and applies it to both the input field and its
 * preview text.
 */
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
        AssetManager assets;
        String asset;
        // Positions must match the order of the font list shown to the user. Any position without
        // a case returns early and leaves the current typeface unchanged.
        switch (position) {
            case 0:
                assets = activity.getAssets();
                // Asset lookups match paths exactly, so the case of each extension (.ttf, .TTF,
                // .otf) must match the stored file.
                asset = "fonts/font1.ttf";
                break;
            case 1:
                assets = activity.getAssets();
                asset = "fonts/font3.ttf";
                break;
            case 2:
                assets = activity.getAssets();
                asset = "fonts/font4.ttf";
                break;
            case 3:
                assets = activity.getAssets();
                asset = "fonts/font5.ttf";
                break;
            case 4:
                assets = activity.getAssets();
                asset = "fonts/font6.TTF";
                break;
            case 5:
                assets = activity.getAssets();
                asset = "fonts/font8.TTF";
                break;
            case 6:
                assets = activity.getAssets();
                asset = "fonts/font9.otf";
                break;
            case 7:
                assets = activity.getAssets();
                asset = "fonts/font10.ttf";
                break;
            case 8:
                assets = activity.getAssets();
                asset = "fonts/font12.TTF";
                break;
            case 9:
                assets = activity.getAssets();
                asset = "fonts/font13.ttf";
                break;
            case 10:
                assets = activity.getAssets();
                asset = "fonts/font14.ttf";
                break;
            case 11:
                assets = activity.getAssets();
                asset = "fonts/font16.ttf";
                break;
            case 12:
                assets = activity.getAssets();
                asset = "fonts/font17.TTF";
                break;
            case 13:
                assets = activity.getAssets();
                asset = "fonts/font19.ttf";
                break;
            case 14:
                assets = activity.getAssets();
                asset = "fonts/font21.TTF";
                break;
            case 15:
                assets = activity.getAssets();
                asset = "fonts/font22.ttf";
                break;
            case 16:
                assets = activity.getAssets();
                asset = "fonts/font24.ttf";
                break;
            case 17:
                assets = activity.getAssets();
                asset = "fonts/font25.ttf";
                break;
            case 18:
                assets = activity.getAssets();
                asset = "fonts/font26.TTF";
                break;
            case 19:
                assets = activity.getAssets();
                asset = "fonts/font27.ttf";
                break;
            case 20:
                assets = activity.getAssets();
                asset = "fonts/font28.ttf";
                break;
            case 21:
                assets = activity.getAssets();
                asset = "fonts/font29.ttf";
                break;
            default:
                return;
        }
        // The typeface is kept on the activity and applied to both views, so the field and the
        // preview show the same font. createFromAsset throws if the asset path is not found.
        activity.currentTypeface = Typeface.createFromAsset(assets, asset);
        editText.setTypeface(activity.currentTypeface);
        textView.setTypeface(activity.currentTypeface);
    }

    @Override
    public void onLongItemClick(View view, int position) {
    }
}
