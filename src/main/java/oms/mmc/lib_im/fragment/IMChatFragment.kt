/*
 * Runs one chat conversation screen: a multi-type message list, a text and voice input bar, a
 * reply preview, and keyboard, voice and grid-menu panels. Message binders and input widgets send
 * user actions to chatRoomVm, which owns the conversation; the fragment watches its LiveData to
 * scroll, refresh rows and update the input box. LoginManage.isUserClient() decides whether menus,
 * limits and actions come from userChatVm or teacherChatVm. onCreate builds resultLauncher, which
 * later callbacks pass on, so it stays null until then; initView sets up the panel helper before
 * the listeners, and onPageReady's auto-refresh drives the first history load.
 */
package oms.mmc.lib_im.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.ItemConfig
import app.multitype.BaseBindingAdapter2
import call.RecordGestureListener as VoiceTouchListener
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.view.panel.IPanelView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.imsdk.v2.V2TIMMessage
import app.databinding4.GridPagerBinding
import app.databinding4.ImFragmentChatBinding
import app.databinding4.MenuItemBinding
import kotlinx.coroutines.delay
import app.multitype.BaseViewHolder
import app.binding2.BindingKeys
import app.multitype.ItemAdapter
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExt
import oms.mmc.fortunetelling.baselibrary.ext.notifyItemPositionExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperBRManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.lib_im.CanSendMessageManage
import oms.mmc.lib_im.IMUtilManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.TRTCManager
import oms.mmc.lib_im.activity.UserChatActivity
import oms.mmc.lib_im.adapter.IMAskQuestionAdapter
import oms.mmc.lib_im.adapter.IMMenuAdapter
import oms.mmc.lib_im.bean.IMItemBean
import oms.mmc.lib_im.bean.IMMenuBean
import oms.mmc.lib_im.binder.IMChatMessageAgreeServiceBinder
import oms.mmc.lib_im.binder.IMChatMessageAudioBinder
import oms.mmc.lib_im.binder.IMChatMessageDoubleRecordBinder
import oms.mmc.lib_im.binder.IMChatMessagePhotoBinder
import oms.mmc.lib_im.binder.IMChatMessageRecommendGiftBinder
import oms.mmc.lib_im.binder.IMChatMessageRecommendServiceBinder
import oms.mmc.lib_im.binder.IMChatMessageRecordBinder
import oms.mmc.lib_im.binder.IMChatMessageReportBinder
import oms.mmc.lib_im.binder.IMChatMessageSuperCardBinder
import oms.mmc.lib_im.binder.IMChatMessageSystemBinder
import oms.mmc.lib_im.binder.IMChatMessageTextBinder
import oms.mmc.lib_im.binder.IMChatMessageVideoBinder
import oms.mmc.lib_im.binder.IMChatMessageVoiceBinder
import oms.mmc.lib_im.binder.IMChatMessageWechatHelperBinder
import oms.mmc.lib_im.vm.IMChatRoomVM
import oms.mmc.lib_im.vm.IMUserChatVM
import oms.mmc.lib_im.vm.TeacherChatVm
import oms.mmc.util.LogUtil

/**
 * Acts as the role-aware controller between the chat layout, its adapters and three
 * fragment-scoped view models.
 */
class IMChatFragment : BaseSuperFastFragment<ImFragmentChatBinding>() {

    /**
     * All three view models are scoped to this fragment. chatRoomVm takes every message action,
     * while menus and grid panels come from only one of the other two, picked by role.
     */
    val chatRoomVm by viewModels<IMChatRoomVM>()
    val teacherChatVm by viewModels<TeacherChatVm>()
    val userChatVm by viewModels<IMUserChatVM>()
    /**
     * Stays null until initPanelHelper builds it, so every caller uses a safe call.
     */
    private var panelSwitchHelper: PanelSwitchHelper? = null

