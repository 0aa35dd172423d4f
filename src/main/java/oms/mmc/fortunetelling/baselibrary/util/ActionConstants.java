/*
 * Holds string keys that name actions or features as static fields of one class, so other code can
 * refer to the same literal by field name. Nothing here runs logic; the class only supplies values
 * for other code to read. The fields are public static but not final, so any code may reassign one
 * at runtime and every later reader then sees the new value. None of them is a compile-time
 * constant, which keeps them out of switch case labels. Values follow no single pattern: some use
 * an action_ prefix, others none_, com, chat, or plain camel case.
 */
package oms.mmc.fortunetelling.baselibrary.util;

/**
 * Fields are accessed statically; the class has only the implicit public no-argument constructor
 * and holds no instance state.
 */
public class ActionConstants {
    //安装apk
    public static String ACTION_INSTALL_APK = "installApk";

    //星座运程
    public static String ACTION_XINGZUOYUNCHENG = "comlyjxzmfw";

    //每日修行
    public static String ACTION_MEIRIXIUXING = "action_meirixiuxing";
    //我的奖品
    public static String ACTION_MY_PRIZE = "action_my_prize";
    //仙分明细
    public static String ACTION_SCORE_DETAIL = "action_score_detail";

    //浏览记录
    public static String ACTION_VIP_LIULANJILV = "action_vip_liulanjilv";
    //留言
    public static String ACTION_MAIN_MESSAGE = "main_message";
    /**
     * This key has no label of its own; its value is the field name lowercased, the same pattern
     * most action_ keys follow.
     */
    public static String ACTION_QIANYISHITOUSHE = "action_qianyishitoushe";
    //领取优惠券
    public static String ACTION_COUPON = "api_get_coupon";
    //每日运势
    public static String ACTION_YUNSHI_DAY = "yunshiDay";
    //发现页面 选择
    public static String ACTION_MORE_UNIT = "action_more_unit";
    //塔罗占卜
    public static String ACTION_TALUOZHANBU = "action_taluozhanbu";
    //八字合婚
    public static String ACTION_BAZIHEHUN = "comlxdBaZiHeHun";
    //紫微斗数
    public static String ACTION_ZIWEIDOUSHU = "comggwanziweidoushu";
    public static String ACTION_DADEFUYUN = "comlyldadefuzhou";
    //八字排盘
    public static String ACTION_BAZIPAIPAN = "comdzfbazipaipan";
    /**
     * ACTION_XINGZUOPAIPAN, ACTION_JIUXINGRENGE and ACTION_WUTAIRENGE carry no label; each value
     * is simply the field name lowercased, for example action_jiuxingrenge.
     */
    public static String ACTION_XINGZUOPAIPAN = "action_xingzuopaipan";
    public static String ACTION_JIUXINGRENGE = "action_jiuxingrenge";
    //动物人格
    public static String ACTION_DONGWURENGE = "action_dongwurenge";
    public static String ACTION_WUTAIRENGE = "action_wutairenge";
    //周公解梦
    public static String ACTION_ZHOUGONGJIEMENG = "action_zhougongjiemeng";
    //意识冥想
    public static String ACTION_LINGTINGZIRAN = "action_lingtingziran";
    //寺庙灵签
    public static String ACTION_SIMIAOLINGQIAN = "nore_simiaolingqian";
    /**
     * Unlike its neighbours, this value is mixed case, so an exact String.equals comparison
     * matches only this capitalization and a lowercase spelling would not match.
     */
    public static String ACTION_JIANGPING = "LJMS_NEW_GiftAndCouponCro";
    public static String ACTION_CAIHONGKA = "action_caihongka";
    //许愿树
    public static String ACTION_XUYUANSHU = "none_xys";
    //个性减肥术
    public static String ACTION_GEXINGJIANFEISHU = "action_gexingjianfeishu";
    //在线祭拜
    public static String ACTION_ZAIXIANJIBAI = "none_snt";
    //祈福明灯
    public static String ACTION_QIFUMINGDENG = "none_qfmd";
    //藏宝阁
    public static String ACTION_CALLEREL = "none_cbg";
    //祈福台
    public static String ACTION_QIFUTAI = "none_qft";
    //祈福台分享来源
    public static String ACTION_QIFUTAI_SOURCE = "qifutai_source";
    //放生池
    public static String ACTION_FANGSHENGCHI = "none_fsc";
    //睿智罗盘
    public static String ACTION_COMPASS = "compass";
    public static String ACTION_AGREEMENT = "action_agreement";
    //赚积分
    public static String ACTION_SCORE = "ljscore";
    //会员相关(开通，赠送)
    public static String ACTION_VIP = "ljvip";
    //微信相关（登录， 分享 ，绑定）
    public static String ACTION_WX = "ljwx";

    //打开微信小程序
    public static String ACTION_OPEN_WECHAT_MINI_APP = "action_open_wechat_mini_app";


    //老黄历
    public static String ACTION_LAOHUANGLI = "none_lhl";
    //黄历
    public static String ACTION_BELNETOR = "newBelnetor";

