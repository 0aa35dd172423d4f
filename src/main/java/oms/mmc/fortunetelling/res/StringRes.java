package oms.mmc.fortunetelling.res;

import oms.mmc.fortunetelling.R;

/**
 * The string resources of the old shell, each equal to the R value of the same name.
 */
public final class StringRes {
	public static final int almanac_belnetor_ji_title = R.string.almanac_belnetor_ji_title;
	public static final int almanac_belnetor_yi_title = R.string.almanac_belnetor_yi_title;
	public static final int almanac_notify_festival = R.string.almanac_notify_festival;
	public static final int dramevex_app_name = R.string.dramevex_app_name;
	public static final int dramevex_back_exit_tips = R.string.dramevex_back_exit_tips;
	public static final int dramevex_community_app_name = R.string.dramevex_community_app_name;
	public static final int dramevex_community_defuat_username = R.string.dramevex_community_defuat_username;
	public static final int dramevex_community_topic_user_login = R.string.dramevex_community_topic_user_login;
	public static final int dramevex_email_check_app_name = R.string.dramevex_email_check_app_name;
	public static final int dramevex_email_yanzheng_hit = R.string.dramevex_email_yanzheng_hit;
	public static final int dramevex_email_yanzheng_is_null = R.string.dramevex_email_yanzheng_is_null;
	public static final int dramevex_feedback = R.string.dramevex_feedback;
	public static final int dramevex_forget_password = R.string.dramevex_forget_password;
	public static final int dramevex_getuserid_tips = R.string.dramevex_getuserid_tips;
	public static final int dramevex_huodong_dialog1 = R.string.dramevex_huodong_dialog1;
	public static final int dramevex_huodong_dialog2 = R.string.dramevex_huodong_dialog2;
	public static final int dramevex_huodong_dialog3 = R.string.dramevex_huodong_dialog3;
	public static final int dramevex_login_qq = R.string.dramevex_login_qq;
	public static final int dramevex_login_sina = R.string.dramevex_login_sina;
	public static final int dramevex_login_success_getuserinfo = R.string.dramevex_login_success_getuserinfo;
	public static final int dramevex_login_tips = R.string.dramevex_login_tips;
	public static final int dramevex_other_bind = R.string.dramevex_other_bind;
	public static final int dramevex_other_login_start = R.string.dramevex_other_login_start;
	public static final int dramevex_pay_cancel = R.string.dramevex_pay_cancel;
	public static final int dramevex_pay_fail = R.string.dramevex_pay_fail;
	public static final int dramevex_pay_success = R.string.dramevex_pay_success;
	public static final int dramevex_regis_email_is_null = R.string.dramevex_regis_email_is_null;
	public static final int dramevex_regis_email_not_EmailFormat = R.string.dramevex_regis_email_not_EmailFormat;
	public static final int dramevex_regis_userid_is_null = R.string.dramevex_regis_userid_is_null;
	public static final int dramevex_tip_name_format_char = R.string.dramevex_tip_name_format_char;
	public static final int dramevex_tip_name_null = R.string.dramevex_tip_name_null;
	public static final int dramevex_tip_password_length = R.string.dramevex_tip_password_length;
	public static final int dramevex_tip_password_null = R.string.dramevex_tip_password_null;
	public static final int dramevex_yunshi_date_format = R.string.dramevex_yunshi_date_format;
	public static final int dramevex_yunshi_notify_title = R.string.dramevex_yunshi_notify_title;
	public static final int oms_mmc_push_app_name = R.string.oms_mmc_push_app_name;

	private StringRes() {
	}
}
