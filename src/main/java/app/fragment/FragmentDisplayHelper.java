/*
 * Builds Intents that open FragmentDisplayActivity, with a fragment class, an argument Bundle and
 * a window flag stored as extras under the three keys below. The goDisplay methods also start
 * those Intents from the given context. Every overload ends in the Class-based four-argument
 * getDisplayIntent. The shorter overloads pass -1 as the window flag, and the String overloads
 * first load the class by name.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;

/**
 * 帮助启动一个Activity并显示一个Fragment
 */
public class FragmentDisplayHelper {
    public static final String FRAGMENT_CLASS = "display_fragment_clazz";
    public static final String FRAGMENT_DATA = "display_fragment_data";
    public static final String FRAGMENT_WINDOW_FLAG = "display_fragment_window_flag";

    public static Intent getDisplayIntent(Context context, String className, Bundle bundle) throws ClassNotFoundException {
        return getDisplayIntent(context, className, bundle, -1);

    }

    public static void goDisplay(Context context, Class<?> clazz, Bundle bundle) {
        context.startActivity(getDisplayIntent(context, clazz, bundle));
    }

    public static Intent getDisplayIntent(Context context, String className, Bundle bundle, int window) throws ClassNotFoundException {
        // For an unknown name, Class.forName throws ClassNotFoundException. These overloads pass
        // that exception to the caller instead of building an Intent.
        Class clazz = Class.forName(className);
        return getDisplayIntent(context, clazz, bundle, window);

    }

    public static void goDisplay(Context context, Class<?> clazz, Bundle bundle, int window) {
        context.startActivity(getDisplayIntent(context, clazz, bundle, window));
    }

    public static Intent getDisplayIntent(Context context, Class<?> clazz, Bundle bundle) {
        return getDisplayIntent(context, clazz, bundle, -1);
    }

    public static Intent getDisplayIntent(Context context, Class<?> clazz, Bundle bundle, int window) {
        Intent intent = new Intent(context, FragmentDisplayActivity.class);
        intent.putExtra(FRAGMENT_DATA, bundle);
        // Class is Serializable, so this extra holds the class object itself rather than its name.
        intent.putExtra(FRAGMENT_CLASS, clazz);
        intent.putExtra(FRAGMENT_WINDOW_FLAG, window);
        return intent;

    }

}
