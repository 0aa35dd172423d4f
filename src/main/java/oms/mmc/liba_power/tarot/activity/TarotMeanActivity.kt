/*
 * Lists the tarot card meanings on top of the fast-list base class. configure sets the layout and
 * the title bar, and initView styles the status bar and background and loads the user strip. Every
 * data request also uploads a history record. onItemRegister binds TarotMeanListData rows to a
 * holder whose click opens the meaning detail screen. A VIP change receiver refreshes only the
 * user strip, not the list, and onDestroy unregisters it.
 */
package oms.mmc.liba_power.tarot.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import oms.mmc.fastlist.config.FastListConfig
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView
import oms.mmc.fastlist.base.BaseFastListActivity
import oms.mmc.fastlist.view.TopBarView
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.adapter.holder.TarotHolder
import oms.mmc.liba_power.tarot.bean.TarotMeanListData
import oms.mmc.liba_power.tarot.viewmodel.ToolsTarotViewModel
import oms.mmc.util.AppUtil
import statusbar.StatusBarHelper
import oms.mmc.fast.vm.BaseViewModel

/**
 * 塔罗牌意
 */
class TarotMeanActivity : BaseFastListActivity() {

    /**
     * Assigned in initView and unregistered in onDestroy; it is null until initView runs.
     */
    private var vipStatusReceiver: BroadcastReceiver? = null
    private val toolsViewModel: ToolsTarotViewModel by viewModels()
    /**
     * lateinit and assigned only in onItemRegister, so reading it before the base class registers
     * items throws.
     */
    private lateinit var adapter: ItemAdapter
    private var tarotHolder: TarotHolder? = null

    companion object {
        fun startActivity(context: Context) {
            val starter = Intent(context, TarotMeanActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Hands the activity-scoped tools view model to the base list class.
     */
    override fun bindViewModel(): BaseViewModel = toolsViewModel

    override fun configure(config: FastListConfig) {
        // This is set on the TopBarView type rather than on config, so the value is shared beyond
        // this screen's configuration.
        TopBarView.gBackResId = R.drawable.lj_icon_back_white
        config.layoutId = R.layout.lj_tarot_base_layout_fastlist
        config.title = resources.getString(R.string.lj_tarot_tlpy)
        // The title size is the pixel value returned by AppUtil.dipTopx for 18, not the raw 18.
        config.titleSize = AppUtil.dipTopx(this, 18f).toFloat()
        config.titleColor = Color.WHITE
    }

    /**
     * The base request runs first; the history upload then follows on every request, so each
     * refresh uploads again.
     */
    override fun requestData() {
        super.requestData()
        //上传历史记录
        VipManage.upLoadHistoryRecord(
            this@TarotMeanActivity, LJUserManage.getDefaultUserRecord(), 6, "5",
            getStringForResExt(R.string.lj_tarot_paiyi), getStringForResExt(R.string.lj_tarot_72_card_mean)
        )
    }

    override fun initView() {
        super.initView()
        EventTracker.clickEventForTarot("塔罗运势_塔罗牌义")
        // The status bar calls sit inside this let, so they run only when the color lookup yields
        // a value.
        resources?.getColor(R.color.lj_service_color_0f0427)?.let {
            StatusBarHelper.setDarkMode(this)
            StatusBarHelper.setTranslucent(this)
            fastListView?.setBackgroundColor(it)
        }
        // Looked up in the custom layout assigned in configure, not in a view built here.
        val mMultipleUserView = findViewById<MultipleUserView>(R.id.mMultipleUserView)
        // The receiver registered below captures this same view, so a VIP change refreshes only
        // the user strip and leaves the list untouched.
        mMultipleUserView.refreshData(14)
        //vip状态改变的广播监听
        vipStatusReceiver = LJUserManage.registerBRWithChangeRecord(this, { _, _, _ ->
            //刷新用户数据
            mMultipleUserView.refreshData(14)
        }, arrayListOf("lj_action_vip_status_change"))

    }

    /**
     * This pairs with the registration in initView, so the receiver stops refreshing the user
     * strip once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(this, vipStatusReceiver)
    }

    override fun onItemRegister(adapter: ItemAdapter) {
        this.adapter = adapter
        // A click passes the row's question_id, with null turned into an empty string, together
        // with its img.
        tarotHolder = TarotHolder(this) {
            TarotMeanDetailActivity.startActivity(this, it.question_id.orEmpty(), it.img)
        }
        // The !! cannot fail here because tarotHolder was assigned in the previous statement.
        adapter.register(TarotMeanListData::class.java, tarotHolder!!)
    }


}
