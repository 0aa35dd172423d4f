/*
 * Builds the wish service endpoint addresses by appending versioned paths to a base address taken
 * from ApiConfig. Several resources use different API versions, for example the wish info fetch
 * uses v1 and the delete uses v2 on the same path. The share address is fixed and does not depend
 * on the base.
 */
package app.wish;

import app.endpoints2.ApiConfig;

/**
 * baseUrl is not final, so each URL constant is computed once when the class initializes, from the
 * value baseUrl holds then. Assigning baseUrl later changes none of the URL constants already
 * built.
 */
public class WishUrls {

    /*--------------------------------------------------相关接口--------------------------------------------------*/

    public static String baseUrl = ApiConfig.ALDALOR_BASE_URL;

    /**
     * 获得所有Wish,包括分类
     */
    public static final String URL_GET_ALL_WISH = baseUrl + "/api/v2/wish";

    /**
     * 获取愿牌列表
     */
    public static final String URL_GET_WISH_PLATE = baseUrl + "/api/v4/wish/default";

    /**
     * 创建愿望生成愿望--开始付费生效
     */
    public static final String URL_GET_CREATE_WISH_GENERATE = baseUrl + "/api/v2/wish/user/advance";

    /**
     * 创建愿望生成愿望--完成生成
     */
    public static final String URL_GET_CREATE_WISH_FINISH = baseUrl + "/api/v3/wish/user";

    /**
     * 获取今日排行榜
     */
    public static final String URL_GET_RANK = baseUrl + "/api/v2/wish/ranking";

    /**
     * 祈愿
     */
    public static final String URL_POST_PRAYZAN = baseUrl + "/api/v4/wish/praise";

    /**
     * 我的愿望列表
     */
    public static final String URL_GET_MYWISH = baseUrl + "/api/v1/wish/user";

    /**
     * 判断今日免费愿牌是否可以领取
     */
    public static final String URL_GET_TODAY_FREE_PLATE_RECEIVE_STATUS = baseUrl + "/api/v2/wish/user/free/status";

    /**
     * 愿牌隐藏展示状态
     */
    public static final String URL_GET_PAY_WISH_PLATE_HIDE = baseUrl + "/api/v2/wish/user/display";

    /**
     * 还愿
     */
    public static final String URL_GET_USER_RETURN_WISH = baseUrl + "/api/v2/wish/user/complete";

    /**
     * 获取愿望详情
     */
    public static final String URL_GET_WISH_INFO = baseUrl + "/api/v1/wish/info";

    /**
     * 删除我的愿望
     */
    public static final String URL_DELETE_MYWISH = baseUrl + "/api/v2/wish/info";

    /**
     * 更新用户许愿列表时的信息
     */
    public static final String URL_POST_UPDATEUSER = baseUrl + "/api/v1/wish/user/update";


    /**
     * 获取愿力榜数据接口
     */
    public static final String URL_GET_PRAISEAVATAR = baseUrl + "/api/v2/wish/praiseAvatar";

    /**
     * 同步用户
     */
    public static final String URL_POST_USERSYNC = baseUrl + "/api/v2/wish/user/sync";

    /*-------------------------------------------------分享相关-------------------------------------------------*/

    public static final String WISHINGTREE_WISH_SHARE_URL = "https://share.example/xyshare/index" + ".html";
}
