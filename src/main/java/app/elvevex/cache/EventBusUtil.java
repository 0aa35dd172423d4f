/*
 * Thin wrapper over the default EventBus that silently drops null events and checks registration
 * state first, so registering or unregistering the same subscriber twice does nothing.
 */
package app.elvevex.cache;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    public static void post(Object event) {
        // 空事件直接忽略
        if (event == null) {
            return;
        }
        EventBus.getDefault().post(event);
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public synchronized static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
