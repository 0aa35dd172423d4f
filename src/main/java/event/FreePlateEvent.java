package event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted after a free plate was created; isGoPlateSucc says whether it worked.
 */
public class FreePlateEvent {

    private final boolean isGoPlateSucc;

    public FreePlateEvent(boolean isGoPlateSucc) {
        this.isGoPlateSucc = isGoPlateSucc;
    }

    public boolean getIsGoPlateSucc() {
        return isGoPlateSucc;
    }

    public static void send(boolean isGoPlateSucc) {
        EventBus.getDefault().post(new FreePlateEvent(isGoPlateSucc));
    }
}
