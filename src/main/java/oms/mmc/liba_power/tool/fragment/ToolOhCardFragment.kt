/*
 * Runs a card-drawing tool page that hands every user action and result to ToolOhCardVM. initView
 * starts the idle animation and wires the start, change and nine choice views to the view model.
 * It also observes two values: the check result fills three result images, and the step plays a
 * result animation when it reaches 2. When that animation completes, the step moves to 3 and a
 * refresh is requested. Login and VIP broadcasts also request a refresh, and the lazy refresh
 * reloads data only once the step is 3.
 */
package oms.mmc.liba_power.tool.fragment

import androidx.fragment.app.viewModels
import oms.mmc.liba_power.BR
import app.multitype.ItemAdapter
import app.binding.ItemConfig
import app.databinding2.ToolFragmentOhCardBinding
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperSVGAManage
import oms.mmc.liba_power.tool.adapter.OhCardBinder
import oms.mmc.liba_power.tool.adapter.ToolAgainTestBinder
import oms.mmc.liba_power.tool.adapter.ToolOhCard2Binder
import oms.mmc.liba_power.tool.vm.ToolOhCardVM

class ToolOhCardFragment : BaseSuperFastFragment<ToolFragmentOhCardBinding>() {

    override fun setupViewBinding() = ToolFragmentOhCardBinding.inflate(layoutInflater)

    private val viewModel by viewModels<ToolOhCardVM>()

    override fun initView() {
        viewModel.run {
            // The rotation starts on the centre start view as soon as the view is set up, before
            // any click.
            doRotationAnim(viewBinding.cardCenterStartView)

            // The start button passes the whole binding, so the view model drives the result
            // animation across all views itself.
            viewBinding.startCardBtn.doubleClickExt { doChangeResultAnim(viewBinding) }

            viewBinding.changeCardBtn.doubleClickExt {
                // While isPlayingAnim is true, a click is dropped, so a second card animation
                // cannot start over one already running.
                if (isPlayingAnim) {
                    return@doubleClickExt
                }
                showCardDataAnim(true, true, false, viewBinding)
            }

            // Each choice view passes its own number minus one, so chooseImg1View sends 0 and
            // chooseImg9View sends 8.
            viewBinding.chooseImg1View.doubleClickExt { clickCardView(it, viewBinding, 0) }
            viewBinding.chooseImg2View.doubleClickExt { clickCardView(it, viewBinding, 1) }
            viewBinding.chooseImg3View.doubleClickExt { clickCardView(it, viewBinding, 2) }
            viewBinding.chooseImg4View.doubleClickExt { clickCardView(it, viewBinding, 3) }
            viewBinding.chooseImg5View.doubleClickExt { clickCardView(it, viewBinding, 4) }
            viewBinding.chooseImg6View.doubleClickExt { clickCardView(it, viewBinding, 5) }
            viewBinding.chooseImg7View.doubleClickExt { clickCardView(it, viewBinding, 6) }
            viewBinding.chooseImg8View.doubleClickExt { clickCardView(it, viewBinding, 7) }
            viewBinding.chooseImg9View.doubleClickExt { clickCardView(it, viewBinding, 8) }

            liveCheckResult.observe(this@ToolOhCardFragment) {
                // Each of the three result slots first tries a bitmap found by card id and falls
                // back to loading that card's image only when none is found. A null result makes
                // both id and image null.
                findBitmapByCardId(it?.oh_card_dxkj?.id)?.let { viewBinding.checkImg1View.setImageBitmap(it) } ?: run {
                    SuperImageManage.loadImg(it?.oh_card_dxkj?.image, viewBinding.checkImg1View)
                }

                findBitmapByCardId(it?.oh_card_ndsh?.id)?.let { viewBinding.checkImg2View.setImageBitmap(it) } ?: run {
                    SuperImageManage.loadImg(it?.oh_card_ndsh?.image, viewBinding.checkImg2View)
                }

                findBitmapByCardId(it?.oh_card_jjbf?.id)?.let { viewBinding.checkImg3View.setImageBitmap(it) } ?: run {
                    SuperImageManage.loadImg(it?.oh_card_jjbf?.image, viewBinding.checkImg3View)
                }
            }

            liveStep.observe(this@ToolOhCardFragment) {
                // Only step 2 plays the result animation; any other step value does nothing in
                // this observer.
                if (it == 2) {
                    SuperSVGAManage(context).play("oh_result.svga", viewBinding.svgaResultView, object :
                        SuperSVGAManage.SvgaPlayCallback {
                        override fun onStart() {

                        }

                        override fun onError() {

                        }

                        // Completion sets step 3 and requests a refresh. onError does neither, so
                        // an animation error leaves the step at 2.
                        override fun onComplete() {
                            liveStep.value = 3
                            dispatchLazyRefresh()
                        }

                    })
                }
            }
        }

        // The receiver is tied to viewLifecycleOwner. A login broadcast is passed to LoginManage
        // and refreshes only when its callback reports 1 or 2. Both VIP actions refresh
        // unconditionally.
        LJUserManage.registerBRWithChangeRecord(
            context, viewLifecycleOwner,
            { context, intent, _ ->
                if ("mmc.talvavan.login.action" == intent?.action) {
                    LoginManage.dealLoginBR(context, intent) {
                        if (it == 1 || it == 2) {
                            dispatchLazyRefresh()
                        }
                    }
                } else {
                    dispatchLazyRefresh()
                }
            },
            arrayListOf(
                "lj_action_vip_status_change",
                "lj_action_vip_sale_card_status_change",
                "mmc.talvavan.login.action"
            )
        )
    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }

    override fun dealLazyShowRefreshData() {
        // The step is updated first so the check below reads the current value rather than a stale
        // one.
        viewModel.updateCurStep()
        if (viewModel.liveStep.value == 3) {
            viewModel.loadData(true, false)
        }
    }

    override fun createPageConfig(): ItemConfig? {
        // The activity and dialog are bound to the view model before it is wrapped in ItemConfig.
        viewModel.setActivity(activity)
        viewModel.bindDefaultDialog(this)
        return ItemConfig(viewModel)
            .addBindingParam(
                BR.rAdapter,
                ItemAdapter().apply {
                    register(ServiceToolAskBinder.ServiceToolAskItem::class.java, ServiceToolAskBinder())
                    register(ServiceToolVipBinder.ServiceToolVipItem::class.java, ServiceToolVipBinder())
                    // The two OhCardItem classes are different types nested in different binders.
                    // Only the second binder, plus the again-test binder, forwards clicks, to
                    // goToPay and againChoose respectively.
                    register(OhCardBinder.OhCardItem::class.java, OhCardBinder())
                    register(
                        ToolOhCard2Binder.OhCardItem::class.java,
                        ToolOhCard2Binder(
                            clickAction = {
                                viewModel.goToPay()
                            }
                        )
                    )
                    register(
                        ToolAgainTestBinder.AgainTestItem::class.java,
                        ToolAgainTestBinder(
                            clickAction = {
                                viewModel.againChoose()
                            }
                        )
                    )
                }
            )
    }
}
