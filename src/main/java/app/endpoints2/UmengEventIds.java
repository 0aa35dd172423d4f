package app.endpoints2;

/**
 * Event ids and labels that the screens report to the analytics SDK (group, then label). Each value
 * is the lower-case form of its name.
 */
public final class UmengEventIds {

    private UmengEventIds() {
    }

    public static final String GROUP_BAZI_NEWUSER = "group_bazi_newuser";
    public static final String GROUP_BAZI_NEWUSER_SAVE = "group_bazi_newuser_save";
    public static final String GROUP_BAZI_PAY = "group_bazi_pay";
    public static final String GROUP_BAZI_PAY_CAIYUN_FAIL = "group_bazi_pay_caiyun_fail";
    public static final String GROUP_BAZI_PAY_CAIYUN_SUCCESS = "group_bazi_pay_caiyun_success";
    public static final String GROUP_BAZI_PAY_HUNLIAN_FAIL = "group_bazi_pay_hunlian_fail";
    public static final String GROUP_BAZI_PAY_HUNLIAN_SUCCESS = "group_bazi_pay_hunlian_success";
    public static final String GROUP_BAZI_PAY_JIANKANG_FAIL = "group_bazi_pay_jiankang_fail";
    public static final String GROUP_BAZI_PAY_JIANKANG_SUCCESS = "group_bazi_pay_jiankang_success";
    public static final String GROUP_BAZI_PAY_LIUYUE_FAIL = "group_bazi_pay_liuyue_fail";
    public static final String GROUP_BAZI_PAY_LIUYUE_SUCCESS = "group_bazi_pay_liuyue_success";
    public static final String GROUP_BAZI_PAY_SHIYE_FAIL = "group_bazi_pay_shiye_fail";
    public static final String GROUP_BAZI_PAY_SHIYE_SUCCESS = "group_bazi_pay_shiye_success";
    public static final String GROUP_ELREVAN_CATEGORY = "group_elrevan_category";
    public static final String GROUP_ELREVAN_CATEGORY_XUETANG = "group_elrevan_category_xuetang";
    public static final String GROUP_JIFEN_CLICK = "group_jifen_click";
    public static final String GROUP_JIFEN_CLICK_BUY = "group_jifen_click_buy";
    public static final String GROUP_JIFEN_CLICK_CANCEL = "group_jifen_click_cancel";
    public static final String GROUP_JIFEN_CLICK_FAIL = "group_jifen_click_fail";
    public static final String GROUP_JIFEN_CLICK_SUCCESS = "group_jifen_click_success";
    public static final String GROUP_NEWYEAR_NOTIFY = "group_newyear_notify";
    public static final String GROUP_NEWYEAR_NOTIFY_SUCCESS = "group_newyear_notify_success";
    public static final String GROUP_NEWYEAR_NOTIFY_START = "group_newyear_notify_start";
    public static final String GROUP_NOTIFICATION = "group_notification";
    public static final String GROUP_NOTIFICATION_NEWUSER = "group_notification_newuser";
    public static final String GROUP_NOTIFICATION_QIFUTAI_BACKGROUND = "group_notification_qifutai_background";
    public static final String GROUP_NOTIFICATION_QIFUTAI_DAILY = "group_notification_qifutai_daily";
    public static final String GROUP_NOTIFICATION_QIFUTAI_FIFTEEN = "group_notification_qifutai_fifteen";
    public static final String GROUP_NOTIFICATION_QIFUTAI_INTERRUPT = "group_notification_qifutai_interrupt";
    public static final String GROUP_NOTIFICATION_QIFUTAI_ONE = "group_notification_qifutai_one";
    public static final String GROUP_NOTIFICATION_QIFUTAI_WINDOW_FIFTEEN = "group_notification_qifutai_window_fifteen";
    public static final String GROUP_NOTIFICATION_QIFUTAI_WINDOW_ONE = "group_notification_qifutai_window_one";
    public static final String GROUP_QIFUTAI_ADDWISH = "group_qifutai_addwish";
    public static final String GROUP_QIFUTAI_ADDWISH_ADDSUCCESS = "group_qifutai_addwish_addsuccess";
    public static final String GROUP_QIFUTAI_ADDWISH_MODIFYSUCCESS = "group_qifutai_addwish_modifysuccess";
    public static final String GROUP_QIFUTAI_ADDWISH_RESTARTSUCCESS = "group_qifutai_addwish_restartsuccess";
    public static final String GROUP_QIFUTAI_GIFT = "group_qifutai_gift";
    public static final String GROUP_QIFUTAI_GIFT_888 = "group_qifutai_gift_888";
    public static final String GROUP_QIFUTAI_GIFT_5000 = "group_qifutai_gift_5000";
    public static final String GROUP_QIFUTAI_GIFT_12888 = "group_qifutai_gift_12888";
    public static final String GROUP_QIFUTAI_GIFT_28888 = "group_qifutai_gift_28888";
    public static final String GROUP_QIFUTAI_LOGIN = "group_qifutai_login";
    public static final String GROUP_QIFUTAI_LOGIN_CANCEL = "group_qifutai_login_cancel";
    public static final String GROUP_QIFUTAI_LOGIN_CONFIRM = "group_qifutai_login_confirm";
    public static final String GROUP_QIFUTAI_LOGIN_SHOWDIALOG = "group_qifutai_login_showdialog";
    public static final String GROUP_QIFUTAI_MALL = "group_qifutai_mall";
    public static final String GROUP_QIFUTAI_MALL_GIFT = "group_qifutai_mall_gift";
    public static final String GROUP_QIFUTAI_MALL_GONGPING = "group_qifutai_mall_gongping";
    public static final String GROUP_QIFUTAI_MALL_OPEN = "group_qifutai_mall_open";
    public static final String GROUP_QIFUTAI_REQUESTGOD_MAKEWISH = "group_qifutai_requestgod_makewish";
    public static final String GROUP_QIFUTAI_REQUESTGOD_MAKEWISH_YEAH = "group_qifutai_requestgod_makewish_yeah";
    public static final String GROUP_SPECIALDATE_NOTIFY = "group_specialdate_notify";
    public static final String GROUP_SPECIALDATE_NOTIFY_DADE = "group_specialdate_notify_dade";
    public static final String GROUP_SPECIALDATE_NOTIFY_GUANYIN = "group_specialdate_notify_guanyin";
    public static final String GROUP_SPECIALDATE_NOTIFY_HUANGDAXIAN = "group_specialdate_notify_huangdaxian";
    public static final String GROUP_SPECIALDATE_NOTIFY_QIFUTAI = "group_specialdate_notify_qifutai";
    public static final String GROUP_SPECIALDATE_NOTIFY_WISHWALL = "group_specialdate_notify_wishwall";
    public static final String GROUP_ZALROREN_SINIANTANG_ADD_MISSPERSON = "group_zalroren_siniantang_add_missperson";
    public static final String GROUP_ZALROREN_TANCAN_BUY = "group_zalroren_tancan_buy";
    public static final String GROUP_ZALROREN_TANCAN_USE = "group_zalroren_tancan_use";
    public static final String ZALROREN_MIANHUAI_ENTRY = "zalroren_mianhuai_entry";
    public static final String ZALROREN_MIANHUAI_FASHI = "zalroren_mianhuai_fashi";
    public static final String ZALROREN_QINGSU_ENTRY = "zalroren_qingsu_entry";
    public static final String ZALROREN_SINIANTANG_CREATE = "zalroren_siniantang_create";
    public static final String ZALROREN_SINIANTANG_INTRO = "zalroren_siniantang_intro";
}
