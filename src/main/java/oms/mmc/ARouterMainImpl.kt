/*
 * Implements a plugin service that other modules reach through an ARouter path, and passes each
 * call straight to a loader, fragment, database helper, dialog or activity in this module. The
 * class keeps no state of its own. Each method reads what it needs from its arguments or from
 * shared singletons: the online config, the login manager and the app manager. Only the WeChat
 * mini-program methods call one another: openWeChatWebIndex rewrites a config and passes it to
 * openWeChatMiniApp, and showOpenMiniProgram gives openMiniProgram to a dialog as that dialog's
 * action. The other methods build a dialog, fragment or intent and show it at once.
 */
package oms.mmc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.model.RecordModel
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.login.MsgHandler
import app.bazi.pair.BaziPairDataLoader
import app.dramevex.FortunePayFragment
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.bean.WechatMiniAppConfig
import oms.mmc.centerservice.arouter.module_plugin.IARoutePluginService
import oms.mmc.centerservice.bean.BZPairBean
import oms.mmc.centerservice.bean.OnlineMiniProBean
import oms.mmc.centerservice.bean.PersonManageExtra
import oms.mmc.centerservice.manage.BaseOnlineBean
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperOnlineManage
import oms.mmc.centerservice.ui.activity.LjFragmentActivity
import oms.mmc.centerservice.util.toJson
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil
import oms.mmc.fortunetelling.pray.qifutai.dialog.DailyRewardLoginDialog
import oms.mmc.dramevex.plug.R
import oms.mmc.main.ui.activity.PersonManageActivity
import oms.mmc.main.ui.dialog.MiniProgramCareDialog
import oms.mmc.main.ui.dialog.PersonAddDialog
import oms.mmc.main.ui.dialog.PersonAddTwoDialog
import oms.mmc.mine.dialog.VipCenterClickGuideDialog
import oms.mmc.mine.dialog.VipCenterClickGuideWDQDialog
import oms.mmc.mine.vip.center.wechat.TeacherWeChatHelpActivity
import oms.mmc.mine.vip.center.wechat.VipWeChatHelpActivity
import oms.mmc.util.TrackingIdManager as Fxz365Api
import oms.mmc.zwplus.fragment.ZWLifeChartFragment
import oms.mmc.zwplus.fragment.ZWMultiLifeAnalyseFragment

/**
 * The router finds this implementation by this path string, so callers that look up the service
 * must use exactly this path.
 */
@Route(path = "/lj_plugins/MainService")
class ARouterMainImpl : IARoutePluginService {

    /**
     * There is nothing to set up here; every method resolves its collaborators when it is called.
     */
    override fun init(context: Context?) {

    }

    /**
     * The pair data is loaded by BaziPairDataLoader and passed on through the callback, which may
     * be null; in that case the result is dropped.
     */
    override fun getBzPairData(
        context: Context?,
        recordModel: RecordModel,
        callback: ((BZPairBean?) -> Unit)?
    ) {
        // The lambda wraps the nullable callback so that the loader always gets a non-null
        // function, even when the caller passed none.
        return BaziPairDataLoader.getBzPairData(context, recordModel) { callback?.invoke(it) }
    }

    /**
     * lifeType is passed to the fragment's factory unchanged; this method does not check its
     * range.
     */
    override fun getFragmentForZWMultiLifeAnalyse(lifeType: Int): Fragment {
        return ZWMultiLifeAnalyseFragment.newInstance(lifeType)
    }

    /**
     * Delegates to QifutaiDbUtil, which wipes the stored user records kept by that helper.
     */
    override fun clearDBData() {
        QifutaiDbUtil.deleteAllUserGod()
    }

    //----开始微信小程序相关方法封装----

