/*
 * Holds four lookup tables indexed by StringType ordinal that map constants to small case numbers,
 * leaving 0 for every constant not listed.
 */
package app.text;

import com.textutils.textview.view.StringType;

/**
 * StringType 的 switch 映射表
 */
public final class StringTypeSwitchMap {
	public static final int[] $EnumSwitchMapping$0 = new int[StringType.values().length];
	public static final int[] $EnumSwitchMapping$1;
	public static final int[] $EnumSwitchMapping$2;
	public static final int[] $EnumSwitchMapping$3;

	static {
		StringType type = StringType.ADD_TEXT;
		$EnumSwitchMapping$0[type.ordinal()] = 1;
		$EnumSwitchMapping$1 = new int[StringType.values().length];
		$EnumSwitchMapping$1[type.ordinal()] = 1;
		$EnumSwitchMapping$2 = new int[StringType.values().length];
		$EnumSwitchMapping$2[type.ordinal()] = 1;
		$EnumSwitchMapping$3 = new int[StringType.values().length];
		// Only this table separates two constants, with NORMAL mapped to 1 and ADD_TEXT to 2,
		// whereas the first three tables map ADD_TEXT alone to 1.
		$EnumSwitchMapping$3[StringType.NORMAL.ordinal()] = 1;
		$EnumSwitchMapping$3[type.ordinal()] = 2;
	}
}
