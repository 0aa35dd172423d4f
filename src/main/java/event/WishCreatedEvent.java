package event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted after a wish plate was created (and paid for, when it is not free).
 */
public class WishCreatedEvent {

    private final boolean created;

    public WishCreatedEvent(boolean created) {
        this.created = created;
    }

    public boolean isCreated() {
        return created;
    }

    public static void send(boolean created) {
        EventBus.getDefault().post(new WishCreatedEvent(created));
    }
}
