/*
 * Holds one process-wide download flag, false until some code sets it.
 */
package com.velviria.core.action.downloader.bizs;

public final class DownloadSwitch {

    public static boolean enabled;

}
