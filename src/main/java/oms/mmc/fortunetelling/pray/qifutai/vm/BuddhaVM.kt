/*
 * Backs the offering-altar screen: it loads the base god catalogue and the user's enshrined gods
 * and props, exposes them through LiveData, and routes every button on the page to dialogs, shop
 * pages or other screens. Pages opened through mActivityLauncher report back through
 * mActivityResult, which reloads user data and moves mShowGodIndex to the god to show. Prop
 * dialogs fetch their data through requestPropForType, and completed offerings go through
 * dealOfferSuccess, which adds score, stores the last-offered god and chains the peace, finish and
 * gift dialogs. initBR must run before any launch, permission request or broadcast refresh,
 * because it supplies the launcher, the requester and the receiver that onCleared unregisters.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.core.EventTracker
import app.dramevex.BroadcastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import app.databinding.VipBuddhaActivityBinding
import app.login.MsgHandler
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.BuddhaLastOfferStore as LastOfferManage
import oms.mmc.centerservice.manage.EventTracker as StatisticsManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseIntentBean
import oms.mmc.fortunetelling.baselibrary.bean.BaseIntentContent
import oms.mmc.fortunetelling.baselibrary.bean.BuddhaLastOfferBean
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.requestPermissionExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.util.MediaPlayerUtil
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog
import oms.mmc.fortunetelling.pray.qifutai.activity.BuddhaPropShopActivity
import oms.mmc.fortunetelling.pray.qifutai.activity.BuddhaPropShopDetailActivity
import oms.mmc.fortunetelling.pray.qifutai.activity.GodListActivity
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaMainSource
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData
import oms.mmc.fortunetelling.pray.qifutai.dao.God
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing
import oms.mmc.fortunetelling.pray.qifutai.dialog.BuddhaByeDialog
import oms.mmc.fortunetelling.pray.qifutai.dialog.BuddhaGuideDialog
import oms.mmc.fortunetelling.pray.qifutai.dialog.BuddhaOfferFinishDialog
import oms.mmc.fortunetelling.pray.qifutai.dialog.BuddhaOfferListDialog
import oms.mmc.fortunetelling.pray.qifutai.dialog.BuddhaPeaceDialog
import oms.mmc.fortunetelling.pray.qifutai.dialog.BuddhaSupportDialog
import oms.mmc.fortunetelling.pray.qifutai.util.BuddhaDataManage
import oms.mmc.fortunetelling.pray.qifutai.util.QifuNavigator
import oms.mmc.dramevex.plug.R
import com.lxj.xpopup.XPopup
import router.facade.RouteNavigator

class BuddhaVM : BaseSuperXViewModel() {

    /**
     * Index into mBuddhaList of the god currently on screen. checkItem and
     * showBuddhaIndexForUserGodId set it, and showIncense, dealOfferSuccess, showScreenAnim,
     * updateQFNum and clickMainUI read it through getListItemExt.
     */
    var mCurrentBuddhaPosition = 0

    /**
     * Receiver registered in initBR and unregistered in onCleared; it stays null until initBR
     * runs.
     */
    var mBR: BroadcastReceiver? = null

    /**
     * Every screen launch here goes through this launcher with a safe call, so before initBR the
     * launches silently do nothing.
     */
    internal var mActivityLauncher: StartActivityLauncher? = null
    private var mPermissionRequester: ActivityResultRequester? = null

    internal var mNavigator: VipBuddhaActivityBinding? = null

    /**
     * Pager items built from the user's gods and icon data in requestUserData; the positions in
     * mCurrentBuddhaPosition and mShowGodIndex are indexes into this list.
     */
    val mBuddhaList = MutableLiveData<List<BuddhaAdapter.BuddhaItem>>()
    /**
     * God catalogue from requestBaseData; goToOfferGod searches it to find the faction of a
     * requested god id.
     */
    val mGodList: MutableList<God> = ArrayList()
    val mQFCoinNum = MutableLiveData(0)
    val mQFNum = MutableLiveData(0L)
    /**
     * Set to true on page change and when the finish dialog closes, so the observer can check
     * again whether the full-screen animation should play.
     */
    val mIsCheckShowScreenAnim = MutableLiveData(false)
    /**
     * Page the pager should scroll to; several locate methods write it, and only
     * showBuddhaIndexForUserGodId also moves mCurrentBuddhaPosition.
     */
    val mShowGodIndex = MutableLiveData(0)
    /**
     * Set by the broadcast receiver to request a network refresh; updateUserGodData and
     * updateBuySendPropNum reset them to false when they refresh themselves.
     */
    val mIsNeedShowRefreshUserGodNet = MutableLiveData(false)//刷新用户神佛
    val mIsNeedShowRefreshUserPropNet = MutableLiveData(false)//刷新道具

    /**
     * Created on first use, so dealMusic(5) in onCleared builds a player just to destroy it if no
     * music ever played.
     */
    private val mMediaPlayerUtil: MediaPlayerUtil by lazy {
        MediaPlayerUtil()
    }

    //页面返回结果：900 新请神佛，901 神佛列表有变化
    private val mActivityResult: (Int, Intent?) -> Unit = { resultCode, data ->
        when (resultCode) {
            // A god was newly enshrined: reload without the first-from-database step, show the
            // returned user god, then store a last-offered god if none is saved yet. A missing
            // extra gives 0L, which showBuddhaIndexForUserGodId treats as no target.
            900 -> {
                val userGodId = data?.getLongExtra("usergodid", 0L)
                updateUserGodData(false, userGodId) { _, _ ->
                    checkLastOfferGod()
                }
            }
            // The god list changed elsewhere, so do a full reload with loading shown and the
            // default index handling.
            901 -> updateUserGodData(true)
        }
    }

