/*
 * Shows the picture from the edit screen and lets one of three filters replace it before sharing.
 * onCreate shows it unfiltered, then wires the buttons to no matrix, a zero-saturation matrix and
 * the sepia matrix.
 */
package com.valvolix.laptop.photoframe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Colour filters over the edited picture. filteredBitmap holds the chosen result, the original
 * until a filter is chosen.
 */
public class Laptop_PhotoFrame_Palladium_FilterActivity extends AppCompatActivity {
    /**
     * A 4x5 colour matrix in row order: each output R, G and B is a weighted sum of the input R, G
     * and B, alpha passes through, and there are no offsets. For example, white's red becomes 255
     * x 1.351, which clamps to 255.
     */
    static final float[] SEPIA = {
            0.393f, 0.769f, 0.189f, 0, 0,
            0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0,
            0, 0, 0, 1, 0};

    public static Bitmap filteredBitmap;
    ImageView filterImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laptop_photoframe_palladium_activity_filter);
        TextView toolbarText = findViewById(R.id.toolbar_txt);
        toolbarText.setText("Filter");
        toolbarText.setTextSize(getResources().getDimension(R.dimen.txt_size));
        filterImage = findViewById(R.id.filter_img);
        // Shows the unfiltered picture first, so filteredBitmap is set even if no filter is
        // tapped.
        applyFilter(null);
        ColorMatrix gray = new ColorMatrix();
        // Saturation 0 turns every pixel grey.
        gray.setSaturation(0);
        findViewById(R.id.filter_original).setOnClickListener(new FilterSelectClickListener(this, null));
        findViewById(R.id.filter_gray).setOnClickListener(new FilterSelectClickListener(this, gray));
        findViewById(R.id.filter_sepia).setOnClickListener(new FilterSelectClickListener(this, new ColorMatrix(SEPIA)));
        findViewById(R.id.btn_back).setOnClickListener(new ScreenBackClickListener(this));
        findViewById(R.id.btn_next).setOnClickListener(new FilterNextClickListener(this));
    }

    /**
     * Draws the edited picture through the colour matrix into filteredBitmap and shows it; null
     * means the original.
     */
    void applyFilter(ColorMatrix matrix) {
        Bitmap edited = Laptop_PhotoFrame_Palladium_EditActivity.editedBitmap;
        if (matrix == null) {
            // No copy is made: filteredBitmap is the edited bitmap itself, so anything drawn on
            // one shows on the other.
            filteredBitmap = edited;
        } else {
            // Each filtered result goes into a new bitmap of the same size.
            filteredBitmap = Bitmap.createBitmap(edited.getWidth(), edited.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            new Canvas(filteredBitmap).drawBitmap(edited, 0, 0, paint);
        }
        filterImage.setImageBitmap(filteredBitmap);
    }
}
