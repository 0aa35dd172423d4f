package event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted after a wish was hung on the tree again; listId names the wish.
 */
public class WishUpdateEvent {

    private final long listId;

    public WishUpdateEvent(long listId) {
        this.listId = listId;
    }

    public long getListId() {
        return listId;
    }

    public static void send(long listId) {
        EventBus.getDefault().post(new WishUpdateEvent(listId));
    }
}
