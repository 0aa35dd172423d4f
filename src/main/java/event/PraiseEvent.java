package event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted after the user cheered a wish; listId names the wish.
 */
public class PraiseEvent {

    private final long listId;

    public PraiseEvent(long listId) {
        this.listId = listId;
    }

    public long getListId() {
        return listId;
    }

    public static void send(long listId) {
        EventBus.getDefault().post(new PraiseEvent(listId));
    }
}
