/*
 * Robolectric tests of the edit screen, each run against a 200×100 photo that is red on its left
 * half and blue on its right half. The photo is placed in the crop screen's static field before
 * the edit activity is built, so the activity starts with it. The helpers drive the main looper by
 * hand, tap list rows at their centres, and draw eraser strokes. The assertions read the
 * activity's fields and the static bitmaps to check flips, opacity, gallery replace, the exit
 * dialog, capture, stickers, text stickers and the eraser.
 */
package com.valvolix.laptop.photoframe;

import static com.valvolix.laptop.photoframe.ScreensTest.solid;
import static com.valvolix.laptop.photoframe.ScreensTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valvolix.laptop.photoframe.Class.ColorPalette;
import com.valvolix.laptop.photoframe.Class.StickerView;
import com.valvolix.laptop.photoframe.Class.StickerView2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The edit screen: photo tools, leaving and going on, stickers, text stickers and the eraser.
 */
@RunWith(RobolectricTestRunner.class)
public class EditTest {
    Laptop_PhotoFrame_Palladium_EditActivity edit;

    @Before
    public void openEditWithPhoto() {
        Bitmap photo = solid(200, 100, Color.BLUE);
        // Only x from 0 to 100 turns red, so a pixel shows which half it came from after a flip.
        new Canvas(photo).drawRect(0, 0, 100, 100, paint(Color.RED));
        // Set before the activity is built, because the edit screen takes its photo from this
        // static field during setup.
        Laptop_PhotoFrame_Palladium_CropActivity.pickedBitmap = photo;
        edit = Robolectric.buildActivity(Laptop_PhotoFrame_Palladium_EditActivity.class).setup().get();
    }

    static Paint paint(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        return paint;
    }

    static void idle() {
        // Robolectric does not run posted main-thread work by itself. This runs it now, so posted
        // clicks, layout passes and task results take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapChild(RecyclerView list, int position) {
        // Idling first lets the RecyclerView lay out its children, so getChildAt finds the row.
        idle();
        View child = list.getChildAt(position);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        // A view posts its click after ACTION_UP, so the second idle is what actually fires the
        // row's click.
        idle();
    }

