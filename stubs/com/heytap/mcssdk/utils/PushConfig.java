// Stand-in for OPPO/HeyTap push (not served): remembers whether the default channel was created.
package com.heytap.mcssdk.utils;

public class PushConfig {

    private static final PushConfig INSTANCE = new PushConfig();

    private volatile boolean channelCreated;

    public static PushConfig getInstance() {
        return INSTANCE;
    }

    public boolean isChannelCreated() {
        return channelCreated;
    }

    public void setChannelCreated(boolean created) {
        channelCreated = created;
    }
}
