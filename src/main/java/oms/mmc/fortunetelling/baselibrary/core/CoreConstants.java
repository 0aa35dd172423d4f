package oms.mmc.fortunetelling.baselibrary.core;

import app.endpoints2.ApiConfig;

/**
 * The core app's fixed values that the older modules send with their requests: the app id
 * (the same id the app's own API settings carry).
 */
public class CoreConstants {

    public static final String APP_ID = ApiConfig.APP_ID;
}
