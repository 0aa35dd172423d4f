/*
 * Hosts the chat screen with a given user, whose ID arrives in the launch intent, and coordinates
 * two view models. `dialingVm` holds the target user ID, the report bean and the call logic, while
 * `chatVm` holds chat info, payment and evaluation state. `refreshAllData` loads the chat detail
 * first. Only after a successful load are the chat fragment attached, pay data requested and the
 * intent's `TYPE` handled. `TRTCManager.connectState` switches between the call fragment and the
 * chat fragment. Payment entry points all pass through `chatVm.checkCanPay` before they act.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding4.UserChatActivityBinding
import call.ChatPageCallback
import com.talvavan.pay.singlepay.MMCV3Pay
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.AnimManage
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.widget.DragAnyLayout
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarLightModeExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.lib_im.CanSendMessageManage
import oms.mmc.lib_im.IMConstants
import oms.mmc.lib_im.R
import oms.mmc.lib_im.TRTCManager
import oms.mmc.lib_im.fragment.IMCallFragment
import oms.mmc.lib_im.fragment.IMChatFragment
import oms.mmc.lib_im.vm.UserChatVM
import oms.mmc.lib_im.vm.UserDialingVm

/**
 * IM聊天页
 */
class UserChatActivity : BaseLazyFragment<UserChatActivityBinding>(), ChatPageCallback {
    /**
     * Builds the launch intent. "ID" is read back by `refreshAllData` and `onNewIntent`, and
     * "TYPE", "BILLING_TYPE" and "REPORT_BEAN" are read by `refreshAllData` and
     * `handleChatIntent`.
     */
    companion object {
        /**
         * 启动IM页面
         * @param context 上下文
         * @param toChatbeanId IM聊天用户的ID
         * @param chatType  IM咨询类型
         * @param billingType 计费类型
         * @param bean 会话ID,专业人士列表Id,IM渠道来源类型
         */
        fun startUI(
            context: Context?,
            toChatbeanId: String?,
            chatType: Int? = 0,
            billingType: IMConstants.BillingType? = null,
            bean: IMChatReportBean? = null
        ) {
            val intent = getChatUiIntent(context, toChatbeanId)
            intent.putExtra("TYPE", chatType)
            // The cast selects the Serializable overload of `putExtra`, so a null billing type is
            // stored as a null extra.
            intent.putExtra("BILLING_TYPE", billingType as java.io.Serializable?)
            intent.putExtra("REPORT_BEAN", bean)
            context?.startActivity(intent)
        }

        fun getChatUiIntent(
            context: Context?, toChatbeanId: String?
        ): Intent {
            // With a null context the intent has no target component, and `startUI` then skips
            // `startActivity` through the safe call anyway.
            val intent = if (context != null) Intent(context, UserChatActivity::class.java) else Intent()
            intent.putExtra("ID", toChatbeanId)
            // NEW_TASK lets this intent be started from contexts that are not activities.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }

    /**
     * Compares against whatever user ID the last `refreshAllData` stored, so the answer changes
     * when `onNewIntent` switches users.
     */
    override fun isChatUser(userId: String): Boolean {
        return userId == dialingVm.toChatUserId
    }

    /**
     *页面返回对象
     */
    private var resultLauncher: StartActivityLauncher? = null

    override fun setupViewBinding(): UserChatActivityBinding = UserChatActivityBinding.inflate(layoutInflater)
    override fun onBindingReady() {
        // The first load always processes the intent's `TYPE`, for example auto-starting a call
        // when `TYPE` is 1.
        refreshAllData(true, intent)
    }

    /**
     * Stores the ID and report bean only when the intent carries them, so a missing extra keeps
     * the previous values. The chat detail request then decides whether the rest of the setup
     * runs.
     */
    fun refreshAllData(isNeedDealIntent: Boolean, intent: Intent?) {
        intent?.getStringExtra("ID")?.let {
            dialingVm.toChatUserId = it
        }
        val bean = intent?.getSerializableExtra("REPORT_BEAN") as? IMChatReportBean
        bean?.let {
            dialingVm.reportBean = it
        }
        // Both the error and the retry callbacks repeat the whole load with the same arguments.
        binding.vBaseLoadView.setClickErrorOrRetryListener({
            refreshAllData(isNeedDealIntent, intent)
        }, {
            refreshAllData(isNeedDealIntent, intent)
        })
        binding.vBaseLoadView.showLoading()
        dialingVm.requestChatDetailData { status, msg ->
            binding.vBaseLoadView.showType(status, msg)
            // Any status other than 1 is only displayed by the load view, so no fragment is
            // attached and the intent is not handled.
            if (status == 1) {
                attachChatFragment()
                chatVm.requestPayAskData()
                if (isNeedDealIntent) {
                    handleChatIntent(intent)
                }
            }
        }
    }

    /**
     * 底部聊天的Fragment
     */
    private var chatFragment: IMChatFragment? = null

    /**
     * 会话页VM
     */
    val chatVm: UserChatVM by viewModels()
    val dialingVm: UserDialingVm by viewModels()

    /**
     * Creates a fresh `IMChatFragment` for the current user and report bean on each successful
     * load. It also observes that fragment's typing state, so the title shows the typing text
     * while the fragment reports input.
     */
    private fun attachChatFragment() {
        EventTracker.scanForChatView(chatVm.liveChatInfoBean.value?.nickname)
        chatFragment = IMChatFragment.getInstance(dialingVm.toChatUserId, dialingVm.reportBean)
        chatFragment?.let {
            loadRootFragment(binding.vFlChat.id, it, false, false)
        }
        chatFragment?.liveIsInput?.observe(this) {
            setTitle(it == true)
        }

    }

    override fun getBindConfig(): ItemConfig {
        // Hands the view model this screen before it is bound into the layout config.
        chatVm.setActivity(this)
        return ItemConfig(chatVm)
    }

    /**
     * 判断是否检测是否支付，是否继续后续的工作
     * 不给支付，则不执行后续的逻辑
     *
     * @param isPayItem 是否是充值金币页面的返回
     * @param canPayCallback 可以支付时的回调
     */
    fun checkCanPay(isPayItem: Boolean, canPayCallback: () -> Unit) {
        // Skips the check when the binding is not yet available.
        if (!isBound()) return
        chatVm.checkCanPay(dialingVm.toChatUserId, isPayItem, canPayCallback)
    }

    /**
     * 关闭页面
     */
    override fun finish() {
        // While a call is active the screen refuses to close and shows a toast instead.
        if (TRTCManager.isCalling()) {
            showToastExt(getStringForResExt(R.string.im_calling_can_not_close_ui))
            return
        }

        hideKeyboardExtForActivity(this)
        super.finish()
    }

    override fun initView() {
        setStatusBarColorExt(this)
        setStatusBarLightModeExt(this, false)
        // The launcher is created before `dialingVm.init`, which receives it.
        resultLauncher = StartActivityLauncher(this)
        dialingVm.bindDefaultDialog(this)
        dialingVm.init(this,resultLauncher,ActivityResultRequester(this))
        // Each new chat info pushes the data into `chatVm` and registers a message-count listener
        // keyed by the user ID and this class name.
        dialingVm.liveChatInfoBean.observe(this) {
            chatVm.updateChatData(it)
            // 注册消息数量是否已经用完的回调
            CanSendMessageManage.addCanSendMessageChangeListener(
                this, it?.user_id, javaClass.name, object : CanSendMessageManage.CanSendMessageListener {
                    override fun onChange(count: Int) {
                        // When no messages remain, the keyboard is hidden because input can no
                        // longer be sent.
                        if (count == 0) {
                            hideKeyboardExtForActivity(this@UserChatActivity)
                        }
                    }

                    override fun onUserMessage() {
                        // A message from the other user makes `chatVm` recount the remaining
                        // message allowance.
                        chatVm.consumeMsgCount(true)
                    }
                })
        }
        // Redraws the header from chat info: a blurred avatar background, the call price with
        // trailing zeros removed, the title, and the teacher status badge.
        chatVm.liveChatInfoBean.observe(this) {
            if (it != null) {
                SuperImageManage.loadImgForBlur(it.avatar, binding.vAIvTeacherBg, 0)
                binding.vATvCallPrice.text =
                    getStringForResExt(R.string.service_format_chat_price, priceRemove0Ext(it.mike_price))
                setTitle(chatFragment?.liveIsInput?.value == true)
            }
            // 设置老师状态的显示内容
            if (it?.status != null) {
                // Status "1", "2" and "3" each pick their own icon, background, colour and label.
                // For example, "2" shows the grey busy style. Any other value, or a null status,
                // hides the badge.
                when (it.status) {
                    "1" -> {
                        binding.vATvTeacherStatus.visibleOrGoneExt(true)
                        binding.vATvTeacherStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.im_shape_circle_kongxian, 0, 0, 0
                        )
                        binding.vATvTeacherStatus.setBackgroundResource(R.drawable.im_shape_kongxian)
                        binding.vATvTeacherStatus.setTextColor(Color.parseColor("#61C9AD"))
                        binding.vATvTeacherStatus.text = getStringForResExt(R.string.lj_service_kongxianzhong)
                    }

                    "2" -> {
                        binding.vATvTeacherStatus.visibleOrGoneExt(true)
                        binding.vATvTeacherStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.im_shape_circle_manglu, 0, 0, 0
                        )
                        binding.vATvTeacherStatus.setBackgroundResource(R.drawable.im_shape_manglu)
                        binding.vATvTeacherStatus.setTextColor(Color.parseColor("#9A9CAB"))
                        binding.vATvTeacherStatus.text = getStringForResExt(R.string.lj_service_mangluzhong)
                    }

                    "3" -> {
                        binding.vATvTeacherStatus.visibleOrGoneExt(true)
                        binding.vATvTeacherStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.im_shape_circle_tonghua, 0, 0, 0
                        )
                        binding.vATvTeacherStatus.setBackgroundResource(R.drawable.im_shape_tonghua)
                        binding.vATvTeacherStatus.setTextColor(Color.parseColor("#E6B476"))
                        binding.vATvTeacherStatus.text = getStringForResExt(R.string.lj_service_tonghuazhong)
                    }

                    else -> {
                        binding.vATvTeacherStatus.visibleOrGoneExt(false)
                    }
                }
            } else {
                binding.vATvTeacherStatus.visibleOrGoneExt(false)
            }
            // 是否在聊天页展示老师的状态
            if (!OnlineDataManager.getBooleanValue("lj_user_im_is_show_teacher_status_in_chat", false)) {
                binding.vATvTeacherStatus.visibleOrGoneExt(false)
            }
        }
        // 拨打电话
        binding.vDragAnyLayout.setOnDragLayoutClickListener(object : DragAnyLayout.OnNoDoubleClickListener() {
            override fun onNoDoubleClick() {
                EventTracker.clickPrivateChatBtn()
                dialingVm.startCall()
            }
        })

