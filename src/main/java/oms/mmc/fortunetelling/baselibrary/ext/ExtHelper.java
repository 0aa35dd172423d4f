/*
 * Declares ExtHelper as an empty final class with no members.
 */
package oms.mmc.fortunetelling.baselibrary.ext;

public final class ExtHelper {
}