    /**
     * Gives each view model the activity and binds dialogs before the adapter is built, because
     * the binder callbacks below call into those view models. The returned ItemConfig binds
     * chatRoomVm and passes both adapters to the layout under BindingKeys.
     */
    override fun createPageConfig(): ItemConfig {
        chatRoomVm.setActivity(activity)
        userChatVm.setActivity(activity)
        teacherChatVm.setActivity(activity)
        userChatVm.bindDefaultDialog(this)
        teacherChatVm.bindDefaultDialog(this)
        val itemAdapter = ItemAdapter().apply {
            // All binders are registered for the same IMItemBean class, so MessageBinderSelector
            // picks the binder for each item at bind time.
            register(IMItemBean::class)
                .to(
                    IMChatMessageTextBinder({
                        // Delete, resend and reply callbacks all act on the raw message. Reply
                        // also hands over the input field view.
                        chatRoomVm.deleteSuccessMsg(it.msgID)
                    }, {
                        // Puts the message text into the input box. If the text is null, the box
                        // keeps its content but is still clicked and focused.
                        inputMsg(it.textElem?.text)
                    }, {
                        chatRoomVm.replyMessage(it, viewBinding.vAEtInput)
                    }, { _, url, duration ->
                        chatRoomVm.playRecord(url.orEmpty(), duration)
                    }),
                    IMChatMessagePhotoBinder({
                        chatRoomVm.deleteSuccessMsg(it.msgID)
                    }, {
                        chatRoomVm.reSendMessage(it)
                    }, {
                        chatRoomVm.replyMessage(it, viewBinding.vAEtInput)
                    }),
                    IMChatMessageVideoBinder({ action, item ->
                        when (action) {
                            "delete" -> chatRoomVm.deleteSuccessMsg(item.message.msgID)
                            "resend" -> chatRoomVm.reSendMessage(item.message)
                            "reply" -> chatRoomVm.replyMessage(item.message, viewBinding.vAEtInput)
                        }
                    }),
                    IMChatMessageAudioBinder(),
                    IMChatMessageSystemBinder(),
                    IMChatMessageVoiceBinder({
                        chatRoomVm.deleteSuccessMsg(it.msgID)
                    }, {
                        chatRoomVm.replyMessage(it, viewBinding.vAEtInput)
                    }, { it, status ->
                        if (TRTCManager.isCalling()) {
                            showToastExt(R.string.im_calling_can_user_voice)
                        } else {
                            chatRoomVm.clickVoiceMessage(it, status)
                        }
                    }),
                    IMChatMessageRecordBinder { status, detailBean ->
                        chatRoomVm.dealRecordGo(status, detailBean)
                    },
                    IMChatMessageDoubleRecordBinder {
                        // The link opens only for non-user clients and a non-null id. The URL
                        // itself comes from an optional service and may be null.
                        if (null != it && !LoginManage.isUserClient()) {
                            SuperIntentManage.openUrl(
                                context,
                                ARouteServices.getARouteServiceForPower()?.getXZPDUrl(it)
                            )
                        }
                    },
                    IMChatMessageAgreeServiceBinder({
                        // Only the user client can accept a service change. The launcher is passed
                        // through and may still be null.
                        if (LoginManage.isUserClient()) {
                            userChatVm.changeTeacher(it, chatRoomVm.mToChatUserId, resultLauncher)
                        }
                    }),
                    IMChatMessageReportBinder(),
                    IMChatMessageWechatHelperBinder(),
                    IMChatMessageSuperCardBinder(),
                    IMChatMessageRecommendGiftBinder {
                        // A new action object is built for each click, so no state is kept between
                        // taps.
                        PayRecommendGiftAction(this@IMChatFragment, it).invoke()
                    },

                    IMChatMessageRecommendServiceBinder({
                        PayRecommendServiceAction(it, this@IMChatFragment).invoke()
                    })

                )
                .withKotlinClassLinker(MessageBinderSelector)
        }


        return ItemConfig(chatRoomVm).addBindingParam(
            BindingKeys.adapter, itemAdapter
        ).addBindingParam(BindingKeys.menuAdapter, IMMenuAdapter().apply {
            // Sends the adapter along with the position so handleMenuClick can look up the tapped
            // item itself.
            setAdapterItemOnClickListener { view, position ->
                handleMenuClick(this@apply, this@IMChatFragment, view, position)
            }
        })

    }