    //日本福袋
    public static String ACTION_RIBENFUDAI = "none_ysfd";
    //福德榜
    public static String ACTION_FUDEBANG = "none_wdfdb";
    /**
     * The day and week keys share the prefix action_open_main_fortune_, and both begin with
     * ACTION_OPEN_MAIN's value action_open_main. A prefix test such as
     * startsWith("action_open_main") would therefore match all three keys, and only an exact
     * comparison tells them apart.
     */
    public static String ACTION_OPEN_MAIN_FORTUNE_DAY = "action_open_main_fortune_day";
    public static String ACTION_OPEN_MAIN_FORTUNE_WEEK = "action_open_main_fortune_week";

    //至尊vip独享
    public static String ACTION_VIP_FUN_RENGEJIEDU = "action_vip_fun_rengejiedu";
    /**
     * Together with the key above, three of these share the action_vip_fun_ prefix, while
     * ACTION_VIP_GEXINGBAOGAO uses action_vip_ without fun_.
     */
    public static String ACTION_VIP_FUN_LINGHUNJIEDU = "action_vip_fun_linghunjiedu";
    public static String ACTION_VIP_FUN_REPORT = "action_vip_fun_report";
    public static String ACTION_VIP_GEXINGBAOGAO = "action_vip_gexingbaogao";

    //新手引导通用
    public static String ACTION_ROOKIE_YUEDUZHINAN = "action_rookie_yueduzhinan";
    /**
     * Every key in this group begins with action_rookie_, so the group can be recognized by
     * prefix. The 新手引导独立 group below uses unrelated values with no shared prefix.
     */
    public static String ACTION_ROOKIE_GERENFENXI = "action_rookie_gerenfenxi";
    public static String ACTION_ROOKIE_NIANDUZHINAN = "action_rookie_nianduzhinan";
    public static String ACTION_ROOKIE_SHIYEFENXI = "action_rookie_shiyefenxi";
    public static String ACTION_ROOKIE_NIANAIFENXI = "action_rookie_nianaifenxi";
    public static String ACTION_ROOKIE_JINQIANGUIHUA = "action_rookie_jinqianguihua";
    public static String ACTION_ROOKIE_HUNYINXINFU = "action_rookie_hunyinxinfu";

    //新手引导独立
    public static String ACTION_MAIN_SEARCH = "main_search";
    /**
     * niceSign is camel case, while zuo_chan and main_search use underscores. Matching is exact,
     * so each spelling must be kept as written.
     */
    public static String ACTION_NICE_SIGN = "niceSign";
    public static String ACTION_ZUO_CHAN = "zuo_chan";
    public static String ACTION_OPEN_MAIN = "action_open_main";

    public static String ACTION_OUKA = "action_ouka";
    public static String ACTION_CHUOPOPAOPAO = "action_chuopopaopao";

    public static String ACTION_YULEJIEDU = "action_yulejiedu";

    public static String ACTION_QILUN = "action_qilun"; //奇论
    public static String ACTION_ASK_AI = "action_ask_ai"; //提问AI
    public static String ACTION_ASK_ORDER_LIST = "action_ask_order_list"; //问神摇签:订单列表
    public static String ACTION_ASK_ORDER_DETAIL = "action_ask_order_detail"; //问神摇签:订单详情

    public static String ACTION_SHOUMIANSHIBIE = "action_shoumianshibie"; //手面识别

    public static String ACTION_FESTIVAL_HELPER = "festivalHelper"; //节日小助手


    public static String ACTION_TOOL_DAANZHISHU = "action_tool_daanzhishu"; //答案之书
    //测试
    public static String ACTION_CALRAVIO = "none_moretest"; //测算

    public static String ACTION_BZ_CHOICE_RECORD = "bz_choice_record"; //选择历史记录


    public static String ACTION_CLASSROOM = "classroom"; //命理大学首页

    public static String ACTION_USER_CHAT_ROOM = "action_user_chat_room"; //发起咨询-用户发起咨询
    public static String ACTION_USER_CHAT_HAOPING = "action_user_chat_haoping"; //发起咨询-咨询结束分享好评
    public static String ACTION_USER_CHAT_CHOICE_RECORD = "action_user_chat_choice_record"; //发起咨询-用户发起咨询-历史记录
    /**
     * This value is action_user_chat_room followed by _call, so a startsWith test on
     * ACTION_USER_CHAT_ROOM's shorter value would also accept this key.
     */
    public static String ACTION_USER_CHAT_ROOM_CALL = "action_user_chat_room_call"; //发起咨询-用户发起追问-我的记录
    public static String ACTION_USER_CHAT_TEACHER_LIST = "action_user_chat_teacher_list"; //发起咨询-选择老师


    public static String ACTION_USER_ORDER = "action_user_order"; //咨询记录


    public static String ACTION_TEACHER_ORDER_LIST = "action_teacher_order_list"; //老师订单列表
    public static String ACTION_TEACHER_QUICK_LIST = "action_teacher_quick_list"; //快捷回复
    public static String ACTION_TEACHER_QUICK_DETAILS = "action_teacher_quick_details"; //快捷回复详情
    public static String ACTION_TEACHER_EVALUATE_LIST = "action_teacher_evaluate_list"; //评价列表