    override fun openMiniProgram(context: Context?, targetType: String?, anchorUserId: String?) {
        // A null context returns quietly, because both the activity start and the WeChat API need
        // a context.
        if (null == context) {
            return
        }
        // Online config is ignored when the channel is limited or the app is below the minimum version
        val onlineBean = JsonUtils.fromJson(
                SuperOnlineManage.getString("lj_online_bean_minipro_path", ""),
                object : TypeToken<BaseOnlineBean<OnlineMiniProBean>>() {}.type
        ) as BaseOnlineBean<OnlineMiniProBean>?
        val miniProBean = onlineBean?.let {
                    // Example: if limitMinVersion is "120" and the app's version code is 118, the
                    // bean is dropped and the code below takes the fallback screens. A
                    // limitMinVersion that does not parse as an int counts as 0, which turns the
                    // version gate off.
                    if (SuperOnlineManage.isLimitChannel(it.limitChannel) ||
                            AppManager.getVersionCode() < (it.limitMinVersion?.toIntOrNull() ?: 0)) {
                        // Returning null here sends the code down the same path as a missing or
                        // unparsable online config.
                        null
                    } else {
                        // data may itself be null, and that also leads to the fallback branch.
                        it.data
                    }
                }
        // With no usable online config, only target types "2" and "3" have local help screens.
        // Every other value, "4" included, shows a fixed toast instead of opening anything.
        if (null == miniProBean) {
            when (targetType) {
                "2" -> {
                    context.startActivity(
                            Intent(context, TeacherWeChatHelpActivity::class.java)
                    )
                }
                "3" -> {
                    context.startActivity(
                            Intent(context, VipWeChatHelpActivity::class.java)
                    )
                }
                else -> {
                    "近期将开放公众号，敬请期待！".showToastExt()
                }
            }
        } else {
            // The WeChat API object is created afresh for each call and is used only to send this
            // one request.
            val wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
            val req = WXLaunchMiniProgram.Req()
            // Online values take priority over the fixed defaults. An empty online user_name is
            // still used, because only null falls back.
            req.userName = miniProBean.user_name ?: "YOUR_MINI_PROGRAM_ID"
            // For each target type, an empty or missing online path falls back to a fixed page
            // path. Types "3" and "4" share the same default page.
            req.path = when (targetType) {
                "2" -> {
                    miniProBean.path_xiaozhuli?.takeIf { it.isNotEmpty() } ?: "packagesE/helper/index"
                }
                "3" -> {
                    miniProBean.path_guanzhu?.takeIf { it.isNotEmpty() } ?: "packagesE/add-wechat/index"
                }
                "4" -> {
                    miniProBean.path_add_teacher_wechat?.takeIf { it.isNotEmpty() }
                            ?: "packagesE/add-wechat/index"
                }
                else -> {
                    miniProBean.path_guanzhu?.takeIf { it.isNotEmpty() } ?: "pages/zixun/index?type=gh"
                }
            }.let {
                // These query parameters are appended to every path, so the mini program always
                // receives the logged-in phone, the pay fragment's APP_ID and the anchor id.
                val params = "phone=${LoginManage.getLoginUserInfo()?.phone}&app_id=${FortunePayFragment.APP_ID}&anchor_user_id=${anchorUserId}"
                // The separator depends on whether the path already has a query. For example, the
                // default "pages/zixun/index?type=gh" gets "&phone=..." added, while
                // "packagesE/helper/index" gets "?phone=...".
                if (it.contains("?")) {
                    "${it}&${params}"
                } else {
                    "${it}?${params}"
                }
            }
            // In the WeChat SDK, type 0 is the release build of the mini program, so this route
            // never opens a test or preview build.
            req.miniprogramType = 0
            // sendReq only hands the request to the WeChat app; this method does not observe
            // whether the launch succeeds.
            wxApi.sendReq(req)
        }
    }

    /**
     * No anchor user id is passed on, so the launched path carries whatever null interpolates to
     * for anchor_user_id.
     */
    override fun showOpenMiniProgram(context: Context?, targetType: String?) {
        context?.let {
            // openMiniProgram runs only when the dialog invokes its action; the dialog is shown at
            // once with showNow.
            MiniProgramCareDialog(it) {
                openMiniProgram(it, targetType, null)
            }.showNow()
        }
    }

