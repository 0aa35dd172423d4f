/*
 * Shows the teacher-side conversation list. A ConversationVm feeds a multi-type adapter that has
 * two binders: one for the system-message entry and one for each chat conversation.
 * createPageConfig prepares the view model before the adapter is built, and onPageReady then
 * starts the first load. Each row's swipe menu is built from the current group filter and pin
 * state, and a tapped button's index is mapped back to the matching action. IM connection and
 * login LiveData, plus local broadcasts for category, big-mode and system-read changes, drive
 * reloads and the network banner.
 */
package oms.mmc.lib_im.fragment

import android.content.Context
import android.content.IntentFilter
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.multitype.BaseBindingAdapter2
import app.binding.ItemConfig
import app.databinding4.ConversationFragmentBinding
import app.databinding4.ItemConversationBinding
import app.databinding4.ItemSystemMessageConversationBinding
import app.login.MsgHandler
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import util.DensityUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.ServicePermissionManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.addStatusBarExt
import oms.mmc.fortunetelling.baselibrary.ext.appendColorText
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.ext.setMatchingColorText
import oms.mmc.fortunetelling.baselibrary.manage.EmojiSpanUtils
import oms.mmc.fortunetelling.baselibrary.manage.SuperBRManage
import oms.mmc.lib_im.IMConstants
import oms.mmc.lib_im.IMLoginManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.TIMManager
import oms.mmc.lib_im.activity.TeacherChatActivity
import oms.mmc.lib_im.activity.TeacherSystemMessageActivity
import oms.mmc.lib_im.bean.ConversationCategoryData
import oms.mmc.lib_im.bean.ConversationData
import oms.mmc.lib_im.bean.NewSystemMessage
import oms.mmc.lib_im.vm.ConversationVm
import oms.mmc.lib_im.vm.TeacherHomeVM
import oms.mmc.lib_im.status.ChatStatusInfo

/**
 * 老师端聊天列表
 */
class TeacherConversationFragment : BaseSuperFastFragment<ConversationFragmentBinding>() {

    /**
     * Shared with the host activity; it receives the system-message unread count from this list.
     */
    val teacherHomeVm by activityViewModels<TeacherHomeVM>()

    /**
     * Scoped to this fragment; it holds the list data, the group filter and the dialogs the swipe
     * actions open.
     */
    val conversationVm by viewModels<ConversationVm>()

