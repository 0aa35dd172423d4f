package oms.mmc.fortunetelling.res;

import oms.mmc.fortunetelling.R;

/**
 * The drawable resources of the old shell, each equal to the R value of the same name.
 */
public final class DrawableRes {
	public static final int dramevex_default_top_user = R.drawable.dramevex_default_top_user;
	public static final int dramevex_guide_01 = R.drawable.dramevex_guide_01;
	public static final int dramevex_guide_02 = R.drawable.dramevex_guide_02;
	public static final int dramevex_guide_03 = R.drawable.dramevex_guide_03;
	public static final int dramevex_guide_04 = R.drawable.dramevex_guide_04;
	public static final int dramevex_icon = R.drawable.dramevex_icon;
	public static final int dramevex_main_default_setting = R.drawable.dramevex_main_default_setting;
	public static final int dramevex_point_off = R.drawable.dramevex_point_off;
	public static final int dramevex_point_on = R.drawable.dramevex_point_on;
	public static final int dramevex_push_icon = R.drawable.dramevex_push_icon;

	private DrawableRes() {
	}
}
