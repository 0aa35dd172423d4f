package event;

import org.greenrobot.eventbus.EventBus;

import oms.mmc.WishingTree.wrapper.HideElveVexWrapper;

/**
 * Posted after a wish's visibility was changed on the server.
 */
public class HideWishEvent {

    private final String listId;
    private final HideElveVexWrapper wrapper;

    public HideWishEvent(String listId, HideElveVexWrapper wrapper) {
        this.listId = listId;
        this.wrapper = wrapper;
    }

    public String getListId() {
        return listId;
    }

    public HideElveVexWrapper getWrapper() {
        return wrapper;
    }

    public static void send(String listId, HideElveVexWrapper wrapper) {
        EventBus.getDefault().post(new HideWishEvent(listId, wrapper));
    }
}
