package app.elvevex.cache;

import events.EventHub;

public class EventBusUtil {

    public static void post(Object event) {
        // 空事件直接忽略
        if (event == null) {
            return;
        }
        EventHub.getDefault().post(event);
    }

    public static void register(Object subscriber) {
        // Checking first makes repeated register calls harmless, so a subscriber is added to the
        // hub at most once.
        if (!EventHub.getDefault().isRegistered(subscriber)) {
            EventHub.getDefault().register(subscriber);
        }
    }

    public synchronized static void unregister(Object subscriber) {
        // Skipping unknown subscribers lets this be called more than once without a failed
        // unregister.
        if (EventHub.getDefault().isRegistered(subscriber)) {
            EventHub.getDefault().unregister(subscriber);
        }
    }
}
