/*
 * Search screen that gives its view model a reference to itself, shows keyword and hot-search
 * items in one list, and asks the model for its initial data once binding is ready. Choosing a
 * keyword, by tapping an item or by calling searchKey, writes that keyword into the search box and
 * then passes it to the model's search.
 */
package oms.mmc.main.ui.activity

import androidx.activity.viewModels
import app.binding.ItemConfig
import com.drakeet.multitype.MultiTypeAdapter
import app.databinding.MainSearchBinding
import app.multitype.ItemAdapter
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExtForActivity
import oms.mmc.main.model.MainSearchModel
import oms.mmc.main.ui.adapter.SearchHotAdapter
import oms.mmc.main.ui.adapter.SearchKeyAdapter

/**
 * 搜索页
 *
 */
class MainSearchActivity : BaseLazyFragment<MainSearchBinding>() {

    val model: MainSearchModel by viewModels()

    override fun getBindConfig(): ItemConfig {
        // The model gets this screen before the adapter and config are built.
        model.setActivity(this)
        val adapter: MultiTypeAdapter = ItemAdapter().apply {
            // Runs the same two steps as searchKey, so the box always shows what was searched.
            register(SearchKeyAdapter.SearchKeyItem::class.java, SearchKeyAdapter {
                viewBinding.vEtSearch.setText(it)
                model.dealSearch(it)
            })
            register(SearchHotAdapter.SearchHotItem::class.java, SearchHotAdapter())
        }
        return ItemConfig(model, adapter)
    }

    override fun finish() {
        // The keyboard is hidden before the base finish runs.
        hideKeyboardExtForActivity()
        super.finish()
    }

    override fun initView() {
        model.dealView(viewBinding)
    }

    override fun onBindingReady() {
        model.requestDetailData()
    }

    override fun setupViewBinding(): MainSearchBinding = MainSearchBinding.inflate(layoutInflater)

    /**
     * Lets other code start a search with the same box update as tapping a keyword item.
     */
    fun searchKey(searchKey: String) {
        viewBinding.vEtSearch.setText(searchKey)
        model.dealSearch(searchKey)
    }
}
