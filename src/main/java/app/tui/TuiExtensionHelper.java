/*
 * Static helpers that take a TUI extension, a name and a parameter map but never consult them.
 * Visibility always comes back false, and both creators return a new, empty collection.
 */
package app.tui;

import android.view.View;

import com.tencent.qcloud.tuicore.interfaces.ITUIExtension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Extension helper used in the maintained startup path. */
public final class TuiExtensionHelper {

    public static boolean isExtensionVisible(ITUIExtension extension, String name,
                                             View hostView, Map params) {
        return false;
    }

    /**
     * Each call returns a new mutable list, so a caller may add to it without affecting other
     * callers.
     */
    public static List createExtensionList(ITUIExtension extension, String name, Map params) {
        return new ArrayList<>();
    }

    @Deprecated
    public static Map createExtensionMap(ITUIExtension extension, String name, Map params) {
        return new HashMap<>();
    }
}