    @Test
    public void flipOpacityAndGalleryReplaceThePhoto() {
        edit.horizontalFlipLayout.performClick();
        // After a horizontal flip, the blue right half moves to the left, so (10,10) reads blue.
        assertEquals(Color.BLUE, Laptop_PhotoFrame_Palladium_EditActivity.sourceBitmap.getPixel(10, 10));
        edit.verticalFlipLayout.performClick();
        // A vertical flip keeps columns, so x = 150 stays in the red half that the first flip
        // moved right.
        assertEquals(Color.RED, Laptop_PhotoFrame_Palladium_EditActivity.sourceBitmap.getPixel(150, 10));

        edit.opacityLayout.performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.panel_opacity).getVisibility());
        ((SeekBar) edit.findViewById(R.id.seekbar)).setProgress(25);
        // Seekbar progress 25 is expected to give alpha 0.25.
        assertEquals(0.25f, edit.displayView.getAlpha(), 0.001f);

        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery.app";
        // Registers one app that handles an image GET_CONTENT, so the gallery choice has a target
        // to put in the chooser.
        shadowOf(edit.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
        edit.galleryLayout.performClick();
        // Item 1 of the gallery dialog is the choice that starts the pick.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent chooser = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("gallery.app", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getPackage());
        Bitmap before = Laptop_PhotoFrame_Palladium_EditActivity.sourceBitmap;
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        // A returned image must replace the source bitmap object and also be the one shown in
        // displayView.
        assertNotSame(before, Laptop_PhotoFrame_Palladium_EditActivity.sourceBitmap);
        assertSame(Laptop_PhotoFrame_Palladium_EditActivity.sourceBitmap, ((BitmapDrawable) edit.displayView.getDrawable()).getBitmap());
    }

    @Test
    public void backAsksAndNextCapturesTheFramedPicture() {
        edit.backLayout.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to exit?", shadowOf(ask).getMessage().toString());
        // The negative button must leave the screen open. Only the positive button, reached here
        // through the back key, finishes it.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(edit.isFinishing());
        edit.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(edit.isFinishing());

        edit.nextLayout.performClick();
        Bitmap edited = Laptop_PhotoFrame_Palladium_EditActivity.editedBitmap;
        assertEquals(edit.frameLayout.getWidth(), edited.getWidth());
        // At three quarters of the width and half the height, the unflipped photo is blue. This
        // shows the capture holds the photo scaled to the frame width.
        assertEquals(Color.BLUE, edited.getPixel(edited.getWidth() * 3 / 4, edited.getHeight() / 2));
        assertEquals(Laptop_PhotoFrame_Palladium_FilterActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stickersAddSelectMoveScaleAndDelete() {
        edit.stickerLayout.performClick();
        tapChild(edit.stickerRecycler, 0);
        StickerView first = edit.currentSticker;
        assertTrue(first.isInEdit());
        tapChild(edit.stickerRecycler, 1);
        // Adding a second sticker takes the first one out of edit mode, so only one sticker is in
        // edit at a time.
        assertFalse(first.isInEdit());
        assertEquals(2, edit.stickerViews.size());

        StickerView second = edit.currentSticker;
        float[] before = second.getCorners();
        touch(second, MotionEvent.ACTION_DOWN, before[0] + 30, before[1] + 30);
        touch(second, MotionEvent.ACTION_MOVE, before[0] + 50, before[1] + 40);
        // A drag of 20 in x from inside the sticker moves its first corner by exactly 20.
        assertEquals(before[0] + 20, second.getCorners()[0], 0.01f);
        touch(second, MotionEvent.ACTION_UP, before[0] + 50, before[1] + 40);
        float[] moved = second.getCorners();
        touch(second, MotionEvent.ACTION_DOWN, moved[4], moved[5]);
        touch(second, MotionEvent.ACTION_MOVE, moved[4] + 32, moved[5] + 32);
        touch(second, MotionEvent.ACTION_UP, moved[4] + 32, moved[5] + 32);
        float[] scaled = second.getCorners();
        // Dragging the handle at corners [4],[5] by 32 in both axes is expected to double the x
        // span from corner 0 to corner 4.
        assertEquals(2 * (moved[4] - moved[0]), scaled[4] - scaled[0], 0.5f);

        // A touch outside a sticker is not consumed, so it reaches the views below. The tap on
        // displayView that follows then clears edit mode.
        assertFalse(second.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        touch(edit.displayView, MotionEvent.ACTION_DOWN, 1, 1);
        assertFalse(second.isInEdit());
        touch(first, MotionEvent.ACTION_DOWN, first.getCorners()[0] + 30, first.getCorners()[1] + 30);
        assertSame(first, edit.currentSticker);
        // A tap on the first corner of the selected sticker deletes it, removing it from the frame
        // and from the list.
        touch(first, MotionEvent.ACTION_DOWN, first.getCorners()[0], first.getCorners()[1]);
        assertEquals(-1, edit.frameLayout.indexOfChild(first));
        assertEquals(1, edit.stickerViews.size());
    }

    @Test
    public void textDialogMakesACroppedTextSticker() {
        edit.textStickerLayout.performClick();
        edit.textEditorView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle();
        EditText input = dialog.findViewById(R.id.edt_txt);
        TextView preview = dialog.findViewById(R.id.sticker_txt);
        dialog.findViewById(R.id.done_btn).performClick();
        // Done with no text only shows a toast and keeps the dialog open.
        assertEquals("First Create The Text Sticker", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        tapChild((RecyclerView) dialog.findViewById(R.id.color_recyclerview), 2);
        // The colour list stores colours without "#", so the expected preview colour is parsed
        // with one added.
        assertEquals(Color.parseColor("#" + ColorPalette.colors[2]), preview.getCurrentTextColor());
        input.setText("Hi");
        dialog.findViewById(R.id.done_btn).performClick();
        assertFalse(dialog.isShowing());
        StickerView2 sticker = edit.currentTextSticker;
        assertTrue(edit.frameLayout.indexOfChild(sticker) >= 0);
        Bitmap text = sticker.getBitmap();
        // The sticker bitmap is narrower than the preview, and it has opaque pixels on all four
        // edges, so it is cropped tight around the drawn text.
        assertTrue(text.getWidth() < preview.getWidth());
        assertTrue(hasOpaquePixel(text, 0, true) && hasOpaquePixel(text, text.getWidth() - 1, true));
        assertTrue(hasOpaquePixel(text, 0, false) && hasOpaquePixel(text, text.getHeight() - 1, false));
    }

    /**
     * When column is true, this scans column line from top to bottom. Otherwise it scans row line
     * from left to right. It returns true at the first pixel with any alpha.
     */
    static boolean hasOpaquePixel(Bitmap bitmap, int line, boolean column) {
        for (int i = 0; i < (column ? bitmap.getHeight() : bitmap.getWidth()); i++) {
            if (Color.alpha(column ? bitmap.getPixel(line, i) : bitmap.getPixel(i, line)) > 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void fontTwelveIsTheFontTheListShowsThere() {
        edit.showTextDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        new FontSelectListener(edit, (EditText) dialog.findViewById(R.id.edt_txt), (TextView) dialog.findViewById(R.id.sticker_txt)).onItemClick(null, 12);
        // List item 12 must give the same measured width as fonts/font17.TTF.
        assertEquals(width(Typeface.createFromAsset(edit.getAssets(), "fonts/font17.TTF")), width(edit.currentTypeface), 0.01f);
    }

    /**
     * Typefaces are compared by how wide they draw a fixed string at size 40, not by object
     * identity.
     */
    static float width(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTextSize(40);
        paint.setTypeface(typeface);
        return paint.measureText("Wide text 123");
    }

    /**
     * A one-finger stroke along y = 50 of the photo, from x0 to x1; touch y carries the brush offset.
     */
    void stroke(float x0, float x1) {
        touch(edit.canvasView, MotionEvent.ACTION_DOWN, x0, 50 + edit.verticalOffsetDefault);
        touch(edit.canvasView, MotionEvent.ACTION_MOVE, x1, 50 + edit.verticalOffsetDefault);
        touch(edit.canvasView, MotionEvent.ACTION_UP, x1, 50 + edit.verticalOffsetDefault);
    }

    @Test
    public void eraserStrokesUndoRedoBakeAndDone() {
        edit.eraserLayout.performClick();
        idle();
        stroke(40, 60);
        // The stroke from 40 to 60 along y = 50 clears pixel (50,50). Undo brings back the red,
        // and redo clears it again.
        assertEquals(0, Color.alpha(edit.strokeBitmap.getPixel(50, 50)));
        edit.undoButton.performClick();
        assertEquals(Color.RED, edit.strokeBitmap.getPixel(50, 50));
        edit.redoButton.performClick();
        assertEquals(0, Color.alpha(edit.strokeBitmap.getPixel(50, 50)));

        for (int i = 0; i < 10; i++) {
            stroke(150, 160);
        }
        // Eleven strokes are drawn, but only ten stay undoable. The oldest one, the stroke over x
        // = 50, is merged into baseBitmap, which is why that pixel is clear there.
        assertEquals(10, edit.undoPaths.size());
        assertEquals(0, Color.alpha(edit.baseBitmap.getPixel(50, 50)));

        Dialog eraser = ShadowDialog.getLatestDialog();
        eraser.findViewById(R.id.eraser_done).performClick();
        // Done hands the erased bitmap itself to the source field, not a copy, and then closes the
        // eraser dialog.
        assertSame(edit.strokeBitmap, Laptop_PhotoFrame_Palladium_EditActivity.sourceBitmap);
        assertFalse(eraser.isShowing());
    }

    @Test
    public void secondFingerBeforeTwentyPointsCancelsTheStroke() {
        edit.eraserLayout.performClick();
        idle();
        float y = 50 + edit.verticalOffsetDefault;
        touch(edit.canvasView, MotionEvent.ACTION_DOWN, 20, y);
        touch(edit.canvasView, MotionEvent.ACTION_MOVE, 80, y);
        // Pixel 50 lies on the stroke from 20 to 80, so it is already cleared while the finger is
        // still moving.
        assertEquals(0, Color.alpha(edit.strokeBitmap.getPixel(50, 50)));
        MotionEvent.PointerCoords one = new MotionEvent.PointerCoords();
        MotionEvent.PointerCoords two = new MotionEvent.PointerCoords();
        one.x = 80;
        one.y = y;
        two.x = 150;
        two.y = y;
        // A second pointer coming down during the stroke drops the stroke. The pixel turns red
        // again and no undo entry is kept.
        edit.canvasView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, new int[]{0, 1},
                new MotionEvent.PointerCoords[]{one, two}, 0, 1, 1, 0, 0, 0, 0));
        assertEquals(Color.RED, edit.strokeBitmap.getPixel(50, 50));
        assertEquals(0, edit.undoPaths.size());
    }
}
