package c.a.a;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the screen-transition call that SettingItemClickListener makes after the share
 * chooser; the library behind it is not served. Only "fadein-to-fadeout" is known: it fades the
 * new screen in and the old one out.
 */
public class a_2 {

    public static void a(Context context, String transition) {
        if ("fadein-to-fadeout".equals(transition) && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
