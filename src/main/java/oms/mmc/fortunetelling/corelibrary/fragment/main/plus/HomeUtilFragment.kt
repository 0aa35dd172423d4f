package oms.mmc.fortunetelling.corelibrary.fragment.main.plus

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.listview.RefreshFragmentListView
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFragment
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.recyclerview.ScrollLinearLayoutManager
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.HomeUtilRecommendBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeRecordBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeUtilResBinder
import oms.mmc.fortunetelling.corelibrary.mvp.presenter.HomeUtilPresenter

class HomeUtilFragment : BaseSuperFragment(), RefreshFragmentListView {
    val presenter: HomeUtilPresenter by lazy { HomeUtilPresenter() }
    private val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    override fun getPresenters(): MutableList<Any> {
        val data: ArrayList<Any> = arrayListOf()
        data.add(presenter)
        return data
    }

    override fun initView() {
        requireView().findViewById<SmartRefreshLayout>(R.id.vSrlHomeUtil).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.vSrlHomeUtil).setEnableLoadMore(false)
        // Keeps up to 15 off-screen item views so scrolling back does not rebind them.
        requireView().findViewById<RecyclerView>(R.id.vRvHomeUtil).setItemViewCacheSize(15)
        requireView().findViewById<RecyclerView>(R.id.vRvHomeUtil).layoutManager = ScrollLinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.vRvHomeUtil).adapter = adapter
        // No item animator, so changing one item redraws it in place without a fade.
        requireView().findViewById<RecyclerView>(R.id.vRvHomeUtil).itemAnimator = null
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.lj_fragment_home_util
    }

    override fun onResume() {
        super.onResume()
        // The translucent background is set again on every resume, not only once at setup.
        requireView().findViewById<SmartRefreshLayout>(R.id.vSrlHomeUtil).setBackgroundColor(getColorForResExt(R.color.translucent))
    }

    override fun initListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.vSrlHomeUtil).setOnRefreshListener {
            presenter.refreshData(1, false)
        }
        // A record-item callback reloads page 1 using the presenter's default for the second
        // argument, unlike pull-to-refresh and lazy load, which pass false.
        adapter.register(HomeHoroscopeRecordBinder.Item::class.java, HomeHoroscopeRecordBinder {
            presenter.refreshData(1)
        })

        adapter.register(HomeUtilResBinder.Item::class.java, HomeUtilResBinder())

        adapter.register(HomeUtilRecommendBinder.Item::class.java, HomeUtilRecommendBinder())

    }

    override fun lazyLoadData() {
        presenter.refreshData(1, false)
    }

    /**
     * The whole list is replaced and redrawn, since notifyDataSetChanged keeps no item positions.
     */
    override fun updateAdapterList(dataList: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        adapter.items = (dataList ?: emptyList<Any>()) as List<Any>
        adapter.notifyDataSetChanged()
    }

    /**
     * A null or out-of-range position is ignored, so a stale index from the presenter cannot crash
     * the list.
     */
    override fun updateAdapterItem(integer: Int?) {
        integer?.let {
            if (adapter.items.size > it) {
                adapter.notifyItemChanged(it)
            }
        }
    }

    /**
     * The presenter counts this page as shown only while the fragment is resumed.
     */
    override fun isShowCurrentFragment(): Boolean {
        return isResumed
    }

    override fun finishRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.vSrlHomeUtil).finishRefresh()
    }

}