//----数据处理部分

    /**
     * 请求神佛列表和道具的基础数据
     *
     * @param callback
     */
    fun requestBaseData(callback: ((Boolean, String?) -> Unit)? = null) {
        // Both the catalogue and the prop base data must load for success. Only the catalogue is
        // kept here, in mGodList, and the error message comes from the catalogue request first,
        // then from the prop request.
        doUILaunchX {
            val baseBeanX = doIOAsyncAndAwaitX {
                BuddhaBeanRequest(this@BuddhaVM).load()
            }
            val basePropX = doIOAsyncAndAwaitX {
                BuddhaPropRequest(this@BuddhaVM).load()
            }
            val baseBean = baseBeanX.bean
            val baseProp = basePropX.bean
            // When either result is missing, mGodList keeps its previous contents.
            if (baseBean == null || baseProp == null) {
                val msg = baseBeanX.msg ?: basePropX.msg
                callback?.invoke(false, msg)
            } else {
                // mGodList is cleared and refilled in place instead of being replaced, so every
                // reader keeps the same list object.
                baseBeanX.bean?.let {
                    mGodList.clear()
                    mGodList.addAll(it)
                }
                callback?.invoke(true, null)
            }
        }
    }

    /**
     * 请求用户供奉的神佛数据和图标数据
     *
     * @param isFirstFormDB
     * @param isMustRefreshNet
     * @param callback
     */
    fun requestUserData(
        isFirstFormDB: Boolean, isMustRefreshNet: Boolean, callback: ((Boolean, String?) -> Unit)? = null
    ) {
        // Loads the user's gods (from the local database first when isFirstFormDB is set, or
        // forced from the network when isMustRefreshNet is set) along with the icon data. The
        // icons are optional: a missing icon result still builds the list, with null content.
        doUILaunchX {
            val buddhaBeanX = doIOAsyncAndAwaitX {
                loadUserBuddhaBean(isFirstFormDB, isMustRefreshNet)
            }
            val buddhaIconX = doIOAsyncAndAwaitX {
                requestIconBean()
            }
            // Only a successful god load replaces mBuddhaList and recomputes the merit shown for
            // the current position; on failure the old list stays.
            if (buddhaBeanX.bean != null) {
                buddhaBeanX.bean?.let { userGodList ->
                    mBuddhaList.value = BuddhaDataManage.analysisUserGodData(userGodList, buddhaIconX.bean?.content)
                }
                updateQFNum()
                callback?.invoke(true, null)
            } else {
                callback?.invoke(false, buddhaBeanX.msg)
            }
        }
    }

    /**
     * 请求用户的道具数据
     *
     * @param isFirstFormDB
     * @param isMustRefreshNet
     * @param callback
     */
    fun requestUserPropData(
        isFirstFormDB: Boolean, isMustRefreshNet: Boolean, callback: ((Boolean, String?) -> Unit)? = null
    ) {
        // Reports only success or failure: the loaded prop data is not stored or returned by this
        // method.
        doUILaunchX {
            val propBeanX = doIOAsyncAndAwaitX {
                UserPropBeanLoader(this@BuddhaVM, isFirstFormDB, isMustRefreshNet)()
            }
            if (propBeanX.bean == null) {
                callback?.invoke(false, propBeanX.msg)
            } else {
                callback?.invoke(true, null)
            }
        }
    }


