/*
 * Route paths and provider contract for the MingDeng module: login by username, logout, loading
 * paid lamp data with an access token, and reading the name of the lamp about to be bought.
 */
package oms.mmc.modulearouter.oldarouter.mingdeng;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMingDengProvider extends IProvider {

    String MINGDENG_IPROVIDER_MAIN = "/mingdeng/provider/main";
    /**
     * These paths keep upper-case letters after the group, and lookups must use exactly these
     * strings.
     */
    String MINGDENG_ACTIVITY_GONGDENGGE = "/mingdeng/activity/Gongdengge";
    String MINGDENG_ACTIVITY_DENGDETAIL = "/mingdeng/activity/Dengdetail";

    /**
     * 登录
     * @param username
     */
    void login(String username);

    /**
     * 退出登录
     */
    void loginOut();

    void getPayDengData(String accessToken);

    /**
     * 获取即将购买灯名
     */
    String getBuyLampName();
}
