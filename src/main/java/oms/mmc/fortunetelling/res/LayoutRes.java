package oms.mmc.fortunetelling.res;

import oms.mmc.fortunetelling.R;

/**
 * The layout resources of the old shell, each equal to the R value of the same name.
 */
public final class LayoutRes {
	public static final int almanac_notify_layout = R.layout.almanac_notify_layout;
	public static final int dramevex_activity_change_intro = R.layout.dramevex_activity_change_intro;
	public static final int dramevex_activity_community = R.layout.dramevex_activity_community;
	public static final int dramevex_activity_downloadmanager = R.layout.dramevex_activity_downloadmanager;
	public static final int dramevex_activity_feedback = R.layout.dramevex_activity_feedback;
	public static final int dramevex_activity_getuserid = R.layout.dramevex_activity_getuserid;
	public static final int dramevex_activity_guide = R.layout.dramevex_activity_guide;
	public static final int dramevex_activity_login = R.layout.dramevex_activity_login;
	public static final int dramevex_activity_main = R.layout.dramevex_activity_main;
	public static final int dramevex_community_qanda = R.layout.dramevex_community_qanda;
	public static final int dramevex_email_check = R.layout.dramevex_email_check;
	public static final int dramevex_guide_view_item = R.layout.dramevex_guide_view_item;
	public static final int dramevex_huodong_notify_layout = R.layout.dramevex_huodong_notify_layout;
	public static final int dramevex_main_layout = R.layout.dramevex_main_layout;

	private LayoutRes() {
	}
}