    /**
     * Expects a JSON form of WechatMiniAppConfig. The same JSON can come from a caller directly or
     * from openWeChatWebIndex after it has rewritten the page path.
     */
    override fun openWeChatMiniApp(context: Context?, extendsParamsJson: String?) {
        // A missing context ends the call before any parsing happens.
        context ?: return
        // The elvis return covers three cases: an empty string, malformed JSON that makes Gson
        // throw, and JSON that Gson turns into null. In all of them nothing is launched.
        val extendParams = extendsParamsJson.takeIf { it.isNullOrEmpty().not() }?.let {
            try {
                val type = object : TypeToken<WechatMiniAppConfig>() {}.type
                val obj: WechatMiniAppConfig? = Gson().fromJson(it, type)
                obj
            } catch (e: Exception) {
                null
            }
        } ?: return
        // Both the mini app id and the page path are required. If either is missing or empty, the
        // call stops without any feedback.
        if (extendParams.miniAppId.isNullOrEmpty() || extendParams.pagePath.isNullOrEmpty()) {
            return
        }
        val wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = extendParams.miniAppId
        // Placeholders in the configured path are filled in place. For example,
        // "index?app_id=xx&phone=xx" becomes "index?app_id=<APP_ID>&phone=<phone>". Text without
        // those exact placeholders passes through unchanged.
        req.path = extendParams.pagePath.replace("app_id=xx", "app_id=${FortunePayFragment.APP_ID}")
            .replace("phone=xx", "phone=${LoginManage.getLoginUserInfo()?.phone}")
        // The config's miniAppType string is mapped to the SDK's build type: "test" becomes 1,
        // "preview" becomes 2, and anything else, including null, becomes the release build 0.
        req.miniprogramType = when (extendParams.miniAppType) {
            "test" -> 1
            "preview" -> 2
            else -> 0
        }
        wxApi.sendReq(req)
    }

    /**
     * Returns false only when there is no context, when the JSON is empty or cannot be parsed, or
     * when the id or path is missing. In every other case it returns true after delegating, with
     * or without rewriting the URL.
     */
    override fun openWeChatWebIndex(
        context: Context?, extendsParamsJson: String?, orderId: String?
    ): Boolean {
        context ?: return false
        val extendParams = extendsParamsJson.takeIf { it.isNullOrEmpty().not() }?.let {
            try {
                val type = object : TypeToken<WechatMiniAppConfig>() {}.type
                val obj: WechatMiniAppConfig? = Gson().fromJson(it, type)
                obj
            } catch (_: Exception) {
                null
            }
        } ?: return false
        if (extendParams.miniAppId.isNullOrEmpty() || extendParams.pagePath.isNullOrEmpty()) {
            return false
        }
        // The page path is parsed as a URI so that its "url" query parameter, the web page the
        // mini program should forward to, can be read from it.
        val uri = Uri.parse(extendParams.pagePath)
        val webForwardUrl = uri.getQueryParameter("url")
        if (SpanTextUtils.isNotNullOrEmpty(webForwardUrl)) {
            // The user id is chosen in order: the logged-in id, then the visitor id from
            // Fxz365Api, then the literal "unknown". This means the u_id placeholder is always
            // replaced with some text.
            var userId = LoginManage.getUserId()
            if (userId.isNullOrEmpty()) {
                userId = Fxz365Api.getInstance().getVisitorId(context)
            }
            if (userId.isNullOrEmpty()) {
                userId = "unknown"
            }
            // getQueryParameter already decodes the value once, and it is decoded again here.
            // Because of this, decodedUrl must be re-encoded with Uri.encode before it can be
            // found inside pagePath.
            val decodedUrl = Uri.decode(webForwardUrl)
            // Example: a forward URL ending in "?u_id=xx&order_id=xx&channel=xx", with user "42",
            // order "9" and channel "c1", becomes "?u_id=42&order_id=9&channel=c1".
            val forwardUrl = decodedUrl
                .replace("u_id=xx", "u_id=${userId}").replace("order_id=xx", "order_id=$orderId")
                .replace("channel=xx", "channel=${ChannelInfo.getChannel()}")
            if (SpanTextUtils.isNotNullOrEmpty(forwardUrl)) {
                // The encoded form of the old URL inside pagePath is swapped for the encoded form
                // of the new one. The swap only takes effect when pagePath holds exactly the text
                // that Uri.encode produces; otherwise the path stays as it was.
                val forwardWechatConfig = extendParams.copy(
                    pagePath = extendParams.pagePath.replace(
                        Uri.encode(decodedUrl), Uri.encode(
                            forwardUrl
                        )
                    )
                )
                // The copied config goes back through openWeChatMiniApp, which then fills in the
                // app_id and phone placeholders in the same rewritten path.
                openWeChatMiniApp(context, forwardWechatConfig.toJson(true))
                return true
            }
        }
        // Without a usable forward url the original config is opened as it is
        openWeChatMiniApp(context, extendsParamsJson)
        return true
    }

