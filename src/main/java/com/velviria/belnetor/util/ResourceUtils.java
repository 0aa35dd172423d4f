/*
 * Wraps Android Resources with helpers for dp-to-pixel conversion, lookups by name through
 * getIdentifier, and reads by resource id. Methods that take a Context use that context's
 * resources and package name. The rest go through getResources(), which resolves through
 * AppHolder.context(). A name lookup returns 0 when nothing matches, and callers must check for
 * that; getAnimalDrawableResource instead substitutes a default drawable.
 */
package com.velviria.belnetor.util;

import app.util2.AppHolder;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.velviria.belnetor.R;

public class ResourceUtils {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * getIdentifier returns 0 rather than throwing when no "red" drawable exists, so the green
     * fallback applies both when the lookup throws and when it returns 0.
     */
    public static int getAnimalDrawableResource(Context context, int position) {
        int drawableId;
        try {
            // The name is the prefix plus the position, so position 3 looks up
            // "almanac_animal_red_3".
            drawableId = getResources().getIdentifier("almanac_animal_red_" + position, "drawable", context.getPackageName());
        } catch (Exception e) {
            return R.drawable.almanac_animal_green_0;
        }
        if (drawableId == 0) {
            return R.drawable.almanac_animal_green_0;
        }
        return drawableId;
    }

    public static String getArrayString(int id, int position) {
        // The value is read before recycle because the TypedArray must not be used after it is
        // recycled.
        TypedArray array = getResources().obtainTypedArray(id);
        String value = array.getString(position);
        array.recycle();
        return value;
    }

    public static int getColor(int colorInt) {
        return getResources().getColor(colorInt);
    }

    public static int getDimen(int colorInt) {
        return getResources().getDimensionPixelSize(colorInt);
    }

    /**
     * The argument order is (context, type, name), while Resources.getIdentifier takes (name,
     * type, package).
     */
    public static int getIdentifier(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getIdentifier(Context context, String name) {
        // Looks up a view id ("id" type) in the context's own package.
        return getIdentifier(context, "id", name);
    }

    public static int getIdentifier(String name, String type, String packageName) {
        // Searches the application's resources under the given package name and returns 0 when
        // there is no match.
        return getResources().getIdentifier(name, type, packageName);
    }

    public static int getDayDrawableLarge(Context context, int drawableId) {
        // drawableId is used as a name suffix, not a resource id: 5 looks up "alc_wdt_solar_5",
        // and the result is 0 when that drawable is absent.
        return context.getResources().getIdentifier("alc_wdt_solar_" + drawableId, "drawable", context.getPackageName());
    }

    public static int getDrawableId(Context context, String drawableName) {
        // Returns 0 when no drawable of that name exists in the context's package.
        return getIdentifier(context, "drawable", drawableName);
    }

    public static int getDrawableId(String picName, String packageName) {
        int picID;
        picID = getResources().getIdentifier(picName, "drawable", packageName);
        if (picID == 0) {
            picID = getResources().getIdentifier(picName, "drawable", packageName);
        }
        return picID;
    }

    public static Drawable getDrawable(int drawableInt) {
        return getResources().getDrawable(drawableInt);
    }

    public static int[] getIntArray(int arrayId) {
        return getResources().getIntArray(arrayId);
    }

    /**
     * All helpers without a Context argument resolve through AppHolder.context(), which must be
     * available before they are called.
     */
    public static Resources getResources() {
        return AppHolder.context().getResources();
    }

    public static String getString(int stringInt) {
        return getResources().getString(stringInt);
    }

    public static String getString(int stringInt, Object... args) {
        return getResources().getString(stringInt, args);
    }

    public static String[] getStringArray(int stringInt) {
        // Uses the application context's resources, so strings follow that context's current
        // configuration.
        return getResources().getStringArray(stringInt);
    }
}
