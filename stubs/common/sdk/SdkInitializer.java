// Stand-in for the "logic middle platform" SDK's entry (not served): getInstance initialises the
// SDK for the app on first use. Its services (remote configuration and reporting) can't be had here,
// so initialising sets nothing up.
package common.sdk;

import android.content.Context;

public class SdkInitializer {
    private static SdkInitializer instance;

    public static synchronized SdkInitializer getInstance(Context context) {
        if (instance == null) {
            instance = new SdkInitializer();
        }
        return instance;
    }
}
