/*
 * Declares a final class with no members, so it holds no constants and cannot be subclassed.
 */
package oms.mmc.wish.main;

public final class WishMainConstants {
}
