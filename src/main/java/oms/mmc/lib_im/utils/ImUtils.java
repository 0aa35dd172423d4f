/*
 * A final class with an empty body, which leaves only the implicit public constructor.
 */
package oms.mmc.lib_im.utils;

public final class ImUtils {

}
