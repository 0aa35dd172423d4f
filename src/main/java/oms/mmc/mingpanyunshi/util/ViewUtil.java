/*
 * Null-tolerant helpers for filling a TextView and for switching the visibility of several views
 * in one call.
 */
package oms.mmc.mingpanyunshi.util;

import android.view.View;
import android.widget.TextView;

public class ViewUtil {

    public static void setText(String info, TextView textView) {
        setTextWithDefault(info, "", textView);
    }

    /**
     * A null TextView is ignored; a null info shows defaultContent instead, so setText clears the
     * view to an empty string.
     */
    public static void setTextWithDefault(String info, String defaultContent, TextView textView) {
        if (textView != null) {
            textView.setText(info != null ? info : defaultContent);
        }
    }

    /**
     * Every view passed in must be non-null, since each one is dereferenced without a check.
     */
    public static void setViewGone(View... v) {
        for (View view : v) {
            view.setVisibility(View.GONE);
        }
    }

    public static void setViewVisible(View... v) {
        for (View view : v) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
