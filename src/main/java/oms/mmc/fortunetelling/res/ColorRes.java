package oms.mmc.fortunetelling.res;

import oms.mmc.fortunetelling.R;

/**
 * The color resources of the old shell, each equal to the R value of the same name.
 */
public final class ColorRes {
	public static final int oms_mmc_black_75_transparent = R.color.oms_mmc_black_75_transparent;

	private ColorRes() {
	}
}