///----处理按钮点击部分

    /**
     * 神佛页面的按钮点击
     *
     * @param id
     * @param buddhaItem
     */
    fun dealClick(id: Int?, buddhaItem: BuddhaAdapter.BuddhaItem?) {
        // Clicks with no id or no item are dropped.
        id ?: return
        buddhaItem ?: return
        // A slot with no god turns every click into the god-choosing page. The detail clicks 100
        // to 102 skip the prompt toast, and all other ids show it first.
        if (!buddhaItem.isHasGod) {
            when (id) {
                100, 101, 102 -> {}
                else -> showToastExt(R.string.lj_plug_qf_qingxian_tip)
            }
            goToOfferGod()
            return
        }
        // Ids 1 to 3 go through the ordered offering check in showOfferListDialog, while 5, 7, 9,
        // 10 and 11 open their prop dialog directly; 181, 182 and 226 open a shop detail for a
        // prop type and prop id pair.
        when (id) {
            1 -> {
                StatisticsManage.sendQFTMainClick(id)
                showOfferListDialog(1, buddhaItem)
            }
            2 -> {
                StatisticsManage.sendQFTMainClick(id)
                showOfferListDialog(2, buddhaItem)
            }
            3 -> {
                StatisticsManage.sendQFTMainClick(id)
                showOfferListDialog(3, buddhaItem)
            }
            4 -> {//上香
                showIncense()
            }
            5 -> {
                StatisticsManage.sendQFTMainClick(id)
                showPropDialog(5, buddhaItem)
            }
            181 -> {
                goToShopDetail(8, 181)
            }
            182 -> {
                goToShopDetail(3, 182)
            }
            226 -> {
                goToShopDetail(12, 226)
            }
            7 -> {
                StatisticsManage.sendQFTMainClick(id)
                showPropDialog(7, buddhaItem)
            }
            // After the shop returns, whatever its result values, the user gods are reloaded and
            // the detail dialog is shown again for the same item.
            8, 12 -> {
                BuddhaPropShopActivity.startActivity(getActivity() as? Activity, mActivityLauncher, buddhaItem.godId) { _, _, _, _, _, _, _ ->
                    updateUserGodData { _, _ ->
                        showBuddhaDetailDialog(buddhaItem)
                    }
                }
            }
            9 -> {
                StatisticsManage.sendQFTMainClick(id)
                showPropDialog(9, buddhaItem)
            }
            10 -> {
                // Id 10 does nothing at all, with no tracking, for items whose buddhaType is 2.
                if (buddhaItem.buddhaType != 2) {
                    StatisticsManage.sendQFTMainClick(id)
                    showPropDialog(10, buddhaItem)
                }
            }
            11 -> {
                StatisticsManage.sendQFTMainClick(id)
                showPropDialog(11, buddhaItem)
            }
            100, 101, 102 -> {
                showBuddhaDetailDialog(buddhaItem)
            }
            // Items still needing a wish open the wish-marking page; the others open the user's
            // wish page with request code 501. Both report back to mActivityResult.
            103 -> {
                if (buddhaItem.isNeedWish) {
                    mActivityLauncher?.launch(QifuNavigator.getMarkIntent(getActivity() as? Activity,
                        buddhaItem.godId,
                        buddhaItem.userGodId),
                        mActivityResult)
                } else {
                    mActivityLauncher?.launch(QifuNavigator.getMyWishIntent(getActivity() as? Activity,
                        buddhaItem.userGodId,
                        501),
                        mActivityResult)
                }
            }
            104 -> {//藏宝阁
                SuperIntentManage.openModule(getActivity(), ActionConstants.ACTION_CALLEREL, "")
            }
            105 -> {
                SuperIntentManage.openModule(getActivity(), ActionConstants.ACTION_QIFUMINGDENG, "")
            }
            // The corner resources carry a JSON action that can loop back into dealClick, handled
            // by innerSourceClick.
            106 -> {
                innerSourceClick(buddhaItem.rightTopRes, buddhaItem)
            }
            107 -> {
                innerSourceClick(buddhaItem.leftTopRes, buddhaItem)
            }
            else -> {}
        }
    }

    /**
     * 内部数据的跳转处理
     *
     * @param res
     */
    private fun innerSourceClick(res: BuddhaMainSource?, buddhaItem: BuddhaAdapter.BuddhaItem?) {
        // Parses the resource's action JSON into BaseIntentBean and then its actioncontent into
        // BaseIntentContent. Empty or malformed JSON at either step yields null instead of
        // throwing, which sends the click to the generic action opener.
        val activity = getAppCompatActivity() ?: return
        res ?: return
        val resJson = res.action
        val eBean = if (resJson.isNullOrEmpty()) {
            null
        } else {
            try {
                Gson().fromJson<BaseIntentBean<String>>(resJson, object : TypeToken<BaseIntentBean<String>>() {}.type)
            } catch (e: Exception) {
                null
            }
        }
        val contentJson = eBean?.actioncontent
        val contentBean = if (contentJson.isNullOrEmpty()) {
            null
        } else {
            try {
                Gson().fromJson<BaseIntentContent>(contentJson, object : TypeToken<BaseIntentContent>() {}.type)
            } catch (e: Exception) {
                null
            }
        }
        // Action "110" aimed at this altar module becomes an internal click on the numeric id in
        // data. For example data "5" calls dealClick(5, item); data that is not a number gives
        // null, and dealClick ignores it.
        if (eBean?.action == "110" && contentBean?.modulename == ActionConstants.ACTION_QIFUTAI_SOURCE) {
            dealClick(contentBean?.data?.toIntOrNull(), buddhaItem)
        } else {
            SuperIntentManage.openToAction(activity, res.action)
        }
    }

    /**
     * 跳入神仙选择列表
     *
     */
    fun goToOfferGod(id: Int? = null) {
        // Ids that are null or not above zero open the god list with no preselection.
        val bundle = if (id == null || id <= 0) {
            null
        } else {
            var type = 1
            // The loop does not stop at a match, so with duplicate ids the last god's faction
            // wins; a null faction, or a missing god, leaves type 1.
            for (god in mGodList) {
                if (god.id == id) {
                    type = god.faction ?: 1
                }
            }
            Bundle().apply {
                putInt("godid", id)
                putInt("godtype", type)
            }
        }
        // The bundle is nested under "DATA_KEY" instead of being put as flat extras.
        mActivityLauncher?.launch(Intent(getActivity(), GodListActivity::class.java).apply {
            if (bundle != null) {
                putExtra("DATA_KEY", bundle)
            }
        }, mActivityResult)
    }

    /**
     * 点击神佛，展示神佛的详情
     *
     * @param buddhaItem
     */
    private fun showBuddhaDetailDialog(buddhaItem: BuddhaAdapter.BuddhaItem) {
        // The god name is fetched through dealThread and then passed as the farewell dialog's
        // text.
        val activity = getActivity() ?: return
        BuddhaDataManage.dealThread(activity, {
            buddhaItem.godName
        }, { godName ->
            showByeBuddhaDialog(buddhaItem.userGodId, buddhaItem.godId, godName)
        })
    }

    /**
     * 送走神佛的确认弹窗
     */
    internal fun showByeBuddhaDialog(userGodId: Long, godId: Int, content: String?) {
        val activity = getActivity() ?: return
        // The farewell request starts only after the dialog has finished dismissing. Success
        // reloads the user gods with default arguments, and failure shows the server message.
        BuddhaByeDialog(activity, content) { popup ->
            popup.dismissWith {
                showLoading()
                BuddhaDataManage.requestQFTSendBuddhaData(activity, godId, userGodId) { isSuccess, msg ->
                    hideLoading()
                    if (isSuccess) {
                        updateUserGodData()
                    } else {
                        showToastExt(msg)
                    }
                }
            }
        }.showNow()
    }

    /**
     * Loads every prop of the given type and opens the detail page of the one whose id matches.
     * When the list is null or has no match, only the loading indicator is hidden.
     */
    private fun goToShopDetail(type: Int, id: Int) {
        val activity = getAppCompatActivity() ?: return
        showLoading()
        requestPropForType(type) { list, _, _ ->
            hideLoading()
            if (list != null) {
                for (data in list) {
                    if (data.id == id) {
                        BuddhaPropShopDetailActivity.startActivity(activity, mActivityLauncher, data) { _, _ ->
                            updateBuySendPropNum(true)
                        }
                        // Returns from the callback lambda, not from goToShopDetail, so that only
                        // the first matching prop opens a page.
                        return@requestPropForType
                    }
                }
            }
        }
    }

