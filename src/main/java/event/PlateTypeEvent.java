package event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted after the plate type table (ElveVexTypeTable) has been rebuilt, so views showing plates
 * can draw them again.
 */
public class PlateTypeEvent {

    public static void send() {
        EventBus.getDefault().post(new PlateTypeEvent());
    }
}
