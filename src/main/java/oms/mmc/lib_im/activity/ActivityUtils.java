/*
 * Declares an empty final class: nothing to call, and it cannot be subclassed.
 */
package oms.mmc.lib_im.activity;

public final class ActivityUtils {

}
