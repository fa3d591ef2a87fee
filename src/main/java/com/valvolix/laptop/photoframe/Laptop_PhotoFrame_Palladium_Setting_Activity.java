/*
 * A settings screen that shows the names from the setting_items array as a plain list. Item taps
 * go to SettingItemClickListener, and a close button has its own listener. checkForUpdate builds a
 * market: URI from the package name so that the store opens this app's page.
 */
package com.valvolix.laptop.photoframe;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Settings: About, Check update, Rate us and Share app, in the order SettingItemClickListener
 * expects.
 */
public class Laptop_PhotoFrame_Palladium_Setting_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laptop_photoframe_palladium_activity_setting);
        TextView toolbarText = findViewById(R.id.toolbar_txt);
        toolbarText.setText("Settings");
        toolbarText.setTextSize(getResources().getDimension(R.dimen.txt_size));
        // Each string becomes one text row, so a row's position equals its index in the array.
        ListView list = findViewById(R.id.setting_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.setting_items)));
        list.setOnItemClickListener(new SettingItemClickListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new SettingCloseClickListener(this));
    }

    /**
     * Opens this app's own page in the store app, where an update is installed.
     */
    void checkForUpdate() {
        // The id parameter is this app's own package name, so the page always matches the
        // installed app.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }
}
