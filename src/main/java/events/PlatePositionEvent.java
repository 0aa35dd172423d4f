package events;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted when a wish plate is tapped on a detail page; its position is the page index the choose
 * screen moves its pager to.
 */
public class PlatePositionEvent {

    private final int position;

    public PlatePositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public static void send(int position) {
        EventBus.getDefault().post(new PlatePositionEvent(position));
    }
}
