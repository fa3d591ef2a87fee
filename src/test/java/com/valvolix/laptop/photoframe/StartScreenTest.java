/*
 * Robolectric tests that resolve the package's launch intent, build the start screen from it, and
 * check each button by the activity the shadow records as started next.
 */
package com.valvolix.laptop.photoframe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does: the manifest's MAIN/LAUNCHER activity, then its four
 * buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * setup() runs the activity through its lifecycle up to resumed and visible, so its buttons
     * exist and can be clicked when this returns.
     */
    static Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return (Activity) Robolectric.buildActivity(Laptop_PhotoFrame_Palladium_StartActivity.class, launcher).setup().get();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // launch() names the start class itself, so this check is what proves the manifest sends
        // the launcher there.
        assertEquals(Laptop_PhotoFrame_Palladium_StartActivity.class.getName(), launcher.getComponent().getClassName());
        Activity start = launch();
        int[] buttons = {R.id.btn_start, R.id.btn_my_creation, R.id.btn_setting, R.id.btn_store};
        Class<?>[] screens = {Laptop_PhotoFrame_Palladium_MainActivity.class, Laptop_PhotoFrame_Palladium_MyCreationActivity.class,
                Laptop_PhotoFrame_Palladium_Setting_Activity.class, Laptop_PhotoFrame_Palladium_StoreActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            start.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // click's intent; button i pairs with screen i.
            assertEquals(screens[i].getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
