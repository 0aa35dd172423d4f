/*
 * Holds compile-time constants: a debug switch and three string keys, two of them intent category
 * names.
 */
package oms.mmc.util;

public class Contants {
	public static final boolean isDebug = false;
	public static final String SHAREPRE_SUANMING = "suanming";
	public static final String DRAMEVEX_PLUGIN_CN = "oms.mmc.intent.category.DRAMEVEX_PLUGIN_CN";
	public static final String DRAMEVEX_PLUGIN_GM = "oms.mmc.intent.category.DRAMEVEX_PLUGIN_GM";
}
