package oms.mmc.fortunetelling.res;

import oms.mmc.fortunetelling.R;

/**
 * The array resources of the old shell, each equal to the R value of the same name.
 */
public final class ArrayRes {
	public static final int DrameVex_main_tabs = R.array.DrameVex_main_tabs;
	public static final int DrameVex_main_tabs_huodong = R.array.DrameVex_main_tabs_huodong;
	public static final int Dramevex_community_tabs = R.array.Dramevex_community_tabs;
	public static final int dramevex_huodong_notify = R.array.dramevex_huodong_notify;
	public static final int dramevex_special_date_content = R.array.dramevex_special_date_content;

	private ArrayRes() {
	}
}
