/*
 * Drives a card-picking flow whose stage lives in the view model's liveCurStep: 1 shows the pick
 * screen, 2 reveals the chosen card and its button, 3 swaps the guide for the result list, and any
 * other value resets to the start layout. The start button and the card-click observer move the
 * stage forward, while the list's retest item sets it back to 0. Lazy refresh re-reads the stage
 * and reloads data only on the result page. VIP and login broadcasts trigger that same refresh.
 */
package oms.mmc.liba_power.tool.fragment

import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding2.ToolRainbowCardBinding
import oms.mmc.liba_power.BR as ActivityStack
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrUnVisibleExt
import oms.mmc.liba_power.tool.adapter.ToolAgainTestBinder
import oms.mmc.liba_power.tool.adapter.ToolRainbowCardBinder
import oms.mmc.liba_power.tool.adapter.ToolRainbowCardListBinder
import oms.mmc.liba_power.tool.vm.ToolRainbowCardVM

class ToolRainbowCardFragment : BaseSuperFastFragment<ToolRainbowCardBinding>() {

    override fun setupViewBinding() = ToolRainbowCardBinding.inflate(layoutInflater)

    /**
     * viewModels scopes the view model to this fragment, so its LiveData outlives configuration
     * changes.
     */
    val viewModel by viewModels<ToolRainbowCardVM>()

    override fun createPageConfig(): ItemConfig {
        // The activity and default dialog are handed to the view model before the adapter config
        // is returned; activity may be null if the fragment is not attached yet.
        viewModel.apply {
            activity = this@ToolRainbowCardFragment.activity
            bindDefaultDialog(this@ToolRainbowCardFragment)
        }
        // The adapter is passed as the rAdapter binding variable, and each register pairs an item
        // class with the binder that draws it.
        return ItemConfig(viewModel).addBindingParam(
            ActivityStack.rAdapter,
            ItemAdapter().apply {
                register(ServiceToolAskBinder.ServiceToolAskItem::class.java, ServiceToolAskBinder())
                register(ServiceToolVipBinder.ServiceToolVipItem::class.java, ServiceToolVipBinder())
                register(ToolRainbowCardBinder.RainbowCardItem::class.java, ToolRainbowCardBinder())
                register(ToolAgainTestBinder.AgainTestItem::class.java, ToolAgainTestBinder {
                    // Setting 0 sends the step observer into its reset branch.
                    viewModel.liveCurStep.value = 0
                })
                register(ToolRainbowCardListBinder.RainbowCardListItem::class.java, ToolRainbowCardListBinder {
                    viewModel.goToPay()
                })
            })
    }


    /**
     * updateCurStep runs first so the check below sees the current stage; loadData(true, false)
     * runs only when that stage is 3.
     */
    override fun dealLazyShowRefreshData() {
        // 如果是结果页，重新加载数据
        viewModel.updateCurStep()
        if (viewModel.liveCurStep.value == 3) {
            viewModel.loadData(true, false)
        }
    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }

    override fun initView() {
        // 旋转动画
        viewModel.doRotationAnim(viewBinding.cardCenterStartView)
        viewModel.doRotationAnim(viewBinding.cardCenterEndView)

        // 操作步骤
        viewModel.liveCurStep.observe(this) {
            // A null step is ignored.
            it?.let { step ->
                when (step) {
                    // 选择卡牌，显示选择卡牌界面
                    1 -> {
                        viewBinding.guideLayout.visibleOrGoneExt(true)
                        viewBinding.loadView.visibleOrGoneExt(false)
                        // The animations are chained: the end layout is prepared and animated only
                        // after guideLayoutStart's animation ends.
                        viewModel.doShowAnim(
                            viewBinding.guideLayoutStart,
                            false,
                            true
                        ) {
                            // The card and button are set with visibleOrUnVisibleExt rather than
                            // visibleOrGoneExt, and stage 2 animates them in later.
                            viewBinding.endCardTitleView.visibleOrUnVisibleExt(true)
                            viewBinding.endCardView.visibleOrUnVisibleExt(false)
                            viewBinding.endCardBtn.visibleOrUnVisibleExt(false)
                            viewModel.doShowAnim(viewBinding.guideLayoutEnd, true, true) { }
                        }
                    }

                    // 选择卡牌的动画结束后
                    2 -> {
                        viewModel.doShowAnim(viewBinding.endCardTitleView, false, false)
                        viewModel.doShowAnim(viewBinding.endCardView, true, false)
                        viewModel.doShowAnim(viewBinding.endCardBtn, true, false)
                    }


                    // 结果页
                    3 -> {
                        // The result stage hides the whole guide and shows the list view.
                        viewBinding.guideLayout.visibleOrGoneExt(false)
                        viewBinding.loadView.visibleOrGoneExt(true)
                    }

                    // 还原成起始页
                    else -> {
                        // The picked card's translation is zeroed before liveCardClickView is
                        // cleared. Clearing it fires that observer with null, which its null check
                        // ignores.
                        viewModel.liveCardClickView.value?.let { clickView ->
                            clickView.translationX = 0f
                            clickView.translationY = 0f
                        }

                        viewModel.liveCardClickView.value = null
                        viewBinding.guideLayout.visibleOrGoneExt(true)
                        viewBinding.guideLayoutStart.visibleOrGoneExt(true)
                        viewBinding.guideLayoutEnd.visibleOrGoneExt(false)
                        viewBinding.loadView.visibleOrGoneExt(false)
                    }
                }
            }
        }

        // 点击开始按钮
        viewBinding.startCardBtn.doubleClickExt {
            viewModel.liveCurStep.value = 1
        }
        // The report is opened only from the button revealed in stage 2.
        viewBinding.endCardBtn.doubleClickExt {
            viewModel.seeReport()
        }

        // 点击选择卡牌
        viewModel.liveCardClickView.observe(this) { clickView ->
            // 如果点击了卡牌
            clickView?.let {
                // Each non-null card click animates the card toward cardCenterTagView and sets
                // stage 2 when the animation finishes.
                viewModel.doChooseCardAnim(clickView, viewBinding.cardCenterTagView) {
                    // 完成
                    viewModel.liveCurStep.value = 2
                }
            }
        }

        // 更新用户Vip信息
        LJUserManage.registerBRWithChangeRecord(
            context, viewLifecycleOwner, { brContext, intent, _ ->
                if ("mmc.talvavan.login.action" == intent?.action) {
                    // Login broadcasts go through dealLoginBR and refresh only on results 1 or 2.
                    // The other registered actions, the two VIP status changes, refresh directly.
                    LoginManage.dealLoginBR(brContext, intent) {
                        // 登录广播结果为1或2时重新获取数据
                        if (it == 1) {
                            dispatchLazyRefresh()
                        } else if (it == 2) {
                            dispatchLazyRefresh()
                        }
                    }
                } else {
                    dispatchLazyRefresh()
                }
            }, arrayListOf("lj_action_vip_status_change", "lj_action_vip_sale_card_status_change", "mmc.talvavan.login.action")
        )
    }


}
