package event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted after a wish's name and content were written again.
 */
public class WriteWishEvent {

    private final String name;
    private final String content;

    public WriteWishEvent(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public static void send(String name, String content) {
        EventBus.getDefault().post(new WriteWishEvent(name, content));
    }
}
