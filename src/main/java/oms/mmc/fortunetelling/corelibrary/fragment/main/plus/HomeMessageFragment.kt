package oms.mmc.fortunetelling.corelibrary.fragment.main.plus

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding5.HomeMessageFragmentBinding
import app.databinding5.InformationMessageBinding3
import app.login.MsgHandler
import app.multitype.ItemAdapter
import binding2.BR as ItemBindingKeys
import com.tencent.imsdk.v2.V2TIMConversation
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import util.DensityUtils
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.centerservice.manage.ServiceMessageManage
import oms.mmc.centerservice.manage.StyleManage
import oms.mmc.centerservice.util.SupportWebLauncher
import oms.mmc.centerservice.widget.binder.ServiceBinderLoadingNormalBinding
import oms.mmc.centerservice.widget.binder.TitleItemBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.goneExt
import oms.mmc.fortunetelling.baselibrary.ext.notifyItemPositionExt
import oms.mmc.fortunetelling.baselibrary.ext.setMarginLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.activity.InformationMessageActivity
import oms.mmc.fortunetelling.corelibrary.activity.UserSystemMessageActivity
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.message.HomeMessageBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.message.HomeMessageNormalBinder
import oms.mmc.fortunetelling.corelibrary.binder.InformationMessageBinder
import oms.mmc.fortunetelling.corelibrary.vm.HomeMessageVM
import oms.mmc.lib_im.TIMManager
import oms.mmc.lib_im.bean.SystemMessage
import oms.mmc.lib_im.binder.IMMessageConversationBinder

class HomeMessageFragment : BaseSuperFastFragment<HomeMessageFragmentBinding>() {
    val viewModel by viewModels<HomeMessageVM>()

    companion object {
        fun getInstance(title: String? = null, bgColor: Int? = null): HomeMessageFragment {
            val fragment = HomeMessageFragment()
            fragment.arguments = getInstanceBundle(title, bgColor)
            return fragment
        }

        fun getInstanceBundle(title: String? = null, bgColor: Int? = null): Bundle {
            val bundle = Bundle()
            bundle.putString("extra_key_title", title)
            // Only put when non-null, so initView can tell an absent color by the missing key.
            bgColor?.let { bundle.putInt("extra_key_color", bgColor) }
            return bundle
        }
    }

