/*
 * Backs the wish main screen by holding LiveData for the user's trees, notifications and wish
 * cards, which network requests fill through doUILaunchX and doIOAsyncAndAwaitX. The receiver set
 * up by registerBR only records a pendingAction code when a login, install, purchase or free-card
 * broadcast arrives. onDealViewShow reads that code the next time the view is shown, runs the
 * matching refreshes and resets it to 0. With no code pending, it refreshes only when more than
 * ten minutes have passed. onCleared cancels the wait animation and unregisters the receiver.
 */
package oms.mmc.aldalor.power.main

import android.animation.AnimatorSet
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.elvevex.cache.WishNavigator
import highlight2.HighLightListener
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import java.util.Calendar
import oms.mmc.centerservice.bean.NormalNetBean
import oms.mmc.centerservice.manage.AnimManage
import oms.mmc.centerservice.util.SupportWebLauncher
import oms.mmc.centerservice.widget.SuperShapeFlowView
import oms.mmc.centerservice.widget.WishDot
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.util.MmkvStore
import oms.mmc.lib_highlight.HighLightView
import oms.mmc.aldalor.R
import oms.mmc.aldalor.bean.WishCenterBeanItem
import oms.mmc.aldalor.bean.WishNotifyBeanItem
import oms.mmc.aldalor.bean.AldaLorShowBean
import oms.mmc.aldalor.bean.WishUserTreeBeanItem
import aldalor.binding.WishMainFragmentBinding

class WishMainModel : BaseSuperXViewModel() {

    // 用于处理各种等待-授权-刷新操作
    private var pendingAction = 0

    // 等待动画
    var waitAnimator: AnimatorSet? = null

    /**
     * Stays null until registerBR runs. The null check there keeps the receiver from being
     * registered twice, and onCleared unregisters it.
     */
    private var wishReceiver: BroadcastReceiver? = null

    // 上次刷新时间
    private var lastRefreshTime = 0L

    // 用户的祝福树
    val userTreeList: MediatorLiveData<MutableList<WishUserTreeBeanItem>?> = MediatorLiveData()
    /**
     * requestWishNotify replaces the whole list. Install and send-hope edit the current list in
     * place, then assign it back so observers are notified.
     */
    val notifyList: MediatorLiveData<MutableList<WishNotifyBeanItem>?> = MediatorLiveData()

    // 祝福的卡片
    val wishList: MediatorLiveData<MutableList<WishCenterBeanItem>?> = MediatorLiveData()

    // 全部祝福卡片
    val allWishList: MediatorLiveData<MutableList<WishCenterBeanItem>?> = MediatorLiveData()

    // 当前选中的卡片
    val curWishData: MediatorLiveData<WishCenterBeanItem?> = MediatorLiveData()

    // 点击祝福树上的卡片对应的数据
    val clickWishData: MediatorLiveData<AldaLorShowBean?> = MediatorLiveData()

    // 是否显示点击的卡片
    val showClickWish: MutableLiveData<Boolean> = MutableLiveData(false)

    // 是否显示返回主页按钮
    val showBackHome: MutableLiveData<Boolean> = MutableLiveData(false)

    // 需要展示刚购买的卡片
    val needShowBuyWishCardData: MutableLiveData<String?> = MutableLiveData()

    // 是否允许播放祝福卡片动画
    var wishAnimEnabled: Boolean = true

    // 全部心愿的页码（loadAllUserWish 翻页用）
    var showCount = 1

    /**
     * Cancels any running card animation and drops the receiver before base cleanup. wishReceiver
     * is still passed even if registerBR never ran and it is null.
     */
    override fun onCleared() {
        waitAnimator?.cancel()
        waitAnimator = null
        SuperIntentManage.unRegisterBroadcastReceiver(activity, wishReceiver)
        super.onCleared()
    }

    /**
     * Type codes 1 to 6 each open one destination. Any other value does nothing, and code 6
     * finishes the screen only when activity is an Activity.
     */
    fun goToUi(type: Int) {
        when (type) {
            1 -> WishNavigator.showMyWishActivity(activity)
            2 -> WishNavigator.showWishCenterActivity(activity)
            3 -> WishNavigator.showElveVexPayList(activity)
            4 -> SupportWebLauncher.goQiYuWeb(activity)
            5 -> SuperIntentManage.openModule(activity, ActionConstants.ACTION_RIBENFUDAI)
            6 -> (activity as? Activity)?.finish()
        }
    }

    /**
     * Clearing wishAnimEnabled stops showWishData from starting another animation. Nulling
     * waitAnimator resets the guard that showWishData checks.
     */
    fun hideWishData(view: View) {
        view.visibility = View.GONE
        wishAnimEnabled = false
        waitAnimator?.cancel()
        waitAnimator = null
    }

