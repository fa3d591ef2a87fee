/*
 * Saves the filtered picture and passes it on in one of four ways: to any app through a chooser,
 * to one of two named apps, or only to storage. The picture comes from
 * FilterActivity.filteredBitmap, which has to be set before this screen opens. Each button's
 * listener calls one of shareImage, postImage, sendImage or exportImage. All four go through
 * saveImage, which writes a new PNG into the folder that MyCreationActivity lists. Every action
 * therefore leaves a file behind, except a send to an app that is not installed.
 */
package com.valvolix.laptop.photoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shares, posts, sends or exports the filtered picture. Each first saves it as a PNG in the
 * creations folder.
 */
public class Laptop_PhotoFrame_Palladium_ShareActivity extends AppCompatActivity {
    /**
     * The folder name under the external storage root. MyCreationActivity reaches the same folder
     * through creationsFolder.
     */
    static final String CREATIONS_FOLDER = "Laptop Photo Frame";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laptop_photoframe_palladium_activity_share);
        TextView toolbarText = findViewById(R.id.toolbar_txt);
        toolbarText.setText("Share");
        toolbarText.setTextSize(getResources().getDimension(R.dimen.txt_size));
        ((ImageView) findViewById(R.id.share_img)).setImageBitmap(Laptop_PhotoFrame_Palladium_FilterActivity.filteredBitmap);
        findViewById(R.id.btn_share).setOnClickListener(new ShareFilterOneClickListener(this));
        findViewById(R.id.btn_post).setOnClickListener(new ShareFilterTwoClickListener(this));
        findViewById(R.id.btn_send).setOnClickListener(new ShareFilterThreeClickListener(this));
        findViewById(R.id.btn_export).setOnClickListener(new ShareFilterFourClickListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new ShareCloseClickListener(this));
    }

    /**
     * Static so that the creations screen can find the folder without an instance of this
     * activity. It builds a new File on every call.
     */
    static File creationsFolder() {
        return new File(Environment.getExternalStorageDirectory(), CREATIONS_FOLDER);
    }

    /**
     * Writes the picture as a new PNG in the creations folder; null when it cannot be written.
     */
    File saveImage(Bitmap bitmap) {
        File folder = creationsFolder();
        // Does nothing when the folder already exists. If the folder cannot be made, opening the
        // stream below fails and the catch reports it.
        folder.mkdirs();
        // Names differ by the save time in milliseconds, so each save normally makes a new file
        // rather than replacing an older one.
        File file = new File(folder, "frame_" + System.currentTimeMillis() + ".png");
        // The try-with-resources closes the stream on both the return and the catch. PNG is
        // lossless, so the quality value of 100 has no effect.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    void shareImage(Bitmap bitmap) {
        File file = saveImage(bitmap);
        if (file != null) {
            // The chooser offers every app that accepts a PNG stream. When the save fails, nothing
            // opens, because saveImage has already shown its toast.
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            startActivity(Intent.createChooser(send, "Share Image"));
        }
    }

    void postImage(Bitmap bitmap) {
        sendTo(bitmap, "com.instagram.android", "Instagram");
    }

    void sendImage(Bitmap bitmap) {
        sendTo(bitmap, "com.whatsapp", "WhatsApp");
    }

    /**
     * Saves the picture and sends it to one app; when that app is not installed, a toast says so
     * and nothing is saved.
     */
    private void sendTo(Bitmap bitmap, String packageName, String appName) {
        // setPackage limits the intent to one app. resolveActivity checks that app before saving,
        // so a missing app costs no file.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").setPackage(packageName);
        if (send.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, appName + " is not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = saveImage(bitmap);
        if (file != null) {
            startActivity(send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)));
        }
    }

    /**
     * Only saves, then shows the full path of the new file.
     */
    void exportImage(Bitmap bitmap) {
        File file = saveImage(bitmap);
        if (file != null) {
            Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
        }
    }
}