///--------上香部分--------
    private fun showIncense() {
        // Incense is prop type 3 and prop 182. If the user holds any 182, the ordered offering
        // flow opens for the current item; otherwise the shop detail for 182 opens so it can be
        // bought.
        val activity = getActivity() as? Activity ?: return
        showLoading()
        requestPropForType(3) { data, userData, _ ->
            hideLoading()
            //已有香，直接进入供奉
            if (userData != null) {
                for (gongping in userData) {
                    // A null count counts as zero. If the current position has no item, the loop
                    // continues, and with no item at all the code falls through to the shop branch
                    // even though incense is owned.
                    if (gongping.offerid == 182 && (gongping.nums ?: 0) > 0) {
                        val item = getListItemExt(mBuddhaList.value, mCurrentBuddhaPosition)
                        if (item != null) {
                            showOfferListDialog(3, item)
                            return@requestPropForType
                        }
                    }
                }
            }
            //没有香，进入商店详情购买
            data?.forEach { prop ->
                if (prop.id == 182) {
                    // A purchase result refreshes the score from the server and the user's prop
                    // counts.
                    BuddhaPropShopDetailActivity.startActivity(activity, mActivityLauncher, prop) { _, _ ->
                        updateBuySendPropNum(true)
                    }
                }
            }
        }
    }

