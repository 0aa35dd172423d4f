package event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted when the user's wishes changed (hung, hidden or deleted), so wish lists reload.
 */
public class WishInstallEvent {

    private final boolean changed;

    public WishInstallEvent(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }

    public static void send(boolean changed) {
        EventBus.getDefault().post(new WishInstallEvent(changed));
    }
}
