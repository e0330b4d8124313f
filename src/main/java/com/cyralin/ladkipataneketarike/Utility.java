/*
 * Loads the hindi.ttf font from the app's assets and applies it to a TextView.
 */
package com.cyralin.ladkipataneketarike;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class Utility {
    static Typeface custom_font;

    public static void setCustomFont(Context contextvalue, TextView tv) {
        String fontPath = "hindi.ttf";
        // Reloads the asset on every call and overwrites the static field.
        custom_font = Typeface.createFromAsset(contextvalue.getAssets(), fontPath);
        tv.setTypeface(custom_font);
    }
}
