package oms.mmc.fastlist.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.listener2.ItemRegisterListener
import app.listener2.LoadDataListener
import app.multitype.ItemAdapter
import listviewmodel.BaseListViewModel
import oms.mmc.fastlist.R
import oms.mmc.fastlist.config.FastListConfig
import oms.mmc.fastlist.view.FastListView

/**
 * A fragment that shows one FastListView (the fragment counterpart of BaseFastListActivity): the
 * subclass registers its row binders, adjusts the list's configuration and names the view model
 * that loads the pages; the first page is requested once the view is ready.
 */
abstract class BaseFastListFragment<VM : BaseListViewModel> : Fragment() {

    private var config: FastListConfig? = null

    var fastListView: FastListView? = null
        private set

    abstract fun bindViewModel(): VM

    abstract fun onItemRegister(adapter: ItemAdapter)

    open fun initConfig(config: FastListConfig) {}

    /** Called after each page that the view model hands to the list. */
    open fun onDataLoaded() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val cfg = FastListConfig(requireContext()).apply {
            itemRegisterListener = ItemRegisterListener { onItemRegister(it) }
        }
        // Runs after the defaults above, so the subclass's settings win.
        initConfig(cfg)
        config = cfg
        // The page holds the list (vFastListView), which lays out cfg.layoutId as its content, as in
        // BaseFastListActivity.
        return inflater.inflate(R.layout.fast_list_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        fastListView?.onRequest()
    }

    open fun initView(view: View) {
        val viewModel = bindViewModel()
        val cfg = config ?: return
        cfg.onLoadDataListener = LoadDataListener { refreshLayout, page ->
            if (refreshLayout != null) viewModel.onLoadData(refreshLayout, page)
        }
        fastListView = view.findViewById(R.id.vFastListView)
        // Layouts without a list view skip the list setup.
        val listView = fastListView ?: return
        listView.initView(cfg)
        viewModel.fastListView = listView
        viewModel.onDataLoadedListener = { onDataLoaded() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindViewModel().fastListView = null
        fastListView = null
    }
}
