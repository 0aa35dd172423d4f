/*
 * Copies the current login state, VIP status, an online switch and fixed identifiers into the
 * shared AppConfig instance that the pay module uses. Values are read once per configCBG call, so
 * the config matches the state at the moment of that call. The other two functions do nothing.
 */
package oms.mmc.centerservice.manage

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import app.core.AppConfig
import app.login.MsgHandler
import pay.bridge.DefaultPayHandler
import app.dramevex.FortunePayFragment

/**
 * CBG 支付与功能配置
 */
object CbgConfigurator {

    /**
     * 配置宝盒支付
     */
    fun configCBG(callback: DefaultPayHandler): Unit = with(
        AppConfig.getInstance(BaseLingJiApplication.getApp())
    ) {
        setDebug(FortunePayFragment.IS_TEST_URL)
        setIsQiFuTai(true)

        if (FortunePayFragment.IS_TEST_URL) {
            setDebug(true)
        }

        // 登陆通讯
        val loginState = MsgHandler.getMsgHandler().userInFo
        // Without a logged-in user, the token and every id are set to empty strings rather than
        // left as they were.
        if (loginState == null) {
            setLogin(false)
            setAccessToken("")
            setUserId("")
            setDramevexUserId("")
        } else {
            setLoginStatusAndUserId(BaseLingJiApplication.getApp(), true, loginState.userId)
            setAccessToken(MsgHandler.getMsgHandler().token)
            setUserId(loginState.userId)
            setDramevexUserId(loginState.userCenterId)
            setLogin(true)
        }
        setVip(LoginManage.isVip())
        // 配置一些参数
        if (OnlineDataManager.getStringValue("callerel_isshow_gqdj", "false") == "true") {
            setIsShowGongQingDaoJiaBtn(true)
        }

        setProductId(FortunePayFragment.APP_ID_V3)
        setAppId(FortunePayFragment.PRODUCTID)
        setChannel("lingjimiaosuan")
        setUserName("ljms_android")
        setCalleRelClick(callback)
        setShopChannel("lingjimiaosuan-android-secret-box")
        setSecret("YOUR_CBG_SECRET")
        setHttpVersion("HTTP/1.1")
    }

    fun configBelneTor() {
    }

    fun configMD() {
    }
}
