/*
 * Shows the saved PNG pictures in a grid. onCreate lists the same folder that ShareActivity saves
 * into and keeps only names ending in ".png". CreationAdapter then decodes each kept file into a
 * grid cell. The list is built once per onCreate, so pictures saved later appear only when this
 * screen is created again.
 */
package com.valvolix.laptop.photoframe;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the pictures saved in the creations folder.
 */
public class Laptop_PhotoFrame_Palladium_MyCreationActivity extends AppCompatActivity {
    /**
     * Filled only in onCreate. Its order is whatever listFiles returns, which the API does not
     * sort.
     */
    final List<File> creations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laptop_photoframe_palladium_activity_my_creation);
        TextView toolbarText = findViewById(R.id.toolbar_txt);
        toolbarText.setText("My Creation");
        toolbarText.setTextSize(getResources().getDimension(R.dimen.txt_size));
        File[] files = Laptop_PhotoFrame_Palladium_ShareActivity.creationsFolder().listFiles();
        // listFiles gives null when the folder is missing or unreadable, and the grid then stays
        // empty.
        if (files != null) {
            for (File file : files) {
                // The match is case-sensitive, so a name ending in ".PNG" is left out.
                if (file.getName().endsWith(".png")) {
                    creations.add(file);
                }
            }
        }
        GridView grid = findViewById(R.id.creation_grid);
        grid.setAdapter(new CreationAdapter());
        findViewById(R.id.btn_back).setOnClickListener(new MyCreationBackClickListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new MyCreationCloseClickListener(this));
    }

    class CreationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return creations.size();
        }

        @Override
        public Object getItem(int position) {
            return creations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id. This holds because the list never changes after
            // onCreate.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a cell the grid recycled, or inflates one without attaching it, since
            // GridView adds it itself. The file is decoded again each time the cell is shown, and
            // a file that cannot be decoded leaves the image empty.
            View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.laptop_photoframe_palladium_color_img, parent, false);
            ((ImageView) view.findViewById(R.id.img1)).setImageBitmap(BitmapFactory.decodeFile(creations.get(position).getPath()));
            return view;
        }
    }
}