    fun isShowBack(show: Boolean) {
        showBackHome.value = show
    }

    // 处理视图显示后，各种操作的逻辑
    fun onDealViewShow(viewBinding: WishMainFragmentBinding) {
        // Codes come from the receiver in registerBR: 1 after a login of type 1 or 2, 2 after a
        // hope is installed, 3 after a free card is claimed, 4 after a new card is bought. Each
        // case resets the code to 0, so one broadcast triggers its refresh only once.
        when (pendingAction) {
            1 -> {
                // 授权或者登录之后增加一些操作
                requestUserAldaLor()
                requestWishNotify()
                // Only the login path asks refreshWishData to fill free cards.
                requestWishData(isNeedFillFree = true)
                pendingAction = 0
            }

            2 -> {
                // 挂上卡去后刷新
                requestUserAldaLor()
                pendingAction = 0
            }

            3 -> {
                // 领取免费卡片后刷新
                requestUserAldaLor()
                requestWishNotify()
                pendingAction = 0
            }

            4 -> {
                // 需要跳转到祝福树
                requestUserAldaLor()
                // Uses needShowBuyWishCardData, which the same purchase broadcast stored before
                // setting code 4.
                showCardToTree(viewBinding)
                pendingAction = 0
            }

            else -> {
                // The first show only stamps the time without refreshing. For example, stamped at
                // minute 0, a show at minute 5 does nothing, while a show at minute 11 refreshes
                // and restamps. The pending-action cases above never update this stamp.
                if (lastRefreshTime <= 0) {
                    lastRefreshTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - lastRefreshTime > 10 * 60 * 1000) {
                        // 上次刷新已经超过10分钟，刷新数据
                        lastRefreshTime = System.currentTimeMillis()
                        requestUserAldaLor()
                        requestWishNotify()
                        requestWishData()
                    }
                }
            }
        }
    }

    /**
     * Maps each broadcast action to a pendingAction code rather than refreshing immediately; the
     * refresh waits for onDealViewShow.
     */
    fun registerBR() {
        if (wishReceiver == null) {
            val filter = IntentFilter()
            filter.addAction("mmc.talvavan.login.action")
            filter.addAction("lj_action_wish_install_hope")
            filter.addAction("lj_action_wish_buy_new_hope")
            filter.addAction("lj_action_wish_get_free_hope")
            wishReceiver = SuperIntentManage.registerBroadcastReceiver(
                activity, filter
            ) { context, intent ->
                if (intent?.action == null || intent == null) return@registerBroadcastReceiver
                when (intent.action) {
                    "mmc.talvavan.login.action" -> {
                        val pkgName = intent.getStringExtra("talvavan_login_pkg")
                        // Only logins reported for this app's own package count, and only login
                        // types 1 and 2 set code 1.
                        if (pkgName == activity?.packageName) {
                            val type = intent.getIntExtra("talvavan_login_type", 0)
                            if (type == 1 || type == 2) {
                                pendingAction = 1
                            }
                        }
                    }

                    "lj_action_wish_install_hope" -> {
                        pendingAction = 2
                    }

                    "lj_action_wish_buy_new_hope" -> {
                        // Stores the extra that showCardToTree later loads as an image.
                        needShowBuyWishCardData.value =
                            intent.getStringExtra("key_wish_need_show_buy_wish_card_data")
                        pendingAction = 4
                    }

                    "lj_action_wish_get_free_hope" -> {
                        pendingAction = 3
                    }
                }
            }
        }
    }

    /**
     * Runs loadAllUserWish inside a UI coroutine and passes the auto flag and callback straight
     * through.
     */
    fun requestAllUserWish(
        auto: Boolean,
        callback: ((auto: Boolean, type: Int, msg: String?, data: MutableList<WishCenterBeanItem>?) -> Unit)? = null
    ) {
        doUILaunchX {
            // 获取全部卡片数据
            loadAllUserWish(auto, callback)
        }
    }

    // 安装希望
    fun requestInstallHope(
        position: Int,
        item: WishNotifyBeanItem,
        callback: ((success: Boolean, msg: String?) -> Unit)? = null
    ) {
        doUILaunchX {
            // Builds an expiry three days ahead in epoch seconds. For example, 1,000,000,000,000
            // ms plus 259,200,000 ms, divided by 1000, gives 1,000,259,200.
            val localTime = Calendar.getInstance()

            localTime.add(Calendar.DATE, 3)

            val timeInMillis = localTime.timeInMillis / 1000

            // 安装希望
            val result = doIOAsyncAndAwaitX {
                requestInstallHopeBean(item, timeInMillis)
            }
            // A non-null bean means success. Any null bean falls through to the failure toast and
            // callback below.
            if (result.bean != null) {
                showToastExt(R.string.lj_wish_success_chongxingguashang)
                callback?.invoke(true, null)
                // 如果成功，发送一条成功的消息
                SuperIntentManage.sendBroadcast(
                    activity,
                    Intent("lj_action_wish_install_hope")
                )
                // 更新祝福树数据
                requestUserAldaLor()
                // The tree was just refreshed by the line above, so any code waiting for
                // onDealViewShow is cleared.
                pendingAction = 0
                // 移除数据
                val list = notifyList.value
                if (list != null) {
                    // Removes the entry only when position is within the list. The return skips
                    // the failure path whether or not a removal happened.
                    if (list.size > position) {
                        list.removeAt(position)
                        notifyList.value = list
                    }
                    return@doUILaunchX
                }
            }
            // Failure path: shows the request's message and reports false to the callback.
            showToastExt(result.msg)
            callback?.invoke(false, result.msg)
        }
    }

    // 回赠祝福
    fun requestSendHope(
        position: Int,
        callback: ((success: Boolean, msg: String?) -> Unit)? = null
    ) {
        doUILaunchX {
            val result = doIOAsyncAndAwaitX {
                sendHopeBean()
            }
            // Success requires the bean to be a NormalNetBean whose code is the string "200". A
            // null bean or any other type or code is treated as failure.
            if ("200" == (result.bean as? NormalNetBean)?.code) {
                showToastExt(R.string.lj_wish_success_huizengzhufu)
                callback?.invoke(true, null)
                val list = notifyList.value
                if (list != null) {
                    // Marks the entry at position with status "1" and assigns the list back so
                    // observers are notified. getListItemExt's result is handled as nullable.
                    val item = list.getListItemExt(position)
                    item?.status = "1"
                    notifyList.value = list
                }
            } else {
                val suc = result.bean as? NormalNetBean
                // Prefers the server's message from the bean and falls back to the request's own
                // message.
                val msg = suc?.msg ?: result.msg
                showToastExt(msg)
                callback?.invoke(false, msg)
            }
        }
    }

    // 获取用户已经安装的祝福树
    fun requestUserAldaLor(finishCallback: ((success: Boolean, msg: String?) -> Unit)? = null) {
        doUILaunchX {
            val result = doIOAsyncAndAwaitX {
                userTreeBean()
            }
            // Publishes the trees only when the bean is non-null. The callback gets true only on
            // success and false with the message otherwise.
            if (result.bean != null) {
                // 进行通知数据
                userTreeList.value = result.bean
                if (finishCallback != null) {
                    finishCallback.invoke(true, null)
                    return@doUILaunchX
                }
            }
            finishCallback?.invoke(false, result.msg)
        }
    }

    fun requestWishData(isNeedFillFree: Boolean = false) {
        doUILaunchX {
            refreshWishData(isNeedFillFree)
        }
    }

    fun requestWishLike() {
        doUILaunchX {
            // Sets the like flag on the current card and republishes it before the request is
            // sent.
            val item = curWishData.value ?: return@doUILaunchX
            item.is_praise = "1"
            curWishData.value = item
            doIOAsyncAndAwaitX {
                requestWishLikeBean(item)
            }.let {
                // The like counts as successful only when the bean is a non-null String. The same
                // card is then looked up in allWishList and flagged there too.
                if (it.bean as? String? != null) {
                    val index = allWishList.value?.indexOf(item)
                    if (index != null) {
                        allWishList.value?.getListItemExt(index)?.is_praise = "1"
                    }
                }
            }
        }
    }

    // 请求通知数据
    fun requestWishNotify() {
        doUILaunchX {
            // 获取数据
            val result = doIOAsyncAndAwaitX {
                requestWishNotifyBean()
            }
            // 进行通知数据
            notifyList.value = result.bean
        }
    }

    // 显示栏目的卡片详情
    fun showCardDetail(isShow: Boolean, bean: AldaLorShowBean?) {
        // Showing needs a non-null bean; isShow true with a null bean changes nothing. Hiding only
        // flips the flag and leaves clickWishData as it was.
        if (isShow) {
            if (bean != null) {
                showClickWish.value = true
                clickWishData.value = bean
            }
        } else {
            showClickWish.value = false
        }
    }

    fun showCardToTree(viewBinding: WishMainFragmentBinding) {
        (activity as? Activity)?.let {
            // Loads the bought card's image as a bitmap and hands it to WishImageCallback with the
            // binding. This only happens when activity is an Activity.
            ImageLoader2.getInstance().loadImageToBitmap(
                it, needShowBuyWishCardData.value,
                WishImageCallback(viewBinding)
            )
        }
    }

    // 显示详情说明
    fun showDetailDialog() {
        // Both buttons only dismiss the dialog.
        var dialog: Dialog?
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(getStringForResExt(R.string.lj_service_tip))
        builder.apply {
            setMessage(getStringForResExt(R.string.lj_wish_dialog_yingguang))
            setPositiveButton(getStringForResExt(R.string.dramevex_confirm)) { di, which ->
                // 关闭按钮
                di.dismiss()
            }
            setNegativeButton(getStringForResExt(R.string.dramevex_cancel)) { di, which ->
                // 关闭按钮
                di.dismiss()
            }
        }
        dialog = builder.create()
        dialog?.show()
    }

    // 显示引导
    fun showGuide(targetView: View, parent: ViewGroup) {
        // This method only reads the MMKV flag; nothing here sets it. The guide has two steps:
        // guide1 is shown first, and dismissing it opens guide2 on the same target with
        // GuideListener.
        if (!MmkvStore.getBoolData("kv_lj_wish_main_is_show_guide")) {
            HighLightView(activity)
                // 高亮目标控件
                .setTargetView(targetView)
                .setCanTouchToDimiss(true)
                .setMaskColor(Color.parseColor("#22000000"))
                // 设置蒙版布局
                .setGuideView(
                    LayoutInflater.from(activity).inflate(
                        R.layout.lj_wish_main_guide1,
                        parent, false
                    )
                )
                .setLocationType(HighLightView.LOCATIONTYPE.TOP)
                .setMaskType(HighLightView.MASK_TYPE.RECT)
                .setOffsetY(-dp2pxExt(5F))
                .setListener(object : HighLightListener {
                    override fun onShow(highLightView: HighLightView) {
                    }

                    override fun onDismiss(highLightView: HighLightView) {
                        HighLightView(activity)
                            .setTargetView(targetView)
                            .setCanTouchToDimiss(true)
                            .setMaskColor(Color.parseColor("#22000000"))
                            .setGuideView(
                                LayoutInflater.from(activity).inflate(
                                    R.layout.lj_wish_main_guide2,
                                    parent, false
                                )
                            )
                            .setLocationType(HighLightView.LOCATIONTYPE.TOP)
                            .setMaskType(HighLightView.MASK_TYPE.RECT)
                            .setOffsetY(-dp2pxExt(5F))
                            .setListener(GuideListener())
                            .show()
                    }

                }).show()

        }
    }

    // 播放祝福卡片的显示动画
    fun showWishData(view: View) {
        doUILaunchX {
            // Starts a new animation only when none is held, allWishList has items and animation
            // is still enabled. The listener receives this model.
            if (waitAnimator == null && allWishList.value?.isNotEmpty() == true) {
                if (wishAnimEnabled) {
                    waitAnimator = AnimManage.doShowWaitHideAnim(
                        view, 0, 2000,
                        WishAnimatorListener(this@WishMainModel)
                    )
                }
            }
        }
    }

    // 显示点亮效果
    fun showWishEffect(shapeFlowView: SuperShapeFlowView, position: Int) {
        // Sums praise_num over the high, middle and low tree tiers, counting null or non-numeric
        // values as 0. For example, "3", "x" and "2" give 5 dots.
        if (activity is Activity) {
            doUILaunchX {
                val item = userTreeList.value?.getListItemExt(position)
                if (item != null) {
                    var sum = 0
                    item.treeData?.high?.forEach { data ->
                        sum += (data.praise_num?.toIntOrNull() ?: 0)
                    }
                    item.treeData?.middle?.forEach { data ->
                        sum += (data.praise_num?.toIntOrNull() ?: 0)
                    }
                    item.treeData?.low?.forEach { data ->
                        sum += (data.praise_num?.toIntOrNull() ?: 0)
                    }
                    val arrayList = ArrayList<WishDot>()
                    for (index in 0 until sum) {
                        // Each dot gets a random double in [0, 60) as its first argument.
                        arrayList.add(WishDot(Math.random() * 60.0, 0.5f, shapeFlowView))
                    }
                    // A sum of 0 or less creates no dots, so the view is hidden and reset instead
                    // of started.
                    if (arrayList.size > 0) {
                        shapeFlowView.visibility = View.VISIBLE
                        shapeFlowView.setShapeEntity(arrayList)
                        shapeFlowView.start()
                    } else {
                        shapeFlowView.visibility = View.GONE
                        shapeFlowView.reset()
                    }
                }
            }
        }
    }
}
