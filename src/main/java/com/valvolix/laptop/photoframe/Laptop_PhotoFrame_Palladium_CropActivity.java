/*
 * Hosts the crop screen for the image chosen in the main activity. That image is taken from a
 * static field on the main activity and shown in a CropImageView. Cropping, rotating, finishing
 * and going back are each handled by a separate listener that gets this activity. Views must be
 * bound before the bitmap is set or any listener is attached.
 */
package com.valvolix.laptop.photoframe;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;

public class Laptop_PhotoFrame_Palladium_CropActivity extends AppCompatActivity {

    /**
     * Static, so one value is shared across all instances and stays alive after this activity is
     * gone.
     */
    public static Bitmap pickedBitmap;
    /**
     * Holds the bitmap being cropped. It is filled in onCreate from the main activity's selected
     * bitmap.
     */
    static Bitmap currentBitmap;

    ImageView cropButton, rotateLeftButton, rotateRightButton, doneButton;
    CropImageView cropView;
    TextView titleText, subtitleText, footerText, toolbarText;
    LinearLayout backButton;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laptop_photoframe_palladium_activity_crop);
        // Binding comes right after setContentView, because every line below uses the bound views.
        bindViews();

        // Only the reference is taken here. The crop view displays that bitmap from the main
        // activity.
        currentBitmap = Laptop_PhotoFrame_Palladium_MainActivity.selectedBitmap;
        cropView.setImageBitmap(currentBitmap);
        toolbarText.setText("Crop Image");
        toolbarText.setTextSize(getResources().getDimension(R.dimen.txt_size));

        cropButton.setOnClickListener(new CropClickListener(this));
        rotateLeftButton.setOnClickListener(new RotateLeftClickListener(this));
        rotateRightButton.setOnClickListener(new RotateRightClickListener(this));
        doneButton.setOnClickListener(new CropDoneClickListener(this));
        backButton.setOnClickListener(new CropBackClickListener(this));
    }

    /**
     * Looks up each view by id in the current layout. It has to be called after setContentView.
     */
    public void bindViews() {
        cropView = findViewById(R.id.crop_img_view);
        rotateRightButton = findViewById(R.id.rotate_right);
        rotateLeftButton = findViewById(R.id.rotate_left);
        cropButton = findViewById(R.id.crop);
        doneButton = findViewById(R.id.done);
        titleText = findViewById(R.id.txt1);
        subtitleText = findViewById(R.id.txt2);
        footerText = findViewById(R.id.txt3);
        toolbarText = findViewById(R.id.toolbar_txt);
        backButton = findViewById(R.id.btn_back);
    }
}
