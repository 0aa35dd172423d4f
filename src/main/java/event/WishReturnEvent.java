package event;

import org.greenrobot.eventbus.EventBus;

import oms.mmc.aldalor.bean.UserReturnWishBean;

/**
 * Posted after a wish was returned (fulfilled and thanked for); bean is the server's answer.
 */
public class WishReturnEvent {

    private final long listId;
    private final UserReturnWishBean bean;

    public WishReturnEvent(long listId, UserReturnWishBean bean) {
        this.listId = listId;
        this.bean = bean;
    }

    public long getListId() {
        return listId;
    }

    public UserReturnWishBean getBean() {
        return bean;
    }

    public static void send(long listId, UserReturnWishBean bean) {
        EventBus.getDefault().post(new WishReturnEvent(listId, bean));
    }
}