        doubleClickExt(binding.vLlFreeLine) {
            EventTracker.clickPrivateChatBtn()
            dialingVm.startCall()
        }
        doubleClickExt( binding.addWechatLayout){
            // Opens a mini program with type "4" for the current chat user, but only if the plugin
            // service is available.
            ARouteServices.getARouteServiceForPluginsMain()?.openMiniProgram(this,"4",dialingVm.toChatUserId)
        }
        AnimManage.doScaleAnim(
            binding.vLlFreeLine, 2000L, 0L, AccelerateDecelerateInterpolator(), -1, 1, null, 1.0f, 0.9f, 1.0f
        )

        // On every connection change the calling flag and message count are refreshed. The call
        // fragment is then shown while calling, and the stack returns to the chat fragment
        // otherwise.
        TRTCManager.connectState.observe(this) {
            //判断是否刷新咨询卡
            chatVm.liveIsCalling.value = TRTCManager.isCalling()
            chatVm.consumeMsgCount()
            if (TRTCManager.isCalling()) {
                showCallFragment()
            } else {
                popToChatFragment()
            }
        }
        binding.vBaseTopViewIntro.setTopViewListener(object : TopViewListener {
            override fun onClickEndOnePosition() {
            }

            /**
             * 点击开始按钮监听
             */
            override fun onClickStartPosition() {
                // The start button of the top bar behaves like the back button.
                onBackPressedSupport()
            }
        })
        doubleClickExt(binding.vATvChatHelper) {
            SuperIntentManage.openModule(this, ActionConstants.ACTION_USER_OPEN_MINIPRO, "2")
        }
        doubleClickExt(binding.vClTeacherIntro) {
            ARouteServices.getARouteServiceForPower()
                ?.goToAskTeacherUI(this, dialingVm.toChatUserId)
        }
        doubleClickExt(binding.payBtn) {
            showPayItem()
        }
        // The receiver is tied to this lifecycle and listens for follow-state changes and
        // evaluation requests from elsewhere in the app.
        val intentFilter = IntentFilter()
        intentFilter.addAction("lj_action_user_care_teacher")
        intentFilter.addAction("lj_action_user_chat_finish_assess")
        SuperIntentManage.registerBRForLifecycleOwner(
            this,
            this,
            intentFilter
        ) { context, intent ->
            intent?.let {
                when (it.action) {
                    "lj_action_user_chat_finish_assess" -> {
                        val type = it.getIntExtra(
                            "extra_key_chat_access_type",
                            0
                        )
                        // Only an evaluation type of 3 forces the evaluation dialog to open.
                        if (type == 3) {
                            chatVm.showEvaluateDialog(true)
                        }
                    }

                    "lj_action_user_care_teacher" -> {
                        val userId = it.getStringExtra("extra_key_care_teacher_id")
                        // Follow updates for other teachers are ignored. If the boolean extra is
                        // missing, the current follow value is kept, so nothing flips.
                        if (dialingVm.toChatUserId == userId) {
                            // 更新老师是否已关注
                            val isCareTeacher =
                                it.getBooleanExtra(
                                    "extra_key_is_care_teacher",
                                    chatVm.liveChatInfoBean.value?.msg?.is_follow ?: false
                                )
                            chatVm.liveChatInfoBean.value?.msg?.is_follow = isCareTeacher
                            chatVm.liveTeacherIsFollow.value = isCareTeacher
                            chatVm.consumeMsgCount()
                        }
                    }
                }
            }
        }
    }


    /**
     * 评价付费
     */
    fun inputEvaluateForUserChat(orderNo: String?) {
        chatVm.showEvaluateDialog(true, orderNo)
    }


    /**
     * 输入消息发送
     * @param inputMsg 消息内容
     */
    fun inputMsg(inputMsg: String?) {
        // Messages are forwarded only while `chatVm` reports that sending is allowed; otherwise a
        // no-send-count toast is shown.
        if (chatVm.isCanSendMessage()) {
            chatFragment?.inputMsg(inputMsg)
        } else {
            showToastExt(R.string.im_tip_no_send_count)
        }
    }

    /**
     * 发送录音文件指令
     */
    fun sendRecordData() {
        chatFragment?.sendRecordData()
    }

    /**
     * While typing, the title shows the typing text. Otherwise it shows the nickname, falling back
     * to the default title when no chat info is loaded yet.
     */
    fun setTitle(inputing: Boolean) {
        binding.vBaseTopViewIntro.setTitle(
            if (inputing) getStringForResExt(R.string.service_input_ing) else chatVm.liveChatInfoBean.value?.nickname
                ?: getStringForResExt(R.string.im_chat_default_title),
            true
        )
    }

    /**
     * 显示通话层
     */
    private var callFragment: IMCallFragment? = null

    fun showCallFragment() {
        // Creates a new call fragment for the current user in the call container on each call
        // start, then clears the free-line text.
        callFragment = IMCallFragment.getInstance(dialingVm.toChatUserId)
        callFragment?.let {
            loadRootFragment(
                binding.vFlCall.id, it,
                false,
                false
            )
        }
        chatVm.liveFreeLineStr.postValue("")

    }

    /**
     * 如果通话中，就什么都不做
     * 否则需要重新加载数据刷新聊天界面
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (TRTCManager.isCalling()) return
        val newId = intent.getStringExtra("ID")
        if (newId.isNullOrEmpty()) return
        // A different user triggers a full reload. The same user only has the new `TYPE` handled,
        // without reloading details.
        if (dialingVm.toChatUserId != newId) {
            refreshAllData(true, intent)
        } else {
            handleChatIntent(intent)

        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground asks the pay SDK to check the order status.
        MMCV3Pay.getInstance().checkOrderStatus()
    }

    /**
     * Checks payment eligibility as a non-recharge item, then buys the recommended item. On
     * success it reloads the chat detail whatever the status, and for type "5" or "6" it also
     * opens the mini-program module with "2" before refreshing the consultation card.
     */
    fun payRecommendItem(
        productId: String?,
        amount: String?,
        duration: String?,
        effectDuration: String?,
        name: String?,
        modules: String?,
        giftId: String?,
        typeId: String?
    ) {
        chatVm.checkCanPay(dialingVm.toChatUserId, false) {
            chatVm.payAskItem(
                resultLauncher,
                productId,
                amount,
                duration,
                effectDuration,
                name,
                modules,
                giftId, typeId
            ) {
                showLoading()
                // The loading view opened before this request is hidden inside the callback, once
                // the detail reload returns.
                dialingVm.requestChatDetailData { _, _ ->
                    if (typeId == "6" || typeId == "5")
                        SuperIntentManage.openModule(this, ActionConstants.ACTION_USER_OPEN_MINIPRO, "2")
                    hideLoading()
                    // 更新咨询卡信息
                    chatVm.showCareTip()
                }
            }
        }
    }

    /**
     * A missing `TYPE` defaults to 0 and so falls into the last branch, which shows recommended
     * questions and the evaluation dialog.
     */
    fun handleChatIntent(intent: Intent?) {
        //获取传递的参数
        val chatType = intent?.getIntExtra("TYPE", 0)
        val billingType =
            if (Build.VERSION.SDK_INT >= 33) intent?.getParcelableExtra("BILLING_TYPE", IMConstants.BillingType::class.java)
            else intent?.getParcelableExtra<IMConstants.BillingType>("BILLING_TYPE")
        when (chatType) {
            // `TYPE` 1 starts a call immediately with the billing type passed in the intent.
            1 -> {
                //开界面就直接通话
                EventTracker.clickPrivateChatBtn()
                dialingVm.startCall(billingType)
            }

            // `TYPE` 2 only opens the chat, with no extra action.
            2 -> {
            }

            else -> {
                chatVm.showRecommendQuestion(chatFragment)
                chatVm.showEvaluateDialog()
            }
        }

    }

    fun popToChatFragment() {
        // Returns the fragment stack to the chat fragment; this runs whenever the connection state
        // reports no active call.
        popTo(IMChatFragment::class.java, false)
    }

    fun showGiftDialog() {
        // The gift dialog opens only after the payment check passes, and a completed gift
        // refreshes the consultation card.
        chatVm.checkCanPay(dialingVm.toChatUserId, false) {
            chatFragment?.showGiftDialog {
                // 更新咨询卡信息
                chatVm.showCareTip()
            }
        }
    }

    fun showPayItem() {
        // Opens the recharge centre for currency packs as a recharge check. If the result reports
        // that a call can start, a call is started right away.
        if (!isBound()) return
        chatVm.checkCanPay(dialingVm.toChatUserId, true) {
            RechargeCenterActivity.startUI(
                this, "connect_currency_packs", dialingVm.toChatUserId, null, resultLauncher
            ) { canStartCall, _, _ ->
                if (canStartCall) {
                    dialingVm.startCall()
                }
            }
        }
    }

}