//----更多操作部分-----

    private fun showMoreDialog() {
        val activity = getActivity() ?: return
        // Music is treated as on when the setting was never saved, so the third menu entry shows
        // the turn-off label by default.
        val isOpenBg = MmkvStore.getBoolData("key_qft_is_open_bg_music", true)
        XPopup.Builder(activity).asBottomList("", arrayOf(getStringForResExt(R.string.qifu_menu_text1),
            getStringForResExt(R.string.qifu_menu_text2),
            getStringForResExt(if (isOpenBg) R.string.lj_plug_qf_bg_music_close else R.string.lj_plug_qf_bg_music_open),
            getStringForResExt(R.string.lj_service_share))
        ) { position, _ ->
            when (position) {
                //评分对话框
                0 -> {
                    val scoreDialog = BaseDialog(activity, R.style.qifu_xian_dialog)
                    scoreDialog.setContentView(R.layout.dramevex_qifutai_score_dialog)
                    scoreDialog.findViewById<View>(R.id.qifu_dialog_confirm_button).dealClickExt {
                        scoreDialog.dismiss()
                    }
                    scoreDialog.show()
                }
                1 -> {
                    BuddhaGuideDialog(activity).showNow()
                }
                // Switches to the other state: 2 saves off and stops, 1 saves on and starts
                // playback.
                2 -> {
                    if (isOpenBg) {
                        dealMusic(2)
                    } else {
                        dealMusic(1)
                    }
                }
                3 -> {
                    // Before Android 13 sharing requests the legacy write-storage permission; from
                    // Android 13 the array is empty and the request goes straight on with nothing
                    // to ask.
                    val perArray = when {
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                        else -> {
                            arrayOf()
                        }
                    }
                    mPermissionRequester.requestPermissionExt(perArray, {
                        SharePhotoCallback(this).invoke(true)
                    })
                }
            }
        }.showNow()
    }


    /**
     * 背景音乐的操作：0 按设置播放，1 打开，2 关闭，3 恢复，4 暂停，5 销毁
     *
     * @param type
     */
    fun dealMusic(type: Int) {
        // Codes 0, 3 and 4 follow the saved setting (default on), codes 1 and 2 change it, and
        // code 5 always destroys the player. Any other code does nothing.
        when (type) {
            0 -> {
                if (MmkvStore.getBoolData("key_qft_is_open_bg_music", true)) {
                    mMediaPlayerUtil.playUrlMediaPlayer(getActivity(), R.raw.qifu_taijiyun, 0, true)
                }
            }
            1 -> {
                MmkvStore.saveData("key_qft_is_open_bg_music", true)
                mMediaPlayerUtil.playUrlMediaPlayer(getActivity(), R.raw.qifu_taijiyun, 0, true)
            }
            2 -> {
                MmkvStore.saveData("key_qft_is_open_bg_music", false)
                mMediaPlayerUtil.stopPlay()
            }
            3 -> {
                if (MmkvStore.getBoolData("key_qft_is_open_bg_music", true)) {
                    mMediaPlayerUtil.resumePlay()
                }
            }
            4 -> {
                if (MmkvStore.getBoolData("key_qft_is_open_bg_music", true)) {
                    mMediaPlayerUtil.pausePlay()
                }
            }
            5 -> {
                mMediaPlayerUtil.destroyMediaPlayer()
            }
        }
    }

    //-----供奉相关功能实现-----
    private fun showOfferListDialog(type: Int, buddhaItem: BuddhaAdapter.BuddhaItem) {
        // Once the god's offering counts as finished, each of flower, fruit and incense can be
        // offered in any order.
        val activity = getActivity() ?: return
        if (BuddhaDataManage.isOfferFinishGod(buddhaItem.userGod)) {
            when (type) {
                1 -> showPropDialog(1, buddhaItem)
                2 -> showPropDialog(2, buddhaItem)
                3 -> showPropDialog(3, buddhaItem)
            }
            return
        }
        //未完成供奉时需按顺序供奉
        when (type) {
            // Before the offering is finished the order is 1, then 2, then 3, and a step is open
            // only when the earlier ids are above zero. For example type 3 with flowerId 0 shows
            // the list dialog for step 1, and confirming it opens the flower props.
            1 -> {
                showPropDialog(1, buddhaItem)
            }
            2 -> {
                val flowerId = buddhaItem.userGod?.flowerId
                if (flowerId != null && flowerId > 0) {
                    showPropDialog(2, buddhaItem)
                } else {
                    BuddhaOfferListDialog(activity, 1) {
                        showPropDialog(1, buddhaItem)
                    }.showNow()
                }
            }
            // For incense both flowerId and friutId must be above zero; a missing fruit points
            // back to step 2 and a missing flower points back to step 1.
            3 -> {
                val flowerId = buddhaItem.userGod?.flowerId
                if (flowerId != null && flowerId > 0) {
                    val friutId = buddhaItem.userGod?.friutId
                    if (friutId != null && friutId > 0) {
                        showPropDialog(3, buddhaItem)
                    } else {
                        BuddhaOfferListDialog(activity, 2) {
                            showPropDialog(2, buddhaItem)
                        }.showNow()
                    }
                } else {
                    BuddhaOfferListDialog(activity, 1) {
                        showPropDialog(1, buddhaItem)
                    }.showNow()
                }
            }
        }
    }

    /**
     * 进行弹窗展示
     *
     * @param type
     * @param buddhaItem
     */
    private fun showPropDialog(type: Int, buddhaItem: BuddhaAdapter.BuddhaItem) {
        // Loads the props of the type and the user's owned props, then opens the support dialog. A
        // null prop list shows the message picked in requestPropForType.
        val activity = getActivity() as? Activity ?: return
        showLoading()
        requestPropForType(type) { data, userData, msg ->
            hideLoading()
            // Dialog callbacks with a null prop are ignored; non-null ones go to a new
            // PropDialogAction bound to this item and type.
            if (data != null) {
                // PropDialogAction handles the dialog's actions: 1 offer, 2 exchange for 福币, 3 draw, 4 the shop detail.
                BuddhaSupportDialog(activity, type, data, userData) { action, dialog, prop ->
                    prop?.let { PropDialogAction(this, activity, buddhaItem, type)(action, dialog, it) }
                }.showNow()
            } else {
                showToastExt(msg)
            }
        }
    }

    /**
     * 进行供奉后续事件的处理
     *
     * @param offerNum
     * @param score
     * @param taocanid
     * @param finish
     */
    internal fun dealOfferSuccess(offerNum: Int, score: Int, taocanid: Int, finish: Boolean, buddhaItem: BuddhaAdapter.BuddhaItem) {
        // Score is always added from offerNum. The finish chain runs only when finish is set and
        // the current pager item has a user god; a finished offering otherwise just updates the
        // score.
        val activity = getActivity() as? Activity ?: return
        addScoreAndRefresh(offerNum)
        val item = getListItemExt(mBuddhaList.value, mCurrentBuddhaPosition)
        if (item != null && item.userGod != null && finish) {
            LastOfferManage.saveLastOfferGod(BuddhaLastOfferBean(buddhaItem.godId.toString(),
                buddhaItem.centerBuddhaImg,
                buddhaItem.godName,
                buddhaItem.godType,
                buddhaItem.userGod?.total_days,
                buddhaItem.userGod?.continue_days,
                buddhaItem.userGod?.update_time))
            BroadcastUtils.sendGongDeXianBroadCast(activity)
            val time = DateUtil.getStringDateShort()
            // The stored last-offered data comes from the buddhaItem argument, while the finish
            // dialog uses the current pager item. Confirming the finish dialog leads on to the
            // gift flow.
            val finishDialog = BuddhaOfferFinishDialog(activity, item.userGod, score, taocanid, item.godName ?: "") {
                showUserGiftDialog()
            }
            // Closing the finish dialog sets the flag that triggers the full-screen animation
            // check.
            finishDialog.setOnDismissListener {
                mIsCheckShowScreenAnim.value = true
            }
            //每天首次完成供奉先展示平安弹窗
            if (MmkvStore.getStringData("key_qft_last_peace_date" + MsgHandler.getMsgHandler()?.userId, "") != time) {
                // The per-user key holds the short date string of the last peace dialog. A
                // differing date, or none saved, shows peace first and finish after it; the date
                // is saved right away, so later finishes that day go straight to the finish
                // dialog.
                BuddhaPeaceDialog(activity) {
                    finishDialog.showNow()
                }.showNow()
                //保存时间
                MmkvStore.saveData("key_qft_last_peace_date" + MsgHandler.getMsgHandler()?.userId, time)
            } else {
                finishDialog.showNow()
            }
        }
    }

    /**
     * 供奉成功后增加积分并刷新显示
     *
     * @param score
     */
    internal fun addScoreAndRefresh(score: Int) {
        // Only the locally kept coin count changes here; updateScore without the flag does no
        // network call.
        BuddhaDataManage.addQFCoinNum(score)
        updateScore()
    }

    /**
     * 显示用户的礼物弹窗
     *
     */
    fun showUserGiftDialog() {
        val activity = getActivity() ?: return
        // On first use the guide is shown and the gift dialog follows when it is dismissed;
        // otherwise the gift dialog opens at once.
        showGuideThen {
            UserGiftDialogAction(activity, this).invoke()
        }
    }

