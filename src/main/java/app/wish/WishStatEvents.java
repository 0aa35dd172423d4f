package app.wish;

/**
 * 统计事件
 */
public class WishStatEvents {

    /*------------------------------------------------许愿树统计---------------------------------------------*/

    public static String WTUMENG_VERSION = "V200_xys_";

    /**
     * 首页点击许愿派按钮
     */
    public static String WT_HOME_XUYUANOAI_CLICK = WTUMENG_VERSION + "zhuye_xuyuanpai_click";

    /**
     * 首页点击许愿派下拉按钮
     */
    public static String WT_HOME_XUYUANOAI_XIALA = WTUMENG_VERSION + "zhuye_xuyuanpai_xiala";

    /**
     * 首页点击我的愿望按钮
     */
    public static String WT_HOME_MYWISH_CLICK = WTUMENG_VERSION + "zhuye_wodeyuanwang_click";

    /**
     * 首页点击许愿的按钮
     */
    public static String WT_HOME_XUYUAN_CLICK = WTUMENG_VERSION + "zhuye_xuyuan_click";

    /**
     * 首页点击“解释按钮”的按钮
     */
    public static String WT_HOME_INTRO_CLICK = WTUMENG_VERSION + "zhuye_jieshao_click";

    /**
     * 首页点击“排行榜”的按钮
     */
    public static String WT_HOME_MYBANG_CLICK = WTUMENG_VERSION + "zhuye_paihangbang_click";

    /**
     * 首页点击“榜”的下划的按钮
     */
    public static String WT_HOME_MYBANG_XIALA = WTUMENG_VERSION + "zhuye_paihangbang_xiala";

    /**
     * 首页点击“返回”的按钮
     */
    public static String WT_HOME_BACK_CLICK = WTUMENG_VERSION + "zhuye_fanhui_click";

    /**
     * 首页点击“活动”按钮
     */
    public static String WT_HOME_HUODONG_CLICK = WTUMENG_VERSION + "zhuye_huodong_click";

    /*-----------------------------------------------------------------------------------------------------*/

    /**
     * 购买页点击“愿牌”
     */
    public static String WT_GOUMAI_ELVEVEX_CLICK = WTUMENG_VERSION + "goumaiye_xuyuanpai_click";

    /**
     * 填写愿望页点击“愿牌”
     */
    public static String WT_WRITR_PLATE_CLICK = WTUMENG_VERSION + "tianxiexuyuanpai_click";

    /**
     * 我的愿望提示登录页点击保存
     */
    public static String WT_TIP_LOGIN_CLICK = WTUMENG_VERSION + "wode_baocun_click";

    /**
     * 我的愿望点击hold
     */
    public static String WT_MYWISH_HOLD_CLICK = WTUMENG_VERSION + "wode_hold_click";

    /**
     * 我的愿望点击前往购买
     */
    public static String WT_MYWISH_GOBUY_CLICK = WTUMENG_VERSION + "wode_qianwanggoumai_click";

    /**
     * 我的愿望点击还愿
     */
    public static String WT_MYWISH_BACK_CLICK = WTUMENG_VERSION + "wode_huanyuan_click";

    /**
     * 我的愿望还愿点击随喜功德
     */
    public static String WT_BACKWISH_XISUI_CLICK = WTUMENG_VERSION + "wode_huanyuan_suixigongde_click";

    /**
     * 我的愿望点击管理
     */
    public static String WT_MYWISH_MANAGE_CLICK = WTUMENG_VERSION + "wode_guanli_click";

    /**
     * 我的愿望点击保存
     */
    public static String WT_SAVE_SHARE_CLICK = WTUMENG_VERSION + "wode_baocun_click";

    /**
     * 点击祝福
     */
    public static String WT_LIKE_CLICK = WTUMENG_VERSION + "zhufu_click";
}
