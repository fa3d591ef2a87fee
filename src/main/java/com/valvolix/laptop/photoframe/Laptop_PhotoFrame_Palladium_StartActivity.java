/*
 * The launcher screen. Each of its four buttons gets a listener that opens one screen, and the
 * activity itself holds no state.
 */
package com.valvolix.laptop.photoframe;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher screen: Start, My Creation, Settings and Store.
 */
public class Laptop_PhotoFrame_Palladium_StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laptop_photoframe_palladium_activity_start);
        // Each listener keeps this activity so it can start the next screen from it.
        findViewById(R.id.btn_start).setOnClickListener(new StartMainClickListener(this));
        findViewById(R.id.btn_my_creation).setOnClickListener(new StartMyCreationClickListener(this));
        findViewById(R.id.btn_setting).setOnClickListener(new StartSettingClickListener(this));
        findViewById(R.id.btn_store).setOnClickListener(new StartStoreClickListener(this));
    }
}
