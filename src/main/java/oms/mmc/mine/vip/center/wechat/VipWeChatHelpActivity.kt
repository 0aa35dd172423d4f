/*
 * Shows a help page with a WeChat number and QR code, and lets the user copy the number or save
 * the card holding the code as an image. initView wires the two buttons and fills a three-column
 * grid with six fixed benefit items. onBindingReady fills the number and the code image from
 * online configuration. The config key and one grid label both switch on
 * SuperShieldManage.isShieldQiFu(), so the page shows a matching variant for either value of that
 * flag.
 */
package oms.mmc.mine.vip.center.wechat

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ActivityVipWechatHelpBinding
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.centerservice.bean.WeChatBean
import oms.mmc.centerservice.manage.SuperShieldManage
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.ext.copyTextExt
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.fortunetelling.baselibrary.util.ShotUtils
import oms.mmc.dramevex.plug.R
import oms.mmc.mine.vip.center.VipIntroSecondAdapter

class VipWeChatHelpActivity : BaseBindingActivity<ActivityVipWechatHelpBinding>() {

    override fun setupViewBinding(): ActivityVipWechatHelpBinding {
        return ActivityVipWechatHelpBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setStatusBarColorExt(this, Color.TRANSPARENT)

        // Created once, before any click, and handed to ShotUtils.shotViewAndSave on every save.
        val requester = ActivityResultRequester(this)
        // 复制微信号
        viewBinding.vTvCopy.dealClickExt {
            // Copies whatever the number view currently shows, trimmed, so it copies the value set
            // in onBindingReady; with no config the view is empty.
            val wechatNum = viewBinding.vTvWeChatNum.text.toString().trim()
            copyTextExt(this, wechatNum, true)
        }

        // 保存二维码
        viewBinding.vTvSaveCode.dealClickExt {
            // Captures the whole vClCard view, not only the code image, and shows the message
            // returned to the callback as a toast.
            ShotUtils.shotViewAndSave(this, requester, viewBinding.vClCard, "ljms_wechat_helper_code") { _, msg ->
                showToastExt(msg)
            }
        }

        // 会员权益介绍
        val list = mutableListOf<VipIntroSecondAdapter.IntroItem2>()
        list.add(VipIntroSecondAdapter.IntroItem2(R.drawable.lj_plug_intro_zungui, getStringForResExt(R.string.lj_plug_vip_huiyuanzixun)))
        list.add(VipIntroSecondAdapter.IntroItem2(R.drawable.lj_plug_intro_libao, getStringForResExt(R.string.lj_plug_vip_zhuanshufuli)))
        list.add(VipIntroSecondAdapter.IntroItem2(R.drawable.lj_plug_intro_neice, getStringForResExt(R.string.lj_plug_vip_youxianneice)))
        // Only this label depends on the flag; the icon is the same either way.
        list.add(VipIntroSecondAdapter.IntroItem2(R.drawable.lj_plug_intro_riyungengxin, getStringForResExt(if (SuperShieldManage.isShieldQiFu()) R.string.lj_service_zuixinzixun else R.string.lj_plug_vip_riyungengxin)))
        list.add(VipIntroSecondAdapter.IntroItem2(R.drawable.lj_plug_intro_huodongyugao, getStringForResExt(R.string.lj_plug_vip_huodongyugao)))
        list.add(VipIntroSecondAdapter.IntroItem2(R.drawable.lj_plug_intro_xianshiyouhui, getStringForResExt(R.string.lj_plug_vip_xianshiyouhui)))
        val adapter: BaseItemAdapter<VipIntroSecondAdapter.IntroItem2> = VipIntroSecondAdapter()
        adapter.upData(list, false)
        // Three columns, so the six items fill two rows.
        viewBinding.vRvIntro.layoutManager = GridLayoutManager(this, 3)
        viewBinding.vRvIntro.adapter = adapter
    }

    override fun onBindingReady() {
        // The key follows the same flag as the fourth grid label; when no bean is found, both the
        // number text and the image URL passed to the loader are null.
        val bean = OnlineDataManager.getJsonBean(
            if (SuperShieldManage.isShieldQiFu()) "lj_vip_sale_card_wechat_helper_data" else "lj_vip_wechat_helper_data",
            "", WeChatBean::class.java
        )
        viewBinding.vTvWeChatNum.text = bean?.weChatNum
        ImageLoader2.getInstance().loadUrlImage(this, bean?.weChatCodeUrl, viewBinding.vIvCode, 0)
    }
}