    /**
     * The login dialog appears only when the handler reports the user as not logged in; a
     * logged-in user sees nothing.
     */
    override fun showQiFuNoLoginDialog(context: Context?) {
        if (false == MsgHandler.getMsgHandler().isLogin) {
            context?.let {
                DailyRewardLoginDialog(it).show()
            }
        }
    }

    /**
     * This is a pure pass-through. The second argument is always null, and the caller's launcher
     * and callback receive the result of the record choice.
     */
    override fun openPersonManageActivity(
        activity: Activity?,
        personManageExtra: PersonManageExtra?,
        startActivityLauncher: StartActivityLauncher?,
        callback: ((Boolean, String?) -> Unit)?
    ) {
        PersonManageActivity.startActivityForChooseRecord(
            activity, null, personManageExtra, startActivityLauncher, callback
        )
    }

    /**
     * The dialog is shown at once. The callback receives the two entered records as the tuple the
     * dialog defines, six values in total.
     */
    override fun showAddTwoRecordDialog(context: Context, callback: ((String, Long, Boolean, String, Long, Boolean) -> Unit)?) {
        PersonAddTwoDialog(context, callback).showNow()
    }

    /**
     * This is the single-record version of the dialog above, with a four-value callback.
     */
    override fun showAddRecordDialog(context: Context, callback: ((String, Long, Boolean, Boolean) -> Unit)?) {
        PersonAddDialog(context, callback).showNow()
    }

    /**
     * The record travels inside the bundle as a Serializable under "extra_key_bean". Whatever
     * reads it from the bundle must use the same key and be able to deserialize RecordDetailBean.
     */
    override fun goToZWChart(context: Context?, recordDetailBean: RecordDetailBean) {
        val bundle = Bundle()
        bundle.putSerializable("extra_key_bean", recordDetailBean)
        LjFragmentActivity.startActivity(context, ZWLifeChartFragment::class.java, bundle)
    }

