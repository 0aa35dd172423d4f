/*
 * An empty final class; it holds no state and defines no behavior.
 */
package oms.mmc.lib_im.manage;

public final class MessageManager {

}
