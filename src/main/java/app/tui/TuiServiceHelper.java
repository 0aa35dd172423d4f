/*
 * Static helpers that take a TUI service, a method name and parameters, with or without a
 * callback, and return null in both cases without calling the service.
 */
package app.tui;

import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuicore.interfaces.TUIServiceCallback;

import java.util.Map;

/** Service helper used in the maintained startup path. */
public final class TuiServiceHelper {

    public static Object callService(ITUIService service, String method, Map params) {
        return null;
    }

    /**
     * The callback is never invoked, so a caller waiting on it receives neither a result nor an
     * error.
     */
    public static Object callServiceWithCallback(ITUIService service, String method,
                                                 Map params, TUIServiceCallback callback) {
        return null;
    }
}