    /**
     * ACTION_MASTER_FREE_ASK_MAIN below is this value plus the suffix Main, so the two keys need
     * an exact comparison to be told apart.
     */
    public static String ACTION_MASTER_FREE_ASK = "chatMasterFreeAsk"; //免费咨询

    /**
     * ACTION_USER_OPEN_MINIPRO_DIALOG's value lj_user_minipro is a prefix of this one, and the two
     * differ only by the _no_show suffix.
     */
    public static String ACTION_USER_OPEN_MINIPRO = "lj_user_minipro_no_show"; //老师小助手，不弹窗小程序界面
    public static String ACTION_USER_OPEN_MINIPRO_DIALOG = "lj_user_minipro"; //老师小助手，分享小程序界面

    public static String ACTION_SETTING_MY = "action_setting_my"; //设置-我的-跳转
    public static String ACTION_FUDE_NUM_DETAIL = "action_fude_num_detail"; //福德值明细
    /**
     * ACTION_TOOL_BEAD has no label. Like every key from here down to ACTION_TOOL_ELREVAN, and
     * like ACTION_TOOL_DAANZHISHU above, its value is action_tool_ followed by the lowercased rest
     * of the field name.
     */
    public static String ACTION_TOOL_BEAD = "action_tool_bead";
    public static String ACTION_TOOL_BIRTHDAY_TOTEM = "action_tool_birthday_totem"; //生辰图腾
    public static String ACTION_TOOL_BIRTHDAY_PASSWORD = "action_tool_birthday_password"; //生辰密码
    public static String ACTION_TOOL_BIRTHDAY_FLOWER = "action_tool_birthday_flower"; //生日花

    public static String ACTION_TOOL_XINGZUO = "action_tool_xingzuo";
    public static String ACTION_TOOL_SHENGXIAO = "action_tool_shengxiao";

    public static String ACTION_TOOL_CHANGE_BEAUT = "action_tool_change_beaut";
    public static String ACTION_TOOL_WOODEN_FISH = "action_tool_wooden_fish";
    public static String ACTION_TOOL_YIXINGYUAN = "action_tool_yixingyuan";
    public static String ACTION_TOOL_MATCH_BLOOD = "action_tool_match_blood";
    public static String ACTION_TOOL_LOVE_TEST = "action_tool_love_test";
    public static String ACTION_TOOL_TOTEM_EXPLAIN = "action_tool_totem_explain";
    public static String ACTION_TOOL_MBTI_TEST = "action_tool_mbti_test";
    public static String ACTION_TOOL_TEZHI = "action_tool_tezhi";
    public static String ACTION_TOOL_TIANFU = "action_tool_tianfu";
    public static String ACTION_TOOL_ELREVAN = "action_tool_elrevan";

    public static String ACTION_USER_DATA = "action_user_data";// 客户管理
    public static String ACTION_USER_MY_FOLLOW = "action_user_my_follow";// 我的关注
    public static String ACTION_USER_TEACHER_DETAIL = "action_user_teacher_detail";// 老师详情
    public static String ACTION_USER_CONTACT_SERVICE = "action_user_contact_service";// 客服联系（分享小程序）
    public static String ACTION_USER_RECORD_MANAGE = "action_user_record_manage";// 档案管理
    public static String ACTION_USER_ASK_SUBMIT_QUESTION = "action_user_ask_submit_question";// 提问

    public static String ACTION_CALLING_DETAIL = "action_calling_detail"; //天命详情

    public static String ACTION_TEACHER_CHAT_ROOM = "action_teacher_chat_room"; // 师生交流
    public static String ACTION_TEACHER_WECHAT_HELPER = "action_teacher_wechat_helper"; // 微信助手分享
    /**
     * The two ask-record keys differ only in the trailing digit 1 or 2, which separates the two
     * entry points named in their comments.
     */
    public static String ACTION_TEACHER_SEE_ASK_RECORD_1 = "action_teacher_see_ask_record_1"; // 成就-用户提问记录
    public static String ACTION_TEACHER_SEE_ASK_RECORD_2 = "action_teacher_see_ask_record_2"; // 学员档案-用户提问记录

    /**
     * This chatMaster family uses camel case without the action_ prefix, matching
     * ACTION_MASTER_FREE_ASK and ACTION_MASTER_FREE_ASK_MAIN.
     */
    public static String ACTION_MASTER_CHAT = "chatMasterRoom";
    public static String ACTION_MASTER_DETAIL = "chatMasterDetail";
    public static String ACTION_MASTER_LIST = "chatMasterList";

    public static String ACTION_MASTER_FREE_ASK_MAIN = "chatMasterFreeAskMain";
    /**
     * Unlike the chatMaster keys just above, master_ask_order uses underscores, so it cannot be
     * picked out by the chatMaster prefix.
     */
    public static String ACTION_MASTER_ASK_ORDER = "master_ask_order";
}
