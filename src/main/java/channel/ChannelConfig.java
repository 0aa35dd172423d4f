package channel;

/**
 * The push channel that brought the user in (set when a push is handled, e.g. "友盟", "个推");
 * payments read it to tag the order.
 */
public class ChannelConfig {

    public static String channelName;

    public static void setChannelName(String name) {
        channelName = name;
    }

    public static String getChannelName() {
        return channelName;
    }
}
