/*
 * Renders the personal-center header card for one VipItem. Login state, VIP status, value-card
 * status and a flag from SuperShieldManage are folded into a single integer type. That type then
 * drives the subtitle text, which views are shown and which tag icon is drawn. The type and the
 * item are also pushed into the data-binding variables for the layout. Every tappable view calls
 * the constructor callback with a fixed code, so the host handles all navigation.
 */
package oms.mmc.mine.person

import binder.BaseBinder
import app.databinding.PersonCenterVipBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.bean.PayPriceProductBeanItem
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.goneExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.dramevex.plug.R

/**
 * clickClick receives 1 for the name or avatar, 2 for login, 3 for see-detail, 4 to 7 for the
 * guide and expiry views, 8 for FuBi and 9 for coupon.
 */
class PersonCenterVipBinder(private val clickClick: (Int) -> Unit) :
    BaseBinder<PersonCenterVipBinder.VipItem, PersonCenterVipBinding>() {

    override fun onBindViewHolder(
        binding: PersonCenterVipBinding?,
        item: VipItem,
        holder: BaseViewHolder
    ) {
        val isLogin = LoginManage.isLogin()
        val user = LoginManage.getLoginUserInfo()

        // The gap between the user's vipEndDate and the current date string. With no user, a null
        // end date is passed in. The same value feeds both the expiry label and isOutDate.
        val diffDay =
            DateUtil.getTwoDateHour(user?.vipEndDate, DateUtil.getStringDate())
        binding?.vipOutDateDay =
            DateUtil.getStringOutDateForHour(diffDay)

        // Both ends are inclusive: a diffDay of 0 or 720 counts as about to expire, while 721 or
        // any negative value does not.
        val isOutDate = diffDay in 0L..720L

        // type: -1/0 未登录, 1/11 普通用户, 2/12 超值卡, 3/13 VIP, 4/14 VIP 即将过期
        // 前一组用于屏蔽祈福的情况, 后一组用于未屏蔽的情况
        var type: Int
        // Both branches assign the same tiers and differ only in numbering. The when blocks below
        // treat each pair alike, so the shield state reaches the layout only through binding.type.
        if (SuperShieldManage.isShieldQiFu()) {
            if (isLogin) {
                type = if (LoginManage.isVip()) {
                    // VIP
                    if (isOutDate) {
                        // VIP 即将过期
                        4
                    } else {
                        // VIP 未过期
                        3
                    }
                } else {
                    // 非Vip
                    if (LoginManage.isOpenSaleCard())
                    // 超值卡
                        2
                    else
                    // 普通用户
                        1
                }
            } else {
                // 未登录
                type = -1
            }
        } else {
            if (isLogin) {
                type = if (LoginManage.isVip()) {
                    // VIP
                    if (isOutDate) {
                        // VIP 即将过期
                        14
                    } else {
                        // VIP 未过期
                        13
                    }
                } else {
                    // 非Vip
                    if (LoginManage.isOpenSaleCard())
                    // 超值卡
                        12
                    else
                    // 普通用户
                        11
                }
            } else {
                // 未登录
                type = 0
            }
        }

        binding?.vTvUserName?.text = user?.nickName

        // With no user, a default circle drawable is used; otherwise LJUserManage picks one from
        // the user's gender.
        val icon = if (user == null) {
            R.drawable.lj_default_circle_example.getDrawableForResExt()
        } else {
            LJUserManage.getRecordAvatar(user.gender.toString())
        }
        SuperImageManage.loadImgCircle(user?.avatar, binding?.vIvUserIcon, icon)

        // For example, type 12 shows the value-card validity label followed by
        // LoginManage.saleCardEndDate(). VIP types append user.vipEndDate, and -1, 0, 1 and 11
        // fall back to the intro string.
        binding?.vTvUserContent?.text = when (type) {
            2, 12 -> R.string.lj_service_chaozhikayouxiaoqizhi.getStringForResExt() + LoginManage.saleCardEndDate()
            3, 13, 14, 4 -> R.string.lj_service_vipyouxiaoqizhi.getStringForResExt() + user?.vipEndDate
            else -> R.string.lj_plug_vip_intro.getStringForResExt()
        }
        // Each branch sets all five views explicitly, so a rebind after a status change leaves no
        // view from the earlier state showing.
        when (type) {
            -1, 0 ->
                run {
                    // 渲染未登录页面
                    binding?.vTvUserName.goneExt()
                    binding?.vIvUserTag.goneExt()
                    // Resource 0 clears the tag image, so the hidden view keeps no earlier VIP or
                    // value-card icon.
                    binding?.vIvUserTag?.setImageResource(0)
                    binding?.vTvUserContent.goneExt()
                    binding?.vTvUserSeeDetail.goneExt()
                    binding?.vTvUserLogin.visibleExt()
                }

            3,
            13
            ->
                run {
                    // 渲染VIP
                    binding?.vTvUserName.visibleExt()
                    binding?.vIvUserTag.visibleExt()
                    binding?.vIvUserTag?.setImageResource(R.drawable.lj_plug_vip_icon)
                    binding?.vTvUserContent.visibleExt()
                    binding?.vTvUserSeeDetail.visibleExt()
                    binding?.vTvUserLogin.goneExt()
                }

            // The view setup is the same as for 3 and 13; the layout can tell them apart only
            // through type and vipOutDateDay.
            4,
            14
            ->
                run {
                    // 渲染VIP快过期
                    binding?.vTvUserName.visibleExt()
                    binding?.vIvUserTag.visibleExt()
                    binding?.vIvUserTag?.setImageResource(R.drawable.lj_plug_vip_icon)
                    binding?.vTvUserContent.visibleExt()
                    binding?.vTvUserSeeDetail.visibleExt()
                    binding?.vTvUserLogin.goneExt()
                }

            2,
            12
            ->
                run {
                    // 渲染超值卡
                    binding?.vTvUserName.visibleExt()
                    binding?.vIvUserTag.visibleExt()
                    binding?.vIvUserTag?.setImageResource(R.drawable.lj_plug_chaozhika_icon)
                    binding?.vTvUserContent.visibleExt()
                    binding?.vTvUserSeeDetail.visibleExt()
                    binding?.vTvUserLogin.goneExt()
                }

            1, 11
            ->
                run {
                    // 渲染用户
                    binding?.vTvUserName.visibleExt()
                    binding?.vIvUserTag.goneExt()
                    binding?.vIvUserTag?.setImageResource(0)
                    binding?.vTvUserContent.visibleExt()
                    binding?.vTvUserSeeDetail.goneExt()
                    binding?.vTvUserLogin.goneExt()
                }
        }
        // The coupon button is hidden in the pure version and shown otherwise.
        binding?.btnCoupon?.visibleOrGoneExt(!SuperShieldManage.isPureVersion())
        binding?.item = item
        binding?.type = type
        binding?.vTvUserName.doubleClickExt { clickClick(1) }
        binding?.vIvUserIcon.doubleClickExt { clickClick(1) }
        binding?.vTvUserLogin.doubleClickExt { clickClick(2) }
        binding?.vTvUserSeeDetail.doubleClickExt { clickClick(3) }
        binding?.vIvGuideVip.doubleClickExt { clickClick(4) }
        binding?.vIvGuideSaleCard.doubleClickExt { clickClick(5) }
        binding?.vIvGuideUpdateVip.doubleClickExt { clickClick(6) }
        binding?.vClOutDateVip.doubleClickExt { clickClick(7) }
        binding?.btnFuBi.doubleClickExt { clickClick(8) }
        binding?.btnCoupon.doubleClickExt { clickClick(9) }
    }

    override fun getLayoutId(): Int = R.layout.lj_plug_binder_person_center_vip

    /**
     * Bound into the layout as item. onBindViewHolder reads the shield flag from
     * SuperShieldManage, not from isShieldQiFu.
     */
    data class VipItem(val priceBean: PayPriceProductBeanItem?, val isShieldQiFu: Boolean)
}
