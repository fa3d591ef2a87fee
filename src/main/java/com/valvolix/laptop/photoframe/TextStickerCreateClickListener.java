/*
 * Turns the text typed in a dialog into a movable sticker on the edit activity's frame. The text
 * is drawn into the preview TextView, which is captured as a bitmap and cropped. That bitmap goes
 * into a new StickerView2, which becomes the current text sticker.
 */
package com.valvolix.laptop.photoframe;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvolix.laptop.photoframe.Class.StickerView2;

class TextStickerCreateClickListener implements View.OnClickListener {
    final Laptop_PhotoFrame_Palladium_EditActivity activity;
    final TextView textView;
    final EditText editText;
    final Dialog dialog;

    TextStickerCreateClickListener(Laptop_PhotoFrame_Palladium_EditActivity activity, TextView textView, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.textView = textView;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The preview must hold the new text before its drawing cache is built, or the captured
        // bitmap would show the old text.
        textView.setText(editText.getText().toString());
        // Empty input adds no sticker and keeps the dialog open, with a toast asking for text.
        if (!textView.getText().toString().isEmpty()) {
            ImageView image = new ImageView(activity);
            textView.buildDrawingCache();
            image.setImageBitmap(textView.getDrawingCache());
            activity.backupBitmap = Laptop_PhotoFrame_Palladium_EditActivity.captureView(image);
            // The captured bitmap is cropped and replaces the uncropped one in backupBitmap, which
            // the new sticker then uses.
            activity.backupBitmap = activity.cropToContent(Laptop_PhotoFrame_Palladium_EditActivity.backupBitmap);
            final StickerView2 stickerView = new StickerView2(activity);
            stickerView.setBitmap(Laptop_PhotoFrame_Palladium_EditActivity.backupBitmap);
            // The sticker view fills the frame, centered.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            activity.frameLayout.addView(stickerView, params);
            activity.setCurrentTextSticker(stickerView);
            // The operation listener is given this object so it can reach the activity for delete
            // and edit actions.
            stickerView.setOperationListener(new StickerOperationListener(this, stickerView));
            // The dialog closes only after a sticker has been added.
            dialog.dismiss();
        } else {
            Toast.makeText(activity, "First Create The Text Sticker", Toast.LENGTH_SHORT).show();
        }
    }
}