    override fun setupViewBinding(): HomeMessageFragmentBinding {
        val mViewBinding = HomeMessageFragmentBinding.inflate(layoutInflater)
        mViewBinding.vRvMessage.setSwipeMenuCreator { leftMenu, rightMenu, viewType ->
            buildSwipeMenu(leftMenu, rightMenu, viewType)
        }
        mViewBinding.vRvMessage.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            onMenuItemClick(mViewBinding.vRvMessage, menuBridge, adapterPosition)
        }
        return mViewBinding
    }

    override fun initView() {
        // 只有传入颜色时才设置背景色
        val bg = arguments?.takeIf { it.containsKey("extra_key_color") }?.getInt("extra_key_color")
        // Without a color, the default top background style is applied instead of a flat
        // background.
        bg?.let { viewBinding.root.setBackgroundColor(it) } ?: StyleManage.styleForHomeTopBg(activity, viewBinding.topImgView)

        val title = arguments?.getString("extra_key_title")
        if (title.isNullOrEmpty()) {
            viewBinding.vBaseTopView.goneExt()
        } else {
            viewBinding.vBaseTopView.visibleExt()
        }
        viewBinding.vSRLRefresh.setEnableRefresh(true)
        viewBinding.vSRLRefresh.setEnableLoadMore(true)
        viewBinding.vSRLRefresh.setOnRefreshListener { refreshData(true) }
        viewBinding.vSRLRefresh.setOnLoadMoreListener { refreshData(false) }
        // 开始加载数据
        viewModel.initMessage()
        // 监听IM登陆状态
        TIMManager.IM_LOGIN_STATUS.observe(this) {
            // Messages are reloaded only when the IM login status becomes 1; other values and null
            // are ignored.
            it?.takeIf { it == 1 }?.let { viewModel.initMessage() }
        }
        TIMManager.IM_LOGIN_STATUS
        // 监听登录广播,当其他页面登录/退出后 需要刷新当前页-展示新的用户状态
        SuperIntentManage.registerBRForLifecycleOwner(context, this, IntentFilter().apply { addAction("mmc.talvavan.login.action") }) { context, intent ->
            LoginManage.dealLoginBR(context, intent) {
                // Both login-broadcast results 1 and 2 trigger the same lazy refresh so the page
                // reflects the new user state.
                when (it) {
                    1 -> {
                        dispatchLazyRefresh()
                    }
                    2 -> {
                        dispatchLazyRefresh()
                    }
                }
            }
        }
        // 客服小红点
        ServiceMessageManage.addAllUnReadMessageListener(this) {
            (viewModel.liveItemList.value as? List<*>)?.forEachIndexed { index, any ->
                (any as? HomeMessageNormalBinder.Item?)?.let {
                    // Every HomeMessageNormalBinder row receives the same system unread total,
                    // then only that row is redrawn.
                    it.unReadCount = ServiceMessageManage.systemUnReadMessageCount
                    viewBinding.vRvMessage.notifyItemPositionExt(index)
                }
            }
        }
        // The view model publishes changed positions, so only those rows are redrawn instead of
        // the whole list.
        viewModel.liveNotifyIndexList.observe(this) {
            it?.forEach {
                viewBinding.vRvMessage.notifyItemPositionExt(it)
            }
        }
    }

    override fun createPageConfig(): ItemConfig {
        // The activity is handed over before the adapter is built, since binder callbacks below
        // act through the view model.
        viewModel.setActivity(activity)
        val adapter = ItemAdapter().apply {
            register(TitleItemBinder.TitleItem::class.java, TitleItemBinder())
            register(ServiceBinderLoadingNormalBinding.LoadingItem::class.java, ServiceBinderLoadingNormalBinding({
                dispatchLazyRefresh()
            }, {
                dispatchLazyRefresh()
            }, {
                MsgHandler.getMsgHandler().msgClick?.goLogin(context)
            }))
            register(HomeMessageBinder.MessageItem::class.java, HomeMessageBinder { position, _ ->
                when (position) {
                    0 -> ARouteServices.aRouteServiceForPower?.goAskOrderActivity(context, "2")
                    1 -> ARouteServices.aRouteServiceForPower?.goAskOrderActivity(context, "0")
                    2 -> SupportWebLauncher.goQiYuWeb(context)
                    3 -> InformationMessageActivity.startUI(requireContext())
                }
            })
            register(SystemMessage::class.java, InformationMessageMarginBinder())
            register(HomeMessageNormalBinder.Item::class.java, HomeMessageNormalBinder { _, item ->
                startActivity(Intent(activity, UserSystemMessageActivity::class.java))
            })
            register(V2TIMConversation::class.java, IMMessageConversationBinder { item, itemResData, clickType ->
                when (clickType) {
                    1 -> ARouteServices.aRouteServiceForIM?.goToUserChat(context, itemResData.userID)
                    2 -> {
                        viewModel.dealTopConversationData(true, itemResData)
                    }
                    3 -> {
                        viewModel.dealTopConversationData(false, itemResData)
                    }
                    4 -> {
                        viewModel.deleteConversation(itemResData)
                    }
                }
            })
        }
        return ItemConfig(viewModel).addBindingParam(ItemBindingKeys.mAdapter, adapter)
    }

    override fun dealLazyShowRefreshData() {
        // Starts the refresh animation after 200 ms, which fires the refresh listener and loads
        // the first page.
        viewBinding.vSRLRefresh.autoRefresh(200)
    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }

    private fun refreshData(isRefresh: Boolean) {
        // isRefresh true reloads from the start, false appends the next page; the returned size
        // drives the refresh and load-more footer state.
        viewModel.requestData(isRefresh) { dataSize, errorMsg ->
            RefreshStateHelper.dealRefreshStatus(viewBinding.vSRLRefresh, dataSize)
            errorMsg.showToastExt()
        }
    }

    /**
     * 绘制滑动菜单
     */
    private fun buildSwipeMenu(leftMenu: SwipeMenu?, rightMenu: SwipeMenu, viewType: Int) {
        // The swipe creator receives a view type, yet it is used here as an index into the item
        // list; menus are only built when that entry is a V2TIMConversation, so other rows get no
        // swipe menu.
        val itemData = viewModel.getItemListData(viewType) ?: return
        if (itemData !is V2TIMConversation) return
        // The first button's label depends on the current pinned state; the delete button is
        // always second.
        if (itemData.isPinned) {
            // 取消置顶
            rightMenu.addMenuItem(createMenuButton("取消\n置顶", R.color.lj_service_color_d98f34))
        } else {
            // 置顶
            rightMenu.addMenuItem(createMenuButton("置顶", R.color.lj_service_color_d98f34))
        }
        rightMenu.addMenuItem(createMenuButton("删除", R.color.lj_service_color_da493b))
    }

    private fun onMenuItemClick(swipeRecyclerView: SwipeRecyclerView, menuBridge: SwipeMenuBridge, adapterPosition: Int) {
        // Returns early on a missing item or a non-conversation row, leaving the menu open.
        val itemData = viewModel.getItemListData(adapterPosition) ?: return
        if (itemData !is V2TIMConversation) return
        // Menu positions follow the order built in buildSwipeMenu: 0 is the pin or unpin button, 1
        // is delete.
        when (menuBridge.position) {
            0 -> {
                // Toggles against the current pinned state, so one button serves both "置顶" and
                // "取消置顶".
                viewModel.dealTopConversationData(!itemData.isPinned, itemData)
            }
            1 -> {
                viewModel.deleteConversation(itemData)
            }
        }
        // The menu is closed even when neither action ran, so a stale open menu never stays on a
        // row whose data changed.
        swipeRecyclerView.smoothCloseMenu()
    }

    /**
     * 滑动菜单中的item按钮
     */
    private fun createMenuButton(title: String, colorId: Int): SwipeMenuItem {
        return SwipeMenuItem(context).apply {
            setText(title)
            // Each button is 73 dp wide and fills the row height.
            setWidth(DensityUtils.getDp(73))
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            setTextSize(14)
            setTextColorResource(android.R.color.white)
            setBackgroundColorResource(colorId)
        }
    }

    class InformationMessageMarginBinder : InformationMessageBinder() {
        override fun setupViewBinding(context: Context, parent: ViewGroup): InformationMessageBinding3 {
            return super.setupViewBinding(context, parent).apply {
                // Adds 12 dp side and 5 dp vertical margins and clears the background tint so
                // system messages display as separated cards on this page.
                this.root.setMarginLayoutParamsExt(12f, 5f, 12f, 5f)
                this.root.backgroundTintList = null
            }
        }
    }
}
