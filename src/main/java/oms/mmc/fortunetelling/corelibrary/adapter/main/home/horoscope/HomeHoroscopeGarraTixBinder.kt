/*
 * Binds a home-screen fortune-slip card that shows one of two slip records and lets the user
 * switch between them. The binder field isHdx picks which record is shown and which title view is
 * highlighted. Tapping a title sets the flag and asks the adapter to rebind this position, which
 * reruns onBindViewHolder with the other record. Clicks on the card and its two buttons log events
 * and open the ACTION_NICE_SIGN module.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import binder.BaseBinder
import app.databinding5.SignBindingBase
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.corelibrary.R
import app.multitype.BaseViewHolder

/**
 *
 * @ClassName:      HomeHoroscopeGarraTixBinder
 */
class HomeHoroscopeGarraTixBinder : BaseBinder<HomeHoroscopeGarraTixBinder.Item, SignBindingBase>() {

    //是否是黄大仙
    private var isHdx = true

    /**
     * Layout whose generated binding is SignBindingBase, supplying the title, sign and button
     * views used below.
     */
    override fun getLayoutId(): Int {
        return R.layout.lj_adapter_home_horoscope_ling_qian
    }

    /**
     * Every rebind, including the one a title tap triggers, restyles both titles and reattaches
     * all click listeners.
     */
    override fun onBindViewHolder(binding: SignBindingBase?, item: Item, holder: BaseViewHolder) {
        binding?.apply {
            //黄大仙参数名
            title1View?.apply {
                // The selected title gets the main color at 17f, the other gets the parsed color
                // at 15f. The elvis applies only in the else branch, so the main color is also the
                // fallback when parsing returns null.
                setTextColor(if (isHdx) getColorForResExt(R.color.mainTextColor) else parseColorExt("#918B8A") ?: getColorForResExt(R.color.mainTextColor))
                setTextSize(if (isHdx) 17f else 15f)
            }
            title2View?.apply {
                setTextColor(if (!isHdx) getColorForResExt(R.color.mainTextColor) else parseColorExt("#918B8A") ?: getColorForResExt(R.color.mainTextColor))
                setTextSize(if (!isHdx) 17f else 15f)
            }
        }
        //黄大仙参数名点击
        binding?.title1View.doubleClickExt {
            // isHdx lives on the binder, not the item, so the choice is seen by every item this
            // binder instance binds.
            isHdx = true
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
        }
        binding?.title2View.doubleClickExt {
            isHdx = false
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
        }
        val bean = if (isHdx) {
            item.hdxBean
        } else {
            item.guanyinBean
        }
        // If the chosen record is null, the text views keep whatever an earlier bind set.
        bean?.run {
            binding?.signNameView?.text = signName
            binding?.signNumView?.text = signNum
            // Both content parts are always joined by a newline, so an empty part leaves a blank
            // line.
            binding?.signContentView?.text = "$signContent1\n$signContent2"
            binding?.signStateView?.text = status
        }
        //进入签文item
        binding?.root.doubleClickExt {
            EventTracker.clickEventForHomeHDX("黄大仙灵签")
            EventTagUtils.onEvent("首页_灵签_灵签入口：v1024_fortunetelling_analyse_lq")
            EventTagUtils.onEvent(
                    "fortunetelling_analyse",
                    if (isHdx) {
                        "huangdaxianlingqian"
                    } else {
                        "guanyinlingqian"
                    }
            )
            // Card and draw button pass an empty extra. The my-signs button passes "1".
            SuperIntentManage.openModule(holder.context, ActionConstants.ACTION_NICE_SIGN, "");
        }
        //求签
        binding?.goSignBtn.doubleClickExt {
            EventTracker.clickEventForHomeHDX("自求一签")
            EventTagUtils.onEvent(
                    "首页_灵签_求签：v1024_shouye_qiuqian")
            SuperIntentManage.openModule(holder.context, ActionConstants.ACTION_NICE_SIGN, "");
        }
        //我的签文
        binding?.mySignBtn.doubleClickExt {
            EventTracker.clickEventForHomeHDX("我的签文")
            EventTagUtils.onEvent(
                    "首页_灵签_我的签文：v1024_shouye_qianwen")
            SuperIntentManage.openModule(
                    holder.context,
                    ActionConstants.ACTION_NICE_SIGN,
                    "1"
            )
        }
    }

    data class ChildItem(
            var signName: String = "",
            var signNum: String = "",
            var signContent1: String = "",
            var signContent2: String = "",
            var status: String = ""
    )

    /**
     * Either record may be null. The card then falls back as described above.
     */
    data class Item(
            var hdxBean: ChildItem? = null,
            var guanyinBean: ChildItem? = null
    )
}