//------服务器请求部分

    /**
     * 刷新弹窗中的道具信息
     *
     * @param type
     * @param dialog
     */
    internal fun refreshSupportPropList(type: Int, dialog: BuddhaSupportDialog) {
        // Fills an open support dialog with fresh data. A failed load leaves the dialog unchanged
        // and shows no message; hideLoading runs in both cases.
        requestPropForType(type) { data, userData, _ ->
            hideLoading()
            if (data != null) {
                dialog.updatePropData(data, userData)
            }
        }
    }

    /**
     * 请求指定类型的道具以及用户拥有的道具
     *
     * @param type
     * @param callback
     */
    private fun requestPropForType(type: Int, callback: ((List<BuddhaPropData>?, List<UserGongPing>?, String?) -> Unit)?) {
        // Without an activity the callback never runs, so callers that already called showLoading
        // keep it on screen.
        val activity = getActivity() ?: return
        doUILaunchX {
            val propBean = doIOAsyncAndAwaitX {
                requestPropBean(type)
            }
            val userPropBean = doIOAsyncAndAwaitX {
                loadUserPropBean(activity)
            }
            // The message passed is the prop request's message, else the user-prop message, else a
            // generic data-error string, so it is non-null even on success and callers must check
            // the lists instead.
            callback?.invoke(propBean.bean?.content?.data,
                userPropBean.bean,
                propBean.msg ?: userPropBean.msg ?: getStringForResExt(R.string.dramevex_data_error))
        }
    }

