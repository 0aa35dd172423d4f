/*
 * Tools screen that shows a four-column grid of title rows and tool entries from its view model.
 * Loading starts in onBindingReady and runs again when the load view's error or retry action is
 * clicked, or when a shield status listener fires. The listener is registered in initView and
 * removed in onDestroy under the same class-name key. Each refresh shows the loading state, and
 * the model's callback then sets the load view's final type and message.
 */
package oms.mmc.main.ui.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ItemConfig
import app.databinding.ActivityMoreUtilBinding
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.ShieldQiFuStatusListener
import oms.mmc.centerservice.manage.StyleManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.dramevex.plug.R
import oms.mmc.main.model.MoreUtilModel
import oms.mmc.main.ui.adapter.MoreUtilPowerBinder
import oms.mmc.main.ui.adapter.TitleAdapter

/**
 * 更多工具页
 *
 */
class MoreUtilActivity : BaseLazyFragment<ActivityMoreUtilBinding>() {

    val model: MoreUtilModel by viewModels()

    override fun getBindConfig(): ItemConfig {
        val adapter = ItemAdapter().apply {
            register(TitleAdapter.TitleItem::class.java, TitleAdapter())
            register(MoreUtilPowerBinder.PowerItem::class.java, MoreUtilPowerBinder())
        }
        // Four columns: the span lookup gives each tool one cell and gives every other item a full
        // row.
        val manager = GridLayoutManager(this, 4)
        manager.spanSizeLookup = UtilSpanSizeLookup(adapter)
        viewBinding.vRvUtil.layoutManager = manager
        return ItemConfig(model, adapter)
    }

    override fun initView() {
        setStatusBarColorExt(getColorForResExt(R.color.translucent))
        val vIvTopBg = viewBinding.vIvTopBg
        StyleManage.styleForMoreUtilTopBg(activity, vIvTopBg)
        val name = MoreUtilActivity::class.java.name
        // Keyed by class name, so removal in onDestroy must use the same key. Any status change
        // reloads the list.
        SuperShieldManage.addShieldQiFuStatusListener(name, object : ShieldQiFuStatusListener {
            override fun shieldQiFuStatusChange(isShield: Boolean) {
                refreshData()
            }
        })
        // Both the error action and the retry action run the same full refresh.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({ refreshData() }, { refreshData() })
    }

    override fun onDestroy() {
        val name = MoreUtilActivity::class.java.name
        SuperShieldManage.removeShieldQiFuStatusListener(name)
        super.onDestroy()
    }

    override fun onBindingReady() {
        refreshData()
    }

    override fun setupViewBinding(): ActivityMoreUtilBinding = ActivityMoreUtilBinding.inflate(layoutInflater)

    private fun refreshData() {
        // Loading shows first. The model's callback then replaces it with the result type and
        // message.
        viewBinding.vBaseLoadView.showLoading()
        model.requestData { type, msg -> viewBinding.vBaseLoadView.showType(type, msg) }
    }

    /**
     * Example: a title followed by six tools fills one full row for the title, then one row of
     * four tools, then a row with the last two tools.
     */
    private class UtilSpanSizeLookup(private val adapter: ItemAdapter) :
        GridLayoutManager.SpanSizeLookup() {
        // 功能项占一格，其余占满一行
        override fun getSpanSize(position: Int): Int {
            // Any item that is not a PowerItem takes all 4 spans, whatever the helper returns for
            // this position.
            val any = getListItemExt(adapter.items, position)
            return if (any is MoreUtilPowerBinder.PowerItem) {
                1
            } else {
                4
            }
        }
    }
}