    /**
     * Each known vipId fills its own lists of guide images and titles and opens the guide dialog
     * with finishGoCallback as its action. The "mflwdq" branch uses the item-based dialog variant
     * instead. An unknown id shows a dialog only when isPlus is true; otherwise the callback runs
     * at once and no dialog is shown.
     */
    override fun showVipGuideDialog(activity: Context, vipId: String?, vipName: String?, isPlus: Boolean, finishGoCallback: () -> Unit) {
        // The lists start empty on every call, so each branch shows only what it adds itself.
        val imageUrls = arrayListOf<String>()
        val titles = arrayListOf<String>()
        when (vipId) {
            "xzppqc7z" -> {
                imageUrls.add("https://images.example/image/06d91f4a9ede00-619x873.png")
                imageUrls.add("https://images.example/image/6013b9368ec258-619x873.png")
                // In most branches there is a single title for one or more images, so titles and
                // images are not matched by index here.
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_xzpp_main_7zhe))
                // The dialog header text, the passed vipName and the completion lambda are the
                // same in every branch; only the two lists differ.
                VipCenterClickGuideDialog(activity, getStringForResExt(R.string.lj_service_shiyongshuoming), titles, vipName, imageUrls) { finishGoCallback.invoke() }.showNow()
            }
            "fbcz7z" -> {
                imageUrls.add("https://images.example/image/a249061b4a14e2-619x873.png")
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_fubichongzhi))
                VipCenterClickGuideDialog(activity, getStringForResExt(R.string.lj_service_shiyongshuoming), titles, vipName, imageUrls) { finishGoCallback.invoke() }.showNow()
            }
            "jzcs68z" -> {
                imageUrls.add("https://images.example/image/7230c8cf4302bc-619x873.png")
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_calravio))
                VipCenterClickGuideDialog(activity, getStringForResExt(R.string.lj_service_shiyongshuoming), titles, vipName, imageUrls) { finishGoCallback.invoke() }.showNow()
            }
            "kysc2z" -> {
                imageUrls.add("https://images.example/image/bbc00ef47a4801-619x873.png")
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_shangcheng))
                VipCenterClickGuideDialog(activity, getStringForResExt(R.string.lj_service_shiyongshuoming), titles, vipName, imageUrls) { finishGoCallback.invoke() }.showNow()
            }
            "bzpplyys" -> {
                imageUrls.add("https://images.example/image/9d6ee585c8f05c-619x873.png")
                imageUrls.add("https://images.example/image/9f70bedc1f0f2d-619x873.png")
                imageUrls.add("https://images.example/image/bef2cc021147ae-619x873.png")
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_bz_liuyue))
                VipCenterClickGuideDialog(activity, getStringForResExt(R.string.lj_service_shiyongshuoming), titles, vipName, imageUrls) { finishGoCallback.invoke() }.showNow()
            }
            "bzpplnys" -> {
                imageUrls.add("https://images.example/image/7d76442ef99c08-619x873.png")
                imageUrls.add("https://images.example/image/a67d7482a81a75-619x873.png")
                imageUrls.add("https://images.example/image/6086e338d8e5be-619x873.png")
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_bz_liunian))
                VipCenterClickGuideDialog(activity, getStringForResExt(R.string.lj_service_shiyongshuoming), titles, vipName, imageUrls) { finishGoCallback.invoke() }.showNow()
            }
            "bzppqc7z" -> {
                imageUrls.add("https://images.example/image/3ecaa1e5bffbae-619x873.png")
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_bz_main_7zhe))
                VipCenterClickGuideDialog(activity, getStringForResExt(R.string.lj_service_shiyongshuoming), titles, vipName, imageUrls) { finishGoCallback.invoke() }.showNow()
            }
            "mzlfb" -> {
                imageUrls.add("https://images.example/image/86bb903b0b5ad9-619x873.png")
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_fubi))
                VipCenterClickGuideDialog(activity, getStringForResExt(R.string.lj_service_shiyongshuoming), titles, vipName, imageUrls) { finishGoCallback.invoke() }.showNow()
            }
            "qfmd90" -> {
                imageUrls.add("https://images.example/image/44ff795e1e51cd-619x873.png")
                imageUrls.add("https://images.example/image/5a016006566750-619x873.png")
                imageUrls.add("https://images.example/image/21022e8f563725-619x873.png")
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_mingdeng))
                VipCenterClickGuideDialog(activity, getStringForResExt(R.string.lj_service_shiyongshuoming), titles, vipName, imageUrls) { finishGoCallback.invoke() }.showNow()
            }
            "zwpplnys" -> {
                imageUrls.add("https://images.example/image/1bb458943d01a3-619x873.png")
                imageUrls.add("https://images.example/image/78181f75629067-619x873.png")
                imageUrls.add("https://images.example/image/2a4e71e75aa45e-619x873.png")
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_zw_liunian))
                VipCenterClickGuideDialog(activity, getStringForResExt(R.string.lj_service_shiyongshuoming), titles, vipName, imageUrls) { finishGoCallback.invoke() }.showNow()
            }
            "zwpplyys" -> {
                imageUrls.add("https://images.example/image/083ca3ce47a082-619x873.png")
                imageUrls.add("https://images.example/image/584127e99cd413-619x873.png")
                imageUrls.add("https://images.example/image/893ef9ef3085bf-619x873.png")
                imageUrls.add("https://images.example/image/bacf3c8b4a3080-619x873.png")
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_zw_liuyue))
                VipCenterClickGuideDialog(activity, getStringForResExt(R.string.lj_service_shiyongshuoming), titles, vipName, imageUrls) { finishGoCallback.invoke() }.showNow()
            }
            "zwppqc7z" -> {
                imageUrls.add("https://images.example/image/a4159b246e9a15-619x873.png")
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_bz_main_7zhe))
                VipCenterClickGuideDialog(activity, getStringForResExt(R.string.lj_service_shiyongshuoming), titles, vipName, imageUrls) { finishGoCallback.invoke() }.showNow()
            }
            "srjx" -> {
                // This is the only branch with as many titles as images, nine of each, added in
                // the same groups of four, one and four.
                imageUrls.add("https://images.example/image/85212518501cef-619x873.png")
                imageUrls.add("https://images.example/image/09a2699e362417-619x873.png")
                imageUrls.add("https://images.example/image/8617398ca45930-619x873.png")
                imageUrls.add("https://images.example/image/34e9e2ed7f0914-619x873.png")

                imageUrls.add("https://images.example/image/3af3237831591d-619x873.png")

                // These four images are the same ones the "zwpplyys" branch shows.
                imageUrls.add("https://images.example/image/083ca3ce47a082-619x873.png")
                imageUrls.add("https://images.example/image/584127e99cd413-619x873.png")
                imageUrls.add("https://images.example/image/893ef9ef3085bf-619x873.png")
                imageUrls.add("https://images.example/image/bacf3c8b4a3080-619x873.png")

                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_birthday))
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_gaojixuyuanpai))
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_gaojixuyuanpai))
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_gaojixuyuanpai))

                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_birthday))

                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_zw_liuyue_counpon))
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_zw_liuyue_counpon))
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_zw_liuyue_counpon))
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_zw_liuyue_counpon))
                VipCenterClickGuideDialog(activity, getStringForResExt(R.string.lj_service_shiyongshuoming), titles, vipName, imageUrls) { finishGoCallback.invoke() }.showNow()
            }
            "lqgqc7z" -> {
                imageUrls.add("https://images.example/image/5fd23799fa0266-619x873.png")
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_lqg_main_7zhe))
                VipCenterClickGuideDialog(activity, getStringForResExt(R.string.lj_service_shiyongshuoming), titles, vipName, imageUrls) { finishGoCallback.invoke() }.showNow()
            }
            "cbgqc7z" -> {
                imageUrls.add("https://images.example/image/617cd2ba1b86bb-619x873.png")
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_cbg_main_7zhe))
                VipCenterClickGuideDialog(activity, getStringForResExt(R.string.lj_service_shiyongshuoming), titles, vipName, imageUrls) { finishGoCallback.invoke() }.showNow()
            }
            "tlzbqc7z" -> {
                imageUrls.add("https://images.example/image/316616f4e45ae0-619x873.png")
                imageUrls.add("https://images.example/image/0d40e14ad7886f-619x873.png")
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_tlzb_main_7zhe))
                VipCenterClickGuideDialog(activity, getStringForResExt(R.string.lj_service_shiyongshuoming), titles, vipName, imageUrls) { finishGoCallback.invoke() }.showNow()
            }
            "ddgqc7z" -> {
                imageUrls.add("https://images.example/image/8dd8276e3c7f14-619x873.png")
                imageUrls.add("https://images.example/image/ddec37aed4a9c7-619x873.png")
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_qdg_main_7zhe))
                VipCenterClickGuideDialog(activity, getStringForResExt(R.string.lj_service_shiyongshuoming), titles, vipName, imageUrls) { finishGoCallback.invoke() }.showNow()
            }
            "mflwdq" -> {
                // This branch uses GuideItem objects rather than plain URLs, so each image can
                // carry an extra flag.
                val guideItems = arrayListOf<VipCenterClickGuideWDQDialog.GuideItem>()
                guideItems.add(VipCenterClickGuideWDQDialog.GuideItem("https://images.example/image/2fab3f44e623b3-619x873.png"))
                // Only the second item sets the flag to true; the dialog class decides what the
                // flag does.
                guideItems.add(VipCenterClickGuideWDQDialog.GuideItem("https://images.example/image/a94c78f0365078-619x873.png", true))
                titles.add(getStringForResExt(R.string.lj_plug_vip_guide_title_shop))
                VipCenterClickGuideWDQDialog(activity, getStringForResExt(R.string.lj_service_shiyongshuoming), titles, vipName, guideItems) { finishGoCallback.invoke() }.showNow()
            }
            else -> {
                // isPlus is a non-null Boolean, so comparing it with true behaves the same as
                // testing isPlus directly.
                if (true == isPlus) {
                    // The plus fallback shows one image with an empty title list.
                    imageUrls.add("https://images.example/image/66ba8eb506f709-619x873.png")
                    VipCenterClickGuideDialog(activity, getStringForResExt(R.string.lj_service_shiyongshuoming), titles, vipName, imageUrls) { finishGoCallback.invoke() }.showNow()
                } else {
                    // Without a guide to show, the callback runs straight away so the caller can
                    // still carry on with its next step.
                    finishGoCallback.invoke()
                }
            }
        }
    }
}