//-----初始化处理

    fun initBR(activityLauncher: StartActivityLauncher?, permissionRequester: ActivityResultRequester?, navigator: VipBuddhaActivityBinding?) {
        // Stores the launcher, the permission requester and the binding. Without this call,
        // launches and the share permission request do nothing.
        mActivityLauncher = activityLauncher
        mPermissionRequester = permissionRequester
        mNavigator = navigator
        val filter = IntentFilter().apply {
            addAction("qifutai_daxian_update")
            addAction("lj_action_qft_main_update_user_prop_num")
        }
        // Both broadcasts only set flags; the observer decides when to reload, and the matching
        // refresh calls clear the flags again.
        mBR = SuperIntentManage.registerBroadcastReceiver(getActivity(), filter) { _, intent ->
            when (intent?.action) {
                "lj_action_qft_main_update_user_prop_num" -> {//更改用户当前账户的道具信息
                    mIsNeedShowRefreshUserPropNet.value = true
                }
                "qifutai_daxian_update" -> {
                    mIsNeedShowRefreshUserGodNet.value = true
                }
            }
        }
    }


    /**
     * Stops and frees the player and removes the receiver before the base cleanup.
     */
    override fun onCleared() {
        //停止播放
        dealMusic(5)
        //进行广播的解注册
        SuperIntentManage.unRegisterBroadcastReceiver(getActivity(), mBR)
        super.onCleared()
    }

    //-----防闪烁处理--------
    fun preLoadImg() {
        // The guide images are warmed in the cache only while the guide has not yet been shown, so
        // showGuideThen displays them without flicker.
        doUILaunchX {
            //未显示过指引时预加载指引图片
            if (!MmkvStore.getBoolData("key_qft_is_show_guide", false)) {
                SuperImageManage.preLoadNetImg(getActivity(), "https://img.example/image/727e8de354a138-620x899.png")
                SuperImageManage.preLoadNetImg(getActivity(), "https://img.example/image/a50715c47c8c98-620x899.png")
                SuperImageManage.preLoadNetImg(getActivity(), "https://img.example/image/e8d5d1549a2a81-620x899.png")
                SuperImageManage.preLoadNetImg(getActivity(), "https://img.example/image/20e424c340ba97-620x899.png")
                SuperImageManage.preLoadNetImg(getActivity(), "https://img.example/image/6dd8e2aaff90a8-620x899.png")
                SuperImageManage.preLoadNetImg(getActivity(), "https://img.example/image/ee6ca90f8da728-620x899.png")
            }
        }
    }

    /**
     * 根据godid进行指定的Index指定
     *
     * @param int
     */
    fun showBuddhaIndexForGodId(int: Int?) {
        // A null or non-positive godId changes nothing.
        if (int == null || int <= 0) return
        mBuddhaList.value?.let { list ->
            for ((index, item) in list.withIndex()) {
                if (int == item.godId) {
                    mShowGodIndex.value = index
                    return
                }
            }
        }
        // An id not in the list points at the last page: with 5 items mShowGodIndex becomes 4. An
        // empty list leaves the index as it is.
        mBuddhaList.value?.let { list ->
            if (list.isNotEmpty()) mShowGodIndex.value = list.size - 1
        }
    }

    /**
     * 将显示指针进行指定
     *
     * @param long
     * @param type
     */
    fun showBuddhaIndexForUserGodId(long: Long?, type: Int = 0) {
        // Ids that are null or not above zero give no index. findLast means that if two items
        // share a userGodId, the later one is chosen.
        var index = if ((long ?: 0) <= 0) {
            null
        } else {
            mBuddhaList.value?.withIndex()?.findLast { it.value.userGodId == long }?.index
        }
        // Types 1 to 3 override any found index: 1 gives 0 (even for an empty list), 2 gives the
        // last index when the list is non-empty, and 3 gives the second to last when there are at
        // least two items. With 4 items, type 3 gives 2. Type 0 keeps the found index.
        when (type) {//首位
            1 -> index = 0
            //末位
            2 -> {
                mBuddhaList.value?.let {
                    if (it.isNotEmpty()) {
                        index = it.size - 1
                    }
                }
            }

            //倒数第二位
            3 -> {
                mBuddhaList.value?.let {
                    if (it.size > 1) {
                        index = it.size - 2
                    }
                }
            }
        }
        // Nothing moves when no index results, so an unmatched id with type 0 keeps the current
        // page.
        if (index != null) {
            mCurrentBuddhaPosition = index!!
            mShowGodIndex.value = index
        }
    }

    /**
     * 开光神佛的全屏动效
     *
     * @param view
     */
    fun showScreenAnim(view: SVGAImageView?) {
        // Plays once only for the current item whose user god has taocanId 181, and only if the
        // view exists and is not already animating.
        val taocanId = getListItemExt(mBuddhaList.value, mCurrentBuddhaPosition)?.userGod?.taocanId
        // The view is shown before loading and is hidden again by onFinished, with loops set to 1
        // so it ends after one run.
        if (taocanId == 181 && view != null && !view.isAnimating) {
            view.visibility = View.VISIBLE
            view.loops = 1
            view.callback = object : SVGACallback {
                override fun onFinished() {
                    view.visibility = View.GONE
                }

                override fun onPause() {
                }

                override fun onRepeat() {
                }

                override fun onStep(frame: Int, percentage: Double) {
                }
            }
            SuperImageManage.loadSVGAImg(getActivity(), "https://img.example/audio/e27da449ca1559.svga", view, 0)
        }
    }


    /**
     * 定位到首个未完成供奉的神佛
     *
     */
    internal fun showFirstUnfinishedIndex() {
        // Moves to the first item whose offering is unfinished; with no list, or with everything
        // finished, the index does not change.
        for ((index, god) in (mBuddhaList.value ?: return).withIndex()) {
            if (!BuddhaDataManage.isOfferFinishGod(god.userGod)) {
                mShowGodIndex.value = index
                return
            }
        }
    }

    /**
     * 更新积分显示，需要时从服务器刷新
     *
     * @param byBeanBytePray
     */
    fun updateScore(byBeanBytePray: Boolean = false) {
        // The local count is shown at once; with the flag set, the server value replaces it when
        // it arrives, and on failure the local value stays and a toast shows.
        mQFCoinNum.value = BuddhaDataManage.getQFCoinNum()
        if (byBeanBytePray) {
            BuddhaDataManage.refreshQFScoreAndUserInfo(getActivity()) { result, msg ->
                if (result != null) {
                    mQFCoinNum.value = result
                } else {
                    showToastExt(msg)
                }
            }
        }
    }

    /**
     * 重新请求用户的神佛数据，并定位显示的神佛
     *
     */
    fun updateUserGodData(needShowUserGodLoading: Boolean = true, userGodId: Long? = null,
                          noFindShowType: Int = 0, isShowLoading: Boolean = true,
                          callback: ((Boolean, String?) -> Unit)? = null) {
        // The first flag also chooses whether requestUserData reads the local database first;
        // passing false clears the pending god-refresh flag.
        if (!needShowUserGodLoading) {
            mIsNeedShowRefreshUserGodNet.value = false
        }
        if (isShowLoading) showLoading()
        // Whatever the result, the index is recalculated from the arguments before the loading
        // indicator hides and the callback runs.
        requestUserData(needShowUserGodLoading, false) { result, msg ->
            showBuddhaIndexForUserGodId(userGodId, noFindShowType)
            if (isShowLoading) hideLoading()
            callback?.invoke(result, msg)
        }
    }

    /**
     * 更新积分以及用户的道具信息
     *
     * @param active
     */
    fun updateBuySendPropNum(active: Boolean) {
        // Clears the pending prop refresh, refreshes the score (from the server when active is
        // true), then forces a network reload of the user props.
        mIsNeedShowRefreshUserPropNet.value = false
        updateScore(active)
        requestUserPropData(false, true)
    }


    /**
     * 翻页时更新当前位置
     *
     * @param position
     */
    fun checkItem(position: Int) {
        // Called on page change: records the position, asks again whether to play the animation
        // and shows that god's merit.
        mCurrentBuddhaPosition = position
        mIsCheckShowScreenAnim.value = true
        updateQFNum()
    }

    /**
     * 更新当前神佛的功德显示
     *
     */
    fun updateQFNum() {
        // Out-of-range positions leave mQFNum unchanged.
        getListItemExt(mBuddhaList.value, mCurrentBuddhaPosition)?.let {
            mQFNum.value = it.qfNum
        }
    }

    /**
     * 没有最近供奉记录时，保存首个已完成供奉的神佛
     *
     */
    fun checkLastOfferGod() {
        // Saves the first god in list order whose offering counts as finished, and only when no
        // last-offered god is stored yet; an empty list or no finished god saves nothing.
        doUILaunchX {
            if (LastOfferManage.getLastOfferGod() == null) {
                mBuddhaList.value?.let { list ->
                    for (item in list) {
                        val userGod = item.userGod
                        if (BuddhaDataManage.isOfferFinishGod(userGod)) {
                            val gong = BuddhaLastOfferBean(item.godId.toString(),
                                item.centerBuddhaImg,
                                item.godName,
                                item.godType,
                                item.userGod?.total_days,
                                item.userGod?.continue_days,
                                item.userGod?.update_time)
                            LastOfferManage.saveLastOfferGod(gong)
                            return@doUILaunchX
                        }
                    }
                }
            }
        }
    }

    /**
     * 首次进入先显示指引，关闭后再执行
     *
     * @param function
     */
    private fun showGuideThen(function: (() -> Unit)?) {
        val activity = getActivity() ?: return
        //检测之前是否显示过
        val isShowGuide = MmkvStore.getBoolData("key_qft_is_show_guide", false)
        // The shown flag is saved before the guide opens, so the guide appears at most once even
        // if it is closed early.
        if (!isShowGuide) {
            MmkvStore.saveData("key_qft_is_show_guide", true)
            //打开指引页
            BuddhaGuideDialog(activity).apply {
                setOnDismissListener {
                    function?.invoke()
                }
                showNow()
            }
        } else {
            function?.invoke()
        }
    }

    /**
     * 主界面入口处理
     *
     * @param type
     */
    fun clickMainUI(type: Int) {
        // Type 0 closes the screen; the other types log an event and open the menu, the god list,
        // the user's list, the ranking, the coin module or the hearts page.
        val activity = getActivity() as? Activity ?: return
        when (type) {
            //返回
            0 -> activity.finish()
            1 -> {
                EventTagUtils.onEvent("祈福台_顶部按钮_更多：V1024_qifutai_more_click")
                showMoreDialog()
            }
            2 -> {
                EventTagUtils.onEvent("V950_qifu_qifutai_gongfengshenming_click")
                goToOfferGod()
            }
            3 -> {
                EventTagUtils.onEvent("祈福台_顶部按钮_我的祈福：V950_qifu_qifutai_wodeqifu_click")
                val list = mBuddhaList.value
                // The user-god list opens only when the pager holds more than one item; otherwise
                // a toast asks the user to enshrine a god first.
                if (list != null && list.size > 1) {
                    QifuNavigator.launchUserGodListActivity(activity, 501)
                } else showToastExt(R.string.qifu_qingxian_must)
            }
            4 -> {
                EventTracker.onEvent(activity, "V1014_qifutai_fudebang_click")
                RouteNavigator.sfd_launchRanking(activity)
            }
            5 -> {//福币
                EventTagUtils.onEvent("V950_qifu_qifutai_fubi_click")
                SuperIntentManage.openModule(activity, ActionConstants.ACTION_SCORE, "")
            }
            6 -> {
                EventTagUtils.onEvent("祈福台_顶部_福德值：V950_qifu_qifutai_fudezhi_click")
                //福德值
                getListItemExt(mBuddhaList.value,
                    mCurrentBuddhaPosition)?.userGod?.let { userGod ->
                    RouteNavigator.sfd_launchShenFoHearts(activity, userGod.godid.toInt())
                }
            }
        }
    }


}
