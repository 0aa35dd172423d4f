/*
 * Base list activity that inflates a layout, builds a FastListConfig linking the subclass's item
 * registration to the view model's paging, and requests the first data in onCreate. initView
 * creates the config, lets subclasses change it through configure, and passes it to the
 * FastListView found in the layout before linking that list to the view model. requestData runs
 * after initView, so onRequest reaches a list that is already set up, or does nothing when the
 * layout has none. onDestroy detaches the config's refresh header and footer views from their
 * parents.
 */
package oms.mmc.fastlist.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fragment2.BaseSuperActivity
import app.listener2.ItemRegisterListener
import app.listener2.LoadDataListener
import listviewmodel.BaseListViewModel
import oms.mmc.fast.vm.BaseViewModel
import oms.mmc.fastlist.config.FastListConfig
import app.multitype.ItemAdapter as RAdapter
import oms.mmc.fastlist.R
import oms.mmc.fastlist.view.FastListView

abstract class BaseFastListActivity : BaseSuperActivity() {

    abstract fun onItemRegister(adapter: RAdapter)

    private var config: FastListConfig? = null
    var fastListView: FastListView? = null
        private set

    open val layoutResId: Int
        get() = R.layout.fast_list_layout

    abstract fun bindViewModel(): BaseViewModel

    open fun configure(config: FastListConfig) {}

    open fun requestData() {
        fastListView?.onRequest()
    }

    open fun initView() {
        val viewModel = bindViewModel()
        config = FastListConfig(this).apply {
            itemRegisterListener = ItemRegisterListener(this@BaseFastListActivity::onItemRegister)
            enableLoadMore = true
            // Load requests reach the view model only when it is a BaseListViewModel and a refresh
            // layout is given. Otherwise they are dropped.
            onLoadDataListener = LoadDataListener { refreshLayout, page ->
                if (refreshLayout != null) (viewModel as? BaseListViewModel)?.onLoadData(refreshLayout, page)
            }
        }
        configure(config!!)

        fastListView = findViewById(R.id.vFastListView)
        // Layouts without a list view skip the list setup
        if (fastListView == null) return
        fastListView?.initView(config!!)

        viewModel.setActivity(this)
        (viewModel as? BaseListViewModel)?.fastListView = fastListView
    }

    private fun View.removeFromParent() {
        val parent = this.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutInflater.from(this).inflate(layoutResId, null, false))
        initView()
        requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (config == null) return
        // The config holds the header and footer views, so each is removed from whatever parent
        // still has it.
        config!!.refreshHeader.view.removeFromParent()
        config!!.refreshFooter.view.removeFromParent()
    }

}
