/*
 * Builds a context that carries a view's Material theme overlay. wrap reads materialThemeOverlay
 * through the given style attributes. If it is set and is not already the context's theme, wrap
 * puts the context in a ContextThemeWrapper with that overlay. It then forces any android:theme or
 * app:theme from the layout attributes on top.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlays {
    public static final int[] THEME_ATTRS = new int[] {android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = new int[] {R.attr.materialThemeOverlay};

    public static int readThemeOverlay(
            Context context,
            AttributeSet attrs) {
        TypedArray themeAttributes = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int themeEnforcementAttrsResId = themeAttributes.getResourceId(0, 0);
        int appCompatThemeResId = themeAttributes.getResourceId(1, 0);
        themeAttributes.recycle();
        // android:theme wins over app:theme, and 0 means neither was set; for example
        // android:theme 0 and app:theme X gives X.
        return themeEnforcementAttrsResId == 0 ? appCompatThemeResId : themeEnforcementAttrsResId;
    }

    public static int readMaterialOverlay(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        TypedArray themeOverlayAttributes =
                context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int themeOverlayResId = themeOverlayAttributes.getResourceId(0, 0);
        themeOverlayAttributes.recycle();
        return themeOverlayResId;
    }

    public static Context wrap(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        int themeOverlayId = ThemeOverlays.readMaterialOverlay(context, attrs, defStyleAttr, defStyleRes);
        // Compares the overlay with the wrapper's theme id, so wrapping twice with the same
        // overlay returns the same context.
        boolean themeOverlayApplied = context instanceof ContextThemeWrapper &&
                ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;

        // If the theme overlay doesn't exist or is already applied, return the context as-is.
        if (themeOverlayId != 0 && !themeOverlayApplied) {
            Context contextThemeWrapper = new ContextThemeWrapper(context, themeOverlayId);
            // Apply the new overlay theme inside our custom context wrapper
            int themeEnforcementOverlayId = ThemeOverlays.readThemeOverlay(context, attrs);
            if (themeEnforcementOverlayId != 0) {
                // Applied with force true after the overlay, so the view's own theme attributes
                // override matching overlay values.
                contextThemeWrapper.getTheme().applyStyle(themeEnforcementOverlayId, true);
            }
            return contextThemeWrapper;
        }
        return context;
    }
}