    /**
     * Auto-refresh calls the refresh listener set in initListener, which loads the chat history.
     */
    override fun onPageReady() {
        viewBinding.vSrlRefresh.autoRefresh()
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = super.defaultViewModelCreationExtras

    /**
     * configData reads the ID and REPORT_BEAN arguments written by getInstance. Only user clients
     * get the length cap; teacher input has no filter.
     */
    override fun initView() {
        chatRoomVm.configData(arguments, resultLauncher)
        if (LoginManage.isUserClient()) {
            chatRoomVm.liveIsUserClient.value = true
            viewBinding.vAEtInput.filters = arrayOf(InputFilter.LengthFilter(maxInputLength)) // 设置输入字符限制
        } else {
            chatRoomVm.liveIsUserClient.value = false
        }
        // Pull-down refresh stays on and load-more stays off, so history is fetched only through
        // the refresh gesture.
        viewBinding.vSrlRefresh.setEnableRefresh(true)
        viewBinding.vSrlRefresh.setEnableLoadMore(false)
        // The panel helper is built first, so listeners that call resetState or toKeyboardState
        // find it ready.
        initPanelHelper()
        initListener()

    }

    private fun initPanelHelper() {
        // The helper is built once per fragment instance. It is still attached to the list on
        // every call, so a recreated view gets it too.
        if (panelSwitchHelper == null) {
            panelSwitchHelper = PanelSwitchHelper.Builder(this)
                .addPanelChangeListener(object : OnPanelChangeListener {
                    // When the keyboard opens, the list jumps to the last message and voice mode
                    // is turned off so the text box shows.
                    override fun onKeyboard() {
                        scrollToChat()
                        chatRoomVm.liveIsShowVoice.value = false
                    }

                    override fun onNone() {
                        // Closing every panel also hides the keyboard.
                        hideKeyboardExt(viewBinding.vAEtInput)
                    }

                    override fun onPanel(panel: IPanelView?) {
                        scrollToChat()  //切换到面板的时候，要滚动到列表最后一项
                        hideKeyboardExt(viewBinding.vAEtInput)
                        chatRoomVm.liveIsShowVoice.value = false
                    }

                    override fun onPanelSizeChange(
                        panel: IPanelView?,
                        portrait: Boolean,
                        oldWidth: Int,
                        oldHeight: Int,
                        width: Int,
                        height: Int
                    ) {
                    }
                })
                .contentScrollOutsideEnable(false)
                .logTrack(LogUtil.Debug)
                .build()
        }
        // Attaching the helper lets the list take part in the panel and keyboard switching.
        viewBinding.vAutoRv.setPanelSwitchHelper(panelSwitchHelper)

        //##################################### 快捷入口点击  ##############################################
        val isUserClient = LoginManage.isUserClient()

        // The quick-menu list and the grid panel below both come from the view model for the
        // current role.
        val menuLiveData = if (isUserClient) {
            userChatVm.menuItemList
        } else {
            teacherChatVm.menuItemList
        }
        menuLiveData.observe(viewLifecycleOwner, Observer {
            viewBinding.menuList = it
        })
        // Each pager page is a List<List<IMMenuBean>>. The class cast is needed because a generic
        // class token cannot state its type arguments.
        val pagerGridMenuAdapter = ItemAdapter()
        @Suppress("UNCHECKED_CAST")
        pagerGridMenuAdapter.register(
            List::class.java as Class<List<List<IMMenuBean>>>,
            MenuGroupBinder(GridMenuClickAction(isUserClient, this))
        )
        // These views are looked up by id and may be missing from the layout, so both are
        // null-checked before the mediator is attached.
        val viewPager =
            viewBinding.root.findViewById<ViewPager2>(R.id.viewPager2)
        val tabLayout =
            viewBinding.root.findViewById<TabLayout>(R.id.tabLayout)
        viewPager?.adapter = pagerGridMenuAdapter
        if (viewPager != null && tabLayout != null) {
            // Tabs refresh with the adapter and scroll smoothly; configTab turns every tab into a
            // dot indicator.
            TabLayoutMediator(
                tabLayout,
                viewPager,
                true,
                true
            ) { tab, position ->
                configTab(tab, position)
            }.attach()
        }

        val panelListData =
            if (isUserClient) userChatVm.gridMenuItemList else teacherChatVm.gridMenuItemList

        // Observed with viewLifecycleOwner, so updates stop when the fragment's view is
        // destroyed.
        panelListData.observe(viewLifecycleOwner) {
            // Each emission replaces all pages and refreshes the whole pager.
            pagerGridMenuAdapter.items = it
            pagerGridMenuAdapter.notifyDataSetChanged()
        }

        //#################################################### 快捷入口点击END ####################################################
        teacherChatVm.loadSendSmsBtnEnable(chatRoomVm.mToChatUserId)
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun initListener() {
        // The refresh indicator stops once loading calls back; the callback's two result arguments
        // are ignored.
        viewBinding.vSrlRefresh.setOnRefreshListener { layout ->
            chatRoomVm.loadChatData(false) { _, _ ->
                layout.finishRefresh()
            }
        }
        viewBinding.vAEtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // For user clients the warning fires when the length reaches the cap. The filter stops
            // longer text, so it shows at exactly 150 characters. The expand-edit button shows at
            // 3 or more lines: 2 lines hides it, 3 shows it.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //用户输入
                if (LoginManage.isUserClient() && (viewBinding.vAEtInput.text?.length ?: 0) >= maxInputLength) {
                    showToastExt("\u6587\u5b57\u6d88\u606f\u4e0d\u80fd\u8d85\u8fc7" + maxInputLength + "\u5b57")
                }
                chatRoomVm.inputTextChange(viewBinding.vAEtInput.text?.toString())
                chatRoomVm.liveIsShowEditBtn.value =
                    viewBinding.vAEtInput.lineCount >= maxEditShowLv
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        // The view model asks for a single row to be refreshed or the list to be scrolled by
        // emitting a position.
        chatRoomVm.liveNotifyItemPosition.observe(viewLifecycleOwner) {
            viewBinding.vAutoRv.notifyItemPositionExt(it)
        }
        chatRoomVm.liveScrollPosition.observe(viewLifecycleOwner) {
            scrollToChat(it)
        }
        // If voice mode is on, clicking the input brings the text box back. Otherwise the open
        // keyboard or panel is reset before voice mode is shown.
        viewBinding.vAIvVoice.doubleClickExt {
            if (chatRoomVm.liveIsShowVoice.value == true) {
                viewBinding.vAEtInput.performClick()
                chatRoomVm.liveIsShowVoice.value = false
            } else {
                panelSwitchHelper?.resetState()
                chatRoomVm.liveIsShowVoice.value = true
            }
        }

        viewBinding.vAIvGift.doubleClickExt {
            (activity as? UserChatActivity)?.showGiftDialog()
        }

        // A null text is sent as an empty string; the view model decides whether to accept it.
        viewBinding.vATvSend.doubleClickExt {
            chatRoomVm.sendTextMessage((viewBinding.vAEtInput.text?.toString() ?: ""))
        }

        // Every accepted touch stops playback first. Status 1 selects the button and swaps its
        // label, status 3 restores both, and status 2 only forwards. All three pass the cancel
        // flag to dealRecord.
        viewBinding.vATvVoice.setOnTouchListener(VoiceTouchListener { status, _, isCancel ->
            if (chatRoomVm.isCanSendVoice(status)) {
                chatRoomVm.stopPlayer()
                when (status) {
                    1 -> {
                        viewBinding.vATvVoice.isSelected = true
                        viewBinding.vATvVoice.text =
                            getStringForResExt(R.string.service_songkaijieshu)
                        chatRoomVm.dealRecord(status, isCancel)
                    }

                    2 -> {
                        chatRoomVm.dealRecord(status, isCancel)

                    }

                    3 -> {
                        viewBinding.vATvVoice.isSelected = false
                        viewBinding.vATvVoice.text =
                            getStringForResExt(R.string.service_anzhushuohua)
                        chatRoomVm.dealRecord(status, isCancel)
                    }
                }

            }
        })

        // Sends only when a report bean is pending. The close button clears that bean.
        viewBinding.vATvReportSend.doubleClickExt {
            chatRoomVm.liveIMCustomReportBean.value?.let {
                chatRoomVm.sendReportCustomMessage(it)
            }
        }
        viewBinding.vAIvReportClose.doubleClickExt {
            chatRoomVm.liveIMCustomReportBean.value = null
        }
        // The listener is keyed by the target user id and this class name. A count change
        // refreshes the message count; user-message events are ignored.
        CanSendMessageManage.addCanSendMessageChangeListener(this,chatRoomVm.mToChatUserId,this@IMChatFragment::class.java.name,object :CanSendMessageManage.CanSendMessageListener{
            override fun onChange(bzCount:Int) {
                chatRoomVm.updateMsgCount()
            }

            override fun onUserMessage() {
            }

        })
        // The edit dialog gets the same cap as the input box for user clients, and null for
        // teachers.
        viewBinding.vAIvShowEdit.doubleClickExt {
            val maxLength = if (LoginManage.isUserClient()) maxInputLength else null
            chatRoomVm.showEditDialog(maxLength, viewBinding.vAEtInput.text?.toString())
        }
        viewBinding.vATvGuideLine.doubleClickExt {
            (activity as? UserChatActivity)?.showPayItem()
        }
        // The emitted value is not used. Each emission just moves the caret to the end of the text
        // already in the box.
        chatRoomVm.liveInputMsg.observe(viewLifecycleOwner) {
            viewBinding.vAEtInput.text?.toString()?.let {
                viewBinding.vAEtInput.setSelection(it.length)
            }
        }
        // Copies the view model's typing state into liveIsInput so code holding the fragment can
        // observe it.
        chatRoomVm.liveUserIsInput.observe(viewLifecycleOwner) {
            liveIsInput.value = it
        }
        // Listens for the big-mode setting broadcast while the view is alive.
        val filter = IntentFilter()
        filter.addAction("br_key_teacher_setting_big_mode")
        // Registered against the view's lifecycle, so each view pass has one receiver; the big-mode
        // flag defaults to false when the extra is missing.
        SuperBRManage.registerBRForLifecycle(context, viewLifecycleOwner, filter) { _, intent ->
            intent?.let {
                val value = it.getBooleanExtra("kv_key_setting_big_mode", false)
                chatRoomVm.onBigModeChange(value)
            }
        }

        // Setting the reply to null makes the observer below clear the preview.
        viewBinding.replyClose.doubleClickExt {
            // 关闭引用消息
            chatRoomVm.liveReplyMessage.value = null
        }
        // A null reply has no voice URL, so both voice views hide. For a voice reply with duration
        // 12 the label reads "12s", and a null duration reads "0s".
        chatRoomVm.liveReplyMessage.observe(viewLifecycleOwner) {
            viewBinding.replyView.text = IMUtilManager.getReplyMessage(it)
            if (it?.messageVoiceUrl.isNullOrEmpty()) {
                visibleOrGoneExt(viewBinding.replyVoiceView, false)
                visibleOrGoneExt(viewBinding.replyVoiceStrView, false)
            } else {
                // 音频消息，UI特殊处理
                visibleOrGoneExt(viewBinding.replyVoiceView, true)
                visibleOrGoneExt(viewBinding.replyVoiceStrView, true)
                viewBinding.replyVoiceStrView.text = "${it?.messageVoiceDuration ?: "0"}s"
            }
        }


    }

    /**
     * Does nothing once the view is unbound. A null message keeps the current text. Clicking the
     * box focuses it, and the caret moves to the end of any non-empty text.
     */
    fun inputMsg(message: String?) {
        if (!isViewBound()) {
            return
        }
        message?.let {
            viewBinding.vAEtInput.setText(it)
        }
        viewBinding.vAEtInput.performClick()
        with(viewBinding.vAEtInput) {
            if (!text.isNullOrEmpty()) {
                setSelection(text?.toString()?.length ?: 0)
            }
        }
    }

    /**
     * Mirrors chatRoomVm's typing state; it starts as false.
     */
    val liveIsInput = MutableLiveData(false)
    /**
     * Created in onCreate and passed to view-model calls that launch activities.
     */
    internal var resultLauncher: StartActivityLauncher? = null
    /**
     * One cap shared by the input filter, the overflow toast and the edit dialog.
     */
    private val maxInputLength = 150
    /**
     * Line count from which the expand-edit button is shown.
     */
    private val maxEditShowLv = 3

    /**
     * A negative position, including the default -1, means the last item; null means no scroll.
     * Item count is read after a 100 ms delay. With 10 items, -1 scrolls to index 9, while
     * position 5 with only 3 items does nothing.
     */
    fun scrollToChat(position: Int? = -1) {
        if (!isViewBound()) {
            return
        }
        if (null == position) return

        chatRoomVm.doUILaunch {
            delay(100)
            viewBinding.vAutoRv.adapter?.let {
                if (position < 0) {
                    if (it.itemCount > 0) {
                        viewBinding.vAutoRv.smoothScrollToPosition(it.itemCount - 1)
                    }
                } else {
                    if (it.itemCount > position) {
                        viewBinding.vAutoRv.smoothScrollToPosition(position)
                    }
                }
            }
        }
    }

    /**
     * Fetches a single record; only a non-null result is passed to SendRecordDetailAction.
     */
    fun sendRecordData() {
        if (!isViewBound()) {
            return
        }
        userChatVm.getBzSingleRecord(activity, resultLauncher) {
            it?.let(SendRecordDetailAction(this))
        }
    }

    /**
     * Forwards to chatRoomVm; the callback defaults to a no-op.
     */
    fun showGiftDialog(sendSuccessCallback: () -> Unit = {}) {
        if (!isViewBound()) {
            return
        }
        chatRoomVm.showGiftDialog(sendSuccessCallback)
    }
    /**
     * Runs only for user clients. It stops when sending is explicitly false or input is locked; a
     * null value for either does not stop it.
     */
    fun showRecommendQuestion() {
        if (!isViewBound()) {
            return
        }
        if (!LoginManage.isUserClient() || chatRoomVm.liveIsCanSendMessage.value == false) {
            // 咨询师 || 用户有权限拦截
            return
        }
        if (chatRoomVm.liveIsInputLock.value == true) {
            return

        }
        // Open panels are reset before the question list shows.
        panelSwitchHelper?.resetState()
        // The show flag and room title are ignored. An empty or null list leaves the panel
        // untouched.
        chatRoomVm.showRecommendQuestion { show, questionList, roomTitle ->
            if (!questionList.isNullOrEmpty()) {
                val recyclerView = viewBinding.root.findViewById<RecyclerView>(
                    R.id.question_recycler_view
                )
                // A new adapter is built on each call. Tapping a question fills the input and
                // switches to the keyboard.
                val askQuestionAdapter = IMAskQuestionAdapter()
                askQuestionAdapter.upData(questionList, false)
                recyclerView.adapter = askQuestionAdapter
                askQuestionAdapter.setAdapterItemOnClickListener { view, pos ->
                    askQuestionAdapter.list.getListItemExt(pos)?.let {
                        inputMsg(it)
                        panelSwitchHelper?.toKeyboardState(true)
                    }
                }
                // A click is simulated on questionBtn once the list is filled.
                viewBinding.questionBtn.performClick()
            }
        }
    }

    /**
     * Both launchers are built here, so they exist before view setup and later callbacks use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultLauncher = StartActivityLauncher(this)
        chatRoomVm.initPermissionsLauncher(ActivityResultRequester(this))
    }

    /**
     * Scrolls to the bottom if the last requested position was negative or a message came in while
     * in the background. The flag is cleared first so it fires once; a null position counts as 0.
     */
    override fun onResume() {
        super.onResume()


        if ((chatRoomVm.liveScrollPosition.value ?: 0) < 0 || chatRoomVm.mHasBackgroundMsg) {
            chatRoomVm.mHasBackgroundMsg = false
            chatRoomVm.scrollToPosition(-1, true)
        }

    }


    /**
     * Forwards the stop event so the view model can react to the screen leaving the foreground.
     */
    override fun onStop() {
        super.onStop()
        chatRoomVm.onStop()
    }

    override fun setupViewBinding(): ImFragmentChatBinding {
        return ImFragmentChatBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * Every tab is shown as a dot and cannot be clicked, so pages change only by swiping the
         * pager.
         */
        private fun configTab(tab: TabLayout.Tab, position: Int) {
            System.out.println("tab:" + tab.position)
            tab.setIcon(R.drawable.im_panle_pager_dot)
            tab.view.isClickable = false
        }



        /**
         * An index outside the list returns quietly. User clients get two record-result callbacks;
         * teachers get InputMessageAction for text to insert.
         */
        private fun handleMenuClick(
            menuAdapter: IMMenuAdapter,
            fragment: IMChatFragment,
            view: View,
            i: Int
        ) {
            val menuItem = menuAdapter.list.getOrNull(i) ?: return
            if (LoginManage.isUserClient()) {
                fragment.userChatVm.onMenuClick(
                    menuItem,
                    fragment.chatRoomVm.mToChatUserId,
                    fragment.activity,
                    fragment.resultLauncher,
                    { it?.let(SendRecordDetailAction(fragment)) },
                    { it?.let(SendMarriageRecordAction(fragment)) })
            } else {
                fragment.teacherChatVm.onMenuClick(
                    menuItem,
                    fragment.chatRoomVm.mToChatUserId,
                    fragment.activity,
                    fragment.resultLauncher,
                    InputMessageAction(fragment))
            }
        }


        /**
         * Stores the id and an optional report bean under the keys configData reads; either may be
         * null.
         */
        fun getInstance(id: String?, bean: IMChatReportBean? = null): IMChatFragment {
            return IMChatFragment().apply {
                arguments = Bundle().apply {
                    putString("ID", id)
                    putSerializable("REPORT_BEAN", bean)
                }
            }
        }
    }

    /**
     * Binds one menu item and sets its click again on every bind, so a recycled view calls the
     * item now bound to it.
     */
    class MenuItemBinder(
        val onItemClick: (IMMenuBean) -> Unit
    ) : BaseBindingAdapter2<IMMenuBean, MenuItemBinding>() {

        override fun onBindViewHolder(
            binding: MenuItemBinding?,
            item: IMMenuBean,
            holder: BaseViewHolder
        ) {
            binding?.setData(item)
            // A null binding makes the root null; this relies on doubleClickExt accepting a
            // nullable receiver.
            binding?.root.doubleClickExt {
                onItemClick.invoke(item)
            }
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): MenuItemBinding {
            return MenuItemBinding.inflate(LayoutInflater.from(context), parent, false)
        }
    }


    /**
     * Each pager page gets its own inner adapter, created once per inflated page rather than on
     * each bind. A bind only hands the page's rows to the layout's data variable.
     */
    class MenuGroupBinder(
        val onItemClick: (IMMenuBean) -> Unit
    ) : BaseBindingAdapter2<List<List<IMMenuBean>>, GridPagerBinding>() {

        override fun onBindViewHolder(
            binding: GridPagerBinding?,
            item: List<List<IMMenuBean>>,
            holder: BaseViewHolder
        ) {
            binding?.data = item
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): GridPagerBinding {
            return GridPagerBinding.inflate(LayoutInflater.from(context), parent, false).apply {
                adapter = ItemAdapter().apply {
                    // Item clicks on every page go to the single onItemClick given to this binder.
                    register(IMMenuBean::class.java, MenuItemBinder(onItemClick))
                }
            }
        }
    }
}
