/*
 * Shows the About screen: a fixed toolbar title, the app's installed version name, a privacy
 * policy entry and a back button. The views are looked up once after the layout is set. The click
 * handling is done by separate listener classes that receive this activity.
 */
package com.valvolix.laptop.photoframe;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Laptop_PhotoFrame_Palladium_About_Activity extends AppCompatActivity {

    TextView versionText, privacyPolicyText, toolbarText;
    LinearLayout backButton;

    /**
     * Must run after setContentView, or every lookup returns null.
     */
    private void bindViews() {
        versionText = findViewById(R.id.version_txt);
        privacyPolicyText = findViewById(R.id.privacy_policy);
        toolbarText = findViewById(R.id.toolbar_txt);
        backButton = findViewById(R.id.btn_back);
    }

    @Override
    public void onBackPressed() {
        // Back simply closes this screen and returns to the one that opened it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laptop_photoframe_palldium_activity_about);
        bindViews();

        toolbarText.setText("About");
        toolbarText.setTextSize(getResources().getDimension(R.dimen.txt_size));

        try {
            // Reads the version name of this app's own installed package.
            versionText.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        privacyPolicyText.setOnClickListener(new PrivacyPolicyClickListener(this));
        backButton.setOnClickListener(new AboutBackClickListener(this));

    }
}
