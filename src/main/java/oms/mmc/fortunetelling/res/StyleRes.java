package oms.mmc.fortunetelling.res;

import oms.mmc.fortunetelling.R;

/**
 * The style resources of the old shell, each equal to the R value of the same name.
 */
public final class StyleRes {
	public static final int OMSMMCTransparentDialog = R.style.OMSMMCTransparentDialog;

	private StyleRes() {
	}
}
