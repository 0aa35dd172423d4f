package event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted after the user's wish data was updated on the server.
 */
public class WishUserUpdateEvent {

    public static void send() {
        EventBus.getDefault().post(new WishUserUpdateEvent());
    }
}
