// Stand-in for VasDolly (not served): reads the channel written into the APK's signing block; an APK built here carries none, so it answers null.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return null;
    }
}
