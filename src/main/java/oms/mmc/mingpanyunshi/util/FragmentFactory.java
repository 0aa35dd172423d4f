/*
 * Creates fragments by class through Fragment.instantiate, with an optional arguments Bundle.
 */
package oms.mmc.mingpanyunshi.util;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

public class FragmentFactory {

    private FragmentFactory() {
    }

    /**
     * Passes null arguments, so the fragment is built with no Bundle set.
     */
    public static <T extends Fragment> Fragment newInstance(Context context, Class<T> tClass) {
        return newInstance(context, tClass, null);
    }

    public static <T extends Fragment> Fragment newInstance(Context context, Class<T> tClass, Bundle args) {
        Fragment fragment = Fragment.instantiate(context, tClass.getName(), args);
        if (args != null)
            fragment.setArguments(args);
        return fragment;
    }
}
