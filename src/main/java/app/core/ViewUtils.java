/*
 * Static view helpers. One adds a fragment and commits it, one finds the status bar height with
 * two fallbacks, and the rest wrap findViewById, one of them also setting a click listener.
 */
package app.core;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

public class ViewUtils {

    public static void addFragmentToFragmentManager(FragmentManager fragmentManager, Fragment fragment,
                                                    int viewId) {
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        mFragmentTransaction.add(viewId, fragment);
        // commit schedules the transaction instead of running it at once, so the fragment is not
        // yet attached when this returns.
        mFragmentTransaction.commit();
    }

    /**
     * Tries the top of the window's visible frame first. If that is 0, it reads the platform's
     * internal status bar dimension by reflection. If that is still 0, it uses 25dp, for example
     * 75px at density 3. An exception in the outer block returns whatever value had been reached,
     * which may be 0.
     */
    public static int getStatusBarHeight(Activity activity) {
        int statusBarHeight = 0;
        try {
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            statusBarHeight = frame.top;

            if (statusBarHeight == 0) {
                try {
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object o = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    // The field holds a resource id, which is then resolved to pixels.
                    int x = Integer.parseInt(field.get(o).toString());
                    statusBarHeight = activity.getResources().getDimensionPixelSize(x);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (statusBarHeight == 0) {
                // 默认 25dp
                Resources resources = activity.getResources();
                statusBarHeight = (int) (25 * resources.getDisplayMetrics().density);
            }
        } catch (Exception e1) {
        }
        return statusBarHeight;
    }

    public static View findView(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static View findView(View parent, int id) {
        return parent.findViewById(id);
    }

    /** The view of that id under parent, with listener set as its click listener. */
    public static View findViewAndClick(View parent, int id, View.OnClickListener listener) {
        // findViewById returns null when the id is not under parent, so the id must exist there or
        // setOnClickListener throws.
        View view = parent.findViewById(id);
        view.setOnClickListener(listener);
        return view;
    }

}
