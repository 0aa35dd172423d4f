package app.zalnovo;

import android.app.Activity;
import android.text.TextUtils;

/**
 * The title a page is logged under: the activity's own title, else the given fallback.
 */
public final class PageTitleUtils {

    public static String getPageTitle(Activity activity, String fallback) {
        CharSequence title = activity != null ? activity.getTitle() : null;
        return TextUtils.isEmpty(title) ? fallback : title.toString();
    }
}
