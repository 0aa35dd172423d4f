package oms.mmc.fortunetelling.res;

import oms.mmc.fortunetelling.R;

/**
 * The id resources of the old shell, each equal to the R value of the same name.
 */
public final class IdRes {
	public static final int LinearLayout_guide = R.id.LinearLayout_guide;
	public static final int baoku_download_listview = R.id.baoku_download_listview;
	public static final int btn_back = R.id.btn_back;
	public static final int btn_login_qq = R.id.btn_login_qq;
	public static final int btn_login_regis = R.id.btn_login_regis;
	public static final int btn_login_sina = R.id.btn_login_sina;
	public static final int btn_login_sumbit = R.id.btn_login_sumbit;
	public static final int btn_regsi_register = R.id.btn_regsi_register;
	public static final int checkb_regis_showpassword = R.id.checkb_regis_showpassword;
	public static final int community_mainPageTabStrip = R.id.community_mainPageTabStrip;
	public static final int community_viewpager = R.id.community_viewpager;
	public static final int dramevex_btn_email_start = R.id.dramevex_btn_email_start;
	public static final int dramevex_change_intro_viewpager = R.id.dramevex_change_intro_viewpager;
	public static final int dramevex_edit_request_email = R.id.dramevex_edit_request_email;
	public static final int dramevex_edit_start = R.id.dramevex_edit_start;
	public static final int dramevex_email_request = R.id.dramevex_email_request;
	public static final int dramevex_feedback_container = R.id.dramevex_feedback_container;
	public static final int dramevex_guide_btn_action = R.id.dramevex_guide_btn_action;
	public static final int dramevex_guide_img_item = R.id.dramevex_guide_img_item;
	public static final int dramevex_huodong_push_text = R.id.dramevex_huodong_push_text;
	public static final int edit_regis_userid = R.id.edit_regis_userid;
	public static final int edit_regsi_password = R.id.edit_regsi_password;
	public static final int eit_login_userName = R.id.eit_login_userName;
	public static final int eit_login_userPassword = R.id.eit_login_userPassword;
	public static final int launch_init_layout = R.id.launch_init_layout;
	public static final int launch_version_text = R.id.launch_version_text;
	public static final int main_container = R.id.main_container;
	public static final int main_tabstrip = R.id.main_tabstrip;
	public static final int main_topbarview = R.id.main_topbarview;
	public static final int main_viewpager = R.id.main_viewpager;
	public static final int notify_fev_text = R.id.notify_fev_text;
	public static final int notify_ji_text = R.id.notify_ji_text;
	public static final int notify_yi_text = R.id.notify_yi_text;
	public static final int talvavan_progressbar = R.id.talvavan_progressbar;
	public static final int talvavan_reload_button = R.id.talvavan_reload_button;
	public static final int talvavan_webview = R.id.talvavan_webview;
	public static final int tv_login_findPassword = R.id.tv_login_findPassword;
	public static final int userinfo_tips_text = R.id.userinfo_tips_text;
	public static final int viewparer_guide = R.id.viewparer_guide;

	private IdRes() {
	}
}