    // Created lazily, but forced once the fragment reaches onCreate
    private val launcher: StartActivityLauncher by lazy {
        StartActivityLauncher(this)
    }.also { launcherLazy ->
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // The observer is added while the property initializes, during construction, so this
            // read creates the launcher during onCreate rather than at its first use in
            // createPageConfig.
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                launcherLazy.value
            }
        })
    }

    /**
     * Builds one swipe button 77dp wide; height -1 is MATCH_PARENT, so it fills the row's height.
     */
    private fun createSwipeButton(text: String, backgroundColor: Int): SwipeMenuItem {
        return SwipeMenuItem(context).apply {
            setText(text)
            width = DensityUtils.getDp(77)
            height = -1
            textSize = 15
            setTextColorResource(android.R.color.white)
            setBackgroundColorResource(backgroundColor)
        }
    }

    private fun setupSwipeMenu(recyclerView: SwipeRecyclerView) {
        // Runs for each row as it is laid out, so the labels reflect that row's current pin state
        // and the current group filter.
        recyclerView.setSwipeMenuCreator { _, rightMenu, adapterPosition ->
            buildSwipeMenu(this@TeacherConversationFragment, rightMenu, adapterPosition)
        }
        recyclerView.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            onSwipeMenuItemClick(
                recyclerView, this@TeacherConversationFragment, menuBridge, adapterPosition
            )
        }
    }

    /**
     * Always adds buttons in the order group, pin, delete; onSwipeMenuItemClick relies on this
     * order through indices 0, 1 and 2.
     */
    private fun buildSwipeMenu(
        fragment: TeacherConversationFragment, rightMenu: SwipeMenu, adapterPosition: Int
    ) {
        // If the position has no data, the menu is left empty.
        val itemData = fragment.conversationVm.getItemData(adapterPosition) ?: return
        val groupTypeOptionUIData = fragment.conversationVm.typeOptionData.value
        // In a system group the first button offers adding to a group; in any other group it
        // offers removal. A null filter counts as a non-system group.
        if (groupTypeOptionUIData != null && groupTypeOptionUIData.isSystemType) {
            rightMenu.addMenuItem(
                fragment.createSwipeButton(
                    "添加至\n分组", R.color.lj_service_color_528ef3
                )
            )
        } else {
            rightMenu.addMenuItem(
                fragment.createSwipeButton(
                    "从分组\n中移除", R.color.lj_service_color_528ef3
                )
            )
        }
        if (itemData.conversation.isPinned) {
            rightMenu.addMenuItem(
                fragment.createSwipeButton(
                    "取消置顶", R.color.lj_service_color_ffb901
                )
            )
        } else {
            rightMenu.addMenuItem(
                fragment.createSwipeButton(
                    "置顶", R.color.lj_service_color_ffb901
                )
            )
        }
        rightMenu.addMenuItem(
            fragment.createSwipeButton(
                "删除", R.color.lj_service_color_da493b
            )
        )
    }

    private fun onSwipeMenuItemClick(
        recyclerView: SwipeRecyclerView,
        fragment: TeacherConversationFragment,
        menuBridge: SwipeMenuBridge,
        adapterPosition: Int
    ) {
        // The menu is closed before the item lookup, so it closes even when the lookup fails.
        recyclerView.smoothCloseMenu()
        val itemData = fragment.conversationVm.getItemData(adapterPosition) ?: return
        // The index of the tapped button within the menu built by buildSwipeMenu.
        when (menuBridge.position) {
            0 -> {
                val groupTypeOptionUIData = fragment.conversationVm.typeOptionData.value
                // Re-reads the filter at click time with the same test as buildSwipeMenu, so the
                // action matches the label shown when the menu was built.
                if (groupTypeOptionUIData != null && groupTypeOptionUIData.isSystemType) {
                    fragment.conversationVm.showCategoryPicker(
                        fragment.viewBinding.root, itemData.conversation.userID
                    )
                } else {
                    fragment.conversationVm.showRemoveConversationDialog(
                        fragment.viewBinding.root, itemData.conversation.userID
                    )
                }
            }

            1 -> {
                // Inverts the pin state. For a pinned row top is false, which matches the unpin
                // label.
                val top = !itemData.conversation.isPinned
                fragment.conversationVm.dealTopConversationData(top, itemData.conversation)
            }

            2 -> {
                fragment.conversationVm.deleteConversation(itemData.conversation)
            }

            else -> {}
        }
    }

    /**
     * The view model gets its activity, default dialog, conversation listener and launcher before
     * the adapter and config are returned.
     */
    override fun createPageConfig(): ItemConfig {
        conversationVm.setActivity(activity)
        conversationVm.bindDefaultDialog(this)
        conversationVm.attachConversationListener()
        conversationVm.initParams(launcher)
        val adapter = ItemAdapter().apply {
            // Items are dispatched by class: NewSystemMessage rows use SystemMessageBinder, and
            // ConversationData rows use ConversationBinder.
            register(NewSystemMessage::class.java, SystemMessageBinder())
            register(ConversationData::class.java, ConversationBinder())
        }
        return ItemConfig(conversationVm, adapter)
    }

    override fun onPageReady() {
        conversationVm.loadSmsEnable()
        conversationVm.loadConversationData(true, false)
    }

    override fun initView() {
        viewBinding.titleLayout.addStatusBarExt()
        // Any change in connection state refreshes the network banner.
        TIMManager.IM_STATUS.observe(this) {
            refreshNetworkStatus()
        }
        TIMManager.IM_LOGIN_STATUS.observe(this) {
            refreshNetworkStatus()
            // Every change to the logged-in state reloads the list, which also covers re-login
            // after a disconnect.
            if (it == V2TIMManager.V2TIM_STATUS_LOGINED) {
                conversationVm.loadConversationData(true, false)
            }
        }
        viewBinding.blockNotification.doubleClickExt {
            ServicePermissionManage.openNotificationSettings(it.context)
        }
        // A tap on the banner sends the user to app login if needed. Otherwise it retries IM
        // auto-login when the connection is DISCONNECT or the login status is 3, the status that
        // refreshNetworkStatus shows with the logout tip. In every other case it does nothing.
        viewBinding.blockNetworkError.doubleClickExt {
            if (!LoginManage.isLogin()) {
                MsgHandler.msgHandler.msgClick?.goLogin(it.context)
                return@doubleClickExt
            }
            if (TIMManager.IM_STATUS.value == IMConstants.IMConnectState.DISCONNECT) {
                IMLoginManager.autoLogin()
                return@doubleClickExt
            }
            val value = TIMManager.IM_LOGIN_STATUS.value
            if (value == 3) {
                IMLoginManager.autoLogin()
                return@doubleClickExt
            }
        }
        conversationVm.popUnReadNum.observe(this) {
            // The count is treated as non-null, and the banner shows only when it is positive. For
            // example, with 5 the format string is filled with 5, the "5" is highlighted, and the
            // look label is appended in the same color.
            viewBinding.tvPop.isVisible = it!! > 0
            val popText = getString(R.string.teacher_conversation_pop)
            val highlightColor = getColorForResExt(R.color.lj_service_color_e7b474)
            viewBinding.tvPop.setMatchingColorText(
                String.format(popText, it),
                it.toString(),
                highlightColor
            )
            viewBinding.tvPop.appendColorText(
                "  ${getString(R.string.teacher_conversation_look)}",
                highlightColor
            )
        }
        conversationVm.systemUnreadCount.observe(this) {
            // Forwards the unread count so the host activity can update its own indicator.
            teacherHomeVm.onSystemMessageUnReadCountChange(it!!)
        }
        // Both category actions go to a single handler, which branches on intent.action. A null
        // intent or a missing category extra is ignored.
        SuperBRManage.registerBRForLifecycle(
            context, this, IntentFilter().apply {
                addAction("br_key_teacher_conversation_category_del")
                addAction("br_key_teacher_conversation_category_change")
            }) { context, intent ->
            intent ?: return@registerBRForLifecycle
            val category = intent.getParcelableExtra<ConversationCategoryData?>(
                "extra_key_data"
            ) ?: return@registerBRForLifecycle
            conversationVm.onConversationCategoryChange(intent.action, category)
        }
        SuperBRManage.registerBRForLifecycle(
            context, this, IntentFilter().apply {
                addAction("br_key_teacher_setting_big_mode")
            }) { context, intent ->
            intent ?: return@registerBRForLifecycle
            // When the extra is absent, normal size (false) is assumed.
            val isBig = intent.getBooleanExtra("kv_key_setting_big_mode", false)
            conversationVm.onBigModeChange(isBig)
        }
        SuperBRManage.registerBRForLifecycle(
            context, this, IntentFilter().apply {
                // Only the action matters here; the intent carries nothing this handler reads.
                addAction("br_key_teacher_system_message_read")
            }) { context, intent ->
            conversationVm.onSystemMessageRead()
        }
    }

    /**
     * The banner is hidden only when IM_STATUS is SUCCESS and the SDK login status is LOGINED. For
     * example, SUCCESS with LOGINING shows the logining tip. A state with no matching branch
     * leaves the banner visible with null text.
     */
    fun refreshNetworkStatus() {
        if (TIMManager.IM_STATUS.value == IMConstants.IMConnectState.SUCCESS && V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            viewBinding.blockNetworkError.isVisible = false
            return
        }
        viewBinding.blockNetworkError.isVisible = true
        viewBinding.blockNetworkError.text = when (TIMManager.IM_STATUS.value) {
            IMConstants.IMConnectState.CONNECTING -> getString(R.string.teacher_conversation_connecting_tips)
            IMConstants.IMConnectState.DISCONNECT -> getString(R.string.teacher_conversation_disconnect_tips)
            IMConstants.IMConnectState.SUCCESS -> {
                when (V2TIMManager.getInstance().loginStatus) {
                    V2TIMManager.V2TIM_STATUS_LOGINING -> getString(R.string.teacher_conversation_logining_tips)
                    V2TIMManager.V2TIM_STATUS_LOGINED -> null
                    3 -> getString(R.string.teacher_conversation_logout_tips)
                    else -> null
                }
            }

            else -> null
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the notification settings opened by
        // blockNotification updates the permission state.
        conversationVm.refreshNotificationEnable(requireContext())
    }

    override fun setupViewBinding(): ConversationFragmentBinding {
        return ConversationFragmentBinding.inflate(layoutInflater).apply {
            // The swipe creator and click listener are attached at inflation, before
            // createPageConfig builds the adapter.
            setupSwipeMenu(swipeRecyclerView)
        }
    }

    /**
     * Binds the single system-message entry; a tap opens the system message screen.
     */
    class SystemMessageBinder : BaseBindingAdapter2<NewSystemMessage, ItemSystemMessageConversationBinding>() {

        override fun setupViewBinding(
            context: Context, parent: ViewGroup
        ) = ItemSystemMessageConversationBinding.inflate(parent.layoutInflater, parent, false)

        override fun onBindViewHolder(
            binding: ItemSystemMessageConversationBinding?,
            item: NewSystemMessage, holder: BaseViewHolder
        ) {
            // A null binding leaves the holder unbound.
            binding ?: return
            binding.data = item
            binding.root.doubleClickExt {
                val intent = it.context.createIntent(TeacherSystemMessageActivity::class.java)
                it.context.startActivity(intent)
            }
        }

    }

    /**
     * Binds one chat conversation per row; a tap opens the chat with that conversation's user.
     */
    class ConversationBinder : BaseBindingAdapter2<ConversationData, ItemConversationBinding>() {

        override fun setupViewBinding(
            context: Context, parent: ViewGroup
        ) = ItemConversationBinding.inflate(parent.layoutInflater, parent, false)

        override fun onBindViewHolder(
            binding: ItemConversationBinding?,
            item: ConversationData,
            holder: BaseViewHolder
        ) {
            binding ?: return
            binding.setData(item)
            // The display name goes through EmojiSpanUtils before binding.
            binding.setName(EmojiSpanUtils.supportUnicodeStr(item.conversation.showName))
            binding.setUserStatus(TIMManager.parseUserState(item.userStatus).let {
                // Only Online and Offline are passed to the layout; every other parsed state is
                // bound as null.
                if (it == ChatStatusInfo.Online || it == ChatStatusInfo.Offline) {
                    it
                } else {
                    null
                }
            })
            binding.root.doubleClickExt {
                TeacherChatActivity.startUi(it.context, item.conversation.userID)
            }
        }

    }
}
