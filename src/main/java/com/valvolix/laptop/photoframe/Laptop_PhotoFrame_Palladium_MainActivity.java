/*
 * Lets the user take a photo with the camera or choose one from the gallery, then hands it to the
 * crop screen. onCreate gives each pick button a MainPickClickListener that holds the pick intent
 * and its request code. The other app's answer comes back through onActivityResult, which turns it
 * into a bitmap. The bitmap travels through the static selectedBitmap field, which has to be set
 * before the crop screen starts.
 */
package com.valvolix.laptop.photoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

/**
 * Picks the photo to frame, from the camera or the gallery, and opens the crop screen with it.
 */
public class Laptop_PhotoFrame_Palladium_MainActivity extends AppCompatActivity {
    /**
     * Request codes tell onActivityResult which picker answered, so the two values must differ.
     */
    static final int CAMERA_REQUEST = 1;
    static final int GALLERY_REQUEST = 2;

    /**
     * Shared with the crop screen. A successful pick replaces it. A failed pick leaves the
     * previous bitmap in place.
     */
    public static Bitmap selectedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laptop_photoframe_palladium_activity_main);
        TextView toolbarText = findViewById(R.id.toolbar_txt);
        toolbarText.setText("Select Photo");
        toolbarText.setTextSize(getResources().getDimension(R.dimen.txt_size));
        findViewById(R.id.btn_camera).setOnClickListener(new MainPickClickListener(this, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST));
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        findViewById(R.id.btn_gallery).setOnClickListener(new MainPickClickListener(this, gallery, GALLERY_REQUEST));
        findViewById(R.id.btn_back).setOnClickListener(new ScreenBackClickListener(this));
    }

    /**
     * The camera gives a bitmap in the "data" extra and the gallery a content URI. A cancelled or
     * empty result shows a toast and stays here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap picked = null;
        // A non-OK result and a null intent both fall through to the toast below.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == CAMERA_REQUEST && data.getExtras() != null) {
                picked = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == GALLERY_REQUEST && data.getData() != null) {
                try {
                    // An IOException is only printed, so picked stays null and the toast follows.
                    picked = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (picked == null) {
            Toast.makeText(this, "Image Not Selected", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before startActivity so the crop screen finds the new bitmap when it opens.
        selectedBitmap = picked;
        startActivity(new Intent(this, Laptop_PhotoFrame_Palladium_CropActivity.class));
    }
}
