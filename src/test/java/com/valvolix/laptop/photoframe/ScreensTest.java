/*
 * Robolectric tests of the settings, about, photo pick, crop, filter, share and My Creation
 * screens. Each test builds one screen and drives it by clicks. The next screen is built from the
 * intent that the previous screen started, so a chain of screens runs without a real launch.
 * Screens hand bitmaps to each other through static fields, so each test sets or clears those
 * fields before building the screen that reads them. The two static helpers, solid and touch, are
 * shared by the other test classes.
 */
package com.valvolix.laptop.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Settings, About, picking and cropping the photo, filter, share and My Creation.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static Bitmap solid(int width, int height, int color) {
        // ARGB_8888 keeps full alpha, so pixel checks here and in the eraser test read exact
        // colours.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    static void touch(View view, int action, float x, float y) {
        // This sends a single-pointer event with both its down time and its event time set to now,
        // and no meta keys.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void settingsItemsOpenAboutStoreRateAndShare() {
        Activity start = StartScreenTest.launch();
        start.findViewById(R.id.btn_setting).performClick();
        Activity settings = Robolectric.buildActivity(Laptop_PhotoFrame_Palladium_Setting_Activity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        ListView list = settings.findViewById(R.id.setting_list);
        String[] expected = {Laptop_PhotoFrame_Palladium_About_Activity.class.getName(), "market://details?id=com.valvolix.laptop.photoframe",
                "https://play.google.com/store/apps/details?id=com.valvolix.laptop.photoframe", Intent.ACTION_CHOOSER};
        // Each setting row is checked by what identifies its intent. Row 0 starts the About
        // screen, row 3 is a chooser action, and rows 1 and 2 carry data URIs for the store page.
        for (int position = 0; position < 4; position++) {
            shadowOf(list).performItemClick(position);
            Intent started = shadowOf(settings).getNextStartedActivity();
            String seen = position == 0 ? started.getComponent().getClassName() : position == 3 ? started.getAction() : started.getDataString();
            assertEquals(expected[position], seen);
            if (position == 3) {
                String text = started.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
                // The shared text starts with the share string, then " : ", then the app name.
                assertTrue(text.startsWith(settings.getString(R.string.app_share_text) + " : " + settings.getString(R.string.app_name)));
            }
        }
        settings.findViewById(R.id.btn_close).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndOpensPrivacyPolicy() {
        Activity about = Robolectric.buildActivity(Laptop_PhotoFrame_Palladium_About_Activity.class).setup().get();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version_txt)).getText().toString());
        about.findViewById(R.id.privacy_policy).performClick();
        assertEquals(about.getString(R.string.privacy_policy_url), shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.btn_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void galleryPickOpensCropAndCancelStays() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            solid(30, 10, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Cleared first, so the check at the end proves that the pick itself set the bitmap.
        Laptop_PhotoFrame_Palladium_MainActivity.selectedBitmap = null;
        Activity main = Robolectric.buildActivity(Laptop_PhotoFrame_Palladium_MainActivity.class).setup().get();
        main.findViewById(R.id.btn_gallery).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("Image Not Selected", ShadowToast.getTextOfLatestToast());
        // A cancelled pick shows a toast and starts nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(Laptop_PhotoFrame_Palladium_CropActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNotEquals(null, Laptop_PhotoFrame_Palladium_MainActivity.selectedBitmap);
    }

    @Test
    public void cropRotatesCropsAndHandsOnToEdit() {
        Laptop_PhotoFrame_Palladium_MainActivity.selectedBitmap = solid(40, 20, Color.GREEN);
        Laptop_PhotoFrame_Palladium_CropActivity crop = Robolectric.buildActivity(Laptop_PhotoFrame_Palladium_CropActivity.class).setup().get();
        crop.rotateRightButton.performClick();
        assertEquals(20, crop.cropView.getImageBitmap().getWidth());
        // Rotating right swaps 40×20 into 20×40.
        assertEquals(40, crop.cropView.getImageBitmap().getHeight());
        // Drags the frame's top-left corner to the middle of the shown image.
        float[] middle = {10, 20};
        crop.cropView.getImageMatrix().mapPoints(middle);
        touch(crop.cropView, MotionEvent.ACTION_DOWN, middle[0], middle[1]);
        crop.cropButton.performClick();
        crop.doneButton.performClick();
        assertEquals(10, Laptop_PhotoFrame_Palladium_CropActivity.pickedBitmap.getWidth());
        // From the middle to the bottom-right corner of a 20×40 image leaves 10×20.
        assertEquals(20, Laptop_PhotoFrame_Palladium_CropActivity.pickedBitmap.getHeight());
        assertEquals(Laptop_PhotoFrame_Palladium_EditActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void grayFilterThenExportShareAndMyCreation() {
        Laptop_PhotoFrame_Palladium_EditActivity.editedBitmap = solid(4, 4, Color.RED);
        Activity filter = Robolectric.buildActivity(Laptop_PhotoFrame_Palladium_FilterActivity.class).setup().get();
        // Before any filter is chosen, the filtered bitmap still holds the edited red.
        assertEquals(Color.RED, Laptop_PhotoFrame_Palladium_FilterActivity.filteredBitmap.getPixel(1, 1));
        filter.findViewById(R.id.filter_gray).performClick();
        int gray = Laptop_PhotoFrame_Palladium_FilterActivity.filteredBitmap.getPixel(1, 1);
        assertNotEquals(Color.RED, gray);
        // Gray is expected to set equal red, green and blue values that differ from the original
        // red.
        assertEquals(Color.red(gray), Color.green(gray));
        assertEquals(Color.green(gray), Color.blue(gray));
        filter.findViewById(R.id.btn_next).performClick();
        Activity share = Robolectric.buildActivity(Laptop_PhotoFrame_Palladium_ShareActivity.class,
                shadowOf(filter).getNextStartedActivity()).setup().get();

        share.findViewById(R.id.btn_export).performClick();
        File[] saved = Laptop_PhotoFrame_Palladium_ShareActivity.creationsFolder().listFiles();
        // A single export writes exactly one file to the creations folder.
        assertEquals(1, saved.length);
        assertEquals("Saved to " + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.btn_post).performClick();
        // Posting shows the not-installed toast when that app is missing.
        assertEquals("Instagram is not installed", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream URI is expected to point at an existing file.
        assertTrue(new File(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath()).isFile());

        Activity creations = Robolectric.buildActivity(Laptop_PhotoFrame_Palladium_MyCreationActivity.class).setup().get();
        // My Creation lists two items, one more than after the export, so the share step also
        // added a file.
        assertEquals(2, ((GridView) creations.findViewById(R.id.creation_grid)).getAdapter().getCount());
        creations.findViewById(R.id.btn_close).performClick();
        assertTrue(creations.isFinishing());
    }
}
