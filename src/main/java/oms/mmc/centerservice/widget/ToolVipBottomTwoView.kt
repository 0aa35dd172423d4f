/*
 * Shows the bottom membership bar in one of three states: an example-record panel, a member panel,
 * or a panel inviting non-members to join. The binding is inflated in a property initializer, so
 * it exists before the constructor body calls refreshData. While attached, the view listens for
 * broadcasts about VIP status, sale-card status and marriage-record changes, and reruns
 * refreshData on each, so the panel follows those states without outside calls.
 */
package oms.mmc.centerservice.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import binding.VipBottomDoubleBinding
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants

class ToolVipBottomTwoView : FrameLayout {
    private val binding = VipBottomDoubleBinding.inflate(layoutInflater, this, true)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, set: AttributeSet?, defReStyleAttr: Int) : super(context, set, defReStyleAttr) {
        if (!isInEditMode) {
            refreshData()
        }
        ViewCompat.requestApplyInsets(this)
    }

    private var receiver: BroadcastReceiver? = null

    /**
     * Registration is tied to attach and released in onDetachedFromWindow, so the receiver only
     * lives while the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        receiver = SuperIntentManage.registerBroadcastReceiver(context, IntentFilter().apply {
            addAction("lj_action_vip_status_change")
            addAction("lj_action_vip_sale_card_status_change")
            addAction("lj_action_bz_hehun_record_change")
        }) { _, _ ->
            refreshData()
        }
    }

    override fun onDetachedFromWindow() {
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
        super.onDetachedFromWindow()
    }

    fun refreshData() {
        // The example-record check takes priority: a simple default lover record shows only the
        // example panel whatever the VIP or sale-card state. Otherwise an open sale card or VIP
        // status shows the member panel, and everyone else sees the non-member panel.
        if (LJUserManage.isSimpleLoveRecord(LJUserManage.getDefaultLoverRecordId())) {
            binding.vipLayout.visibility = View.GONE
            binding.noVipLayout.visibility = View.GONE
            binding.exampleRecordLayout.visibility = View.VISIBLE
        } else {
            binding.exampleRecordLayout.visibility = View.GONE
            if (LoginManage.isOpenSaleCard() || LoginManage.isVip()) {
                binding.vipLayout.visibility = View.VISIBLE
                binding.noVipLayout.visibility = View.GONE
            } else {
                binding.vipLayout.visibility = View.GONE
                binding.noVipLayout.visibility = View.VISIBLE

                // Both texts switch on the same shield flag, so the title and description always
                // come from the same pair.
                binding.noVipTitleView.text = if (SuperShieldManage.isShieldQiFu()) {
                    "了解超值卡 玩转星途"
                } else {
                    "加入会员 玩转星途"
                }
                binding.noVipDecView.text = if (SuperShieldManage.isShieldQiFu()) {
                    "30+功能报告无限使用，真人老师免费解惑"
                } else {
                    "免费解锁八字+紫微+星座等超多分析"
                }
            }
        }

        // Listeners are set on every refresh, hidden panels included, so whichever panel a
        // broadcast reveals can already be clicked. All three record-change targets open the same
        // marriage-record screen.
        binding.vipLeftView.doubleClickExt {
            SuperIntentManage.openModule(context, ActionConstants.ACTION_VIP)
        }
        binding.noVipLeftLayout.doubleClickExt {
            SuperIntentManage.openModule(context, ActionConstants.ACTION_VIP)
        }
        binding.vipChangeRecordView.doubleClickExt {
            ARouteServices.getARouteServiceForBZPPMain()?.goToChangeMarriageRecord(context, 4)
        }
        binding.noVipChangeRecordView.doubleClickExt {
            ARouteServices.getARouteServiceForBZPPMain()?.goToChangeMarriageRecord(context, 4)
        }
        binding.exampleRecordLayout.doubleClickExt {
            ARouteServices.getARouteServiceForBZPPMain()?.goToChangeMarriageRecord(context, 4)
        }

    }
}
