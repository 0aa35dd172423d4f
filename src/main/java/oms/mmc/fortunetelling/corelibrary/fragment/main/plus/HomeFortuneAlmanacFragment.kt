/*
 * Shows the almanac tab as a pull-to-refresh list whose rows are drawn by a MultiTypeAdapter, with
 * HomeFortuneAlmanacPresenter supplying the data. The base class receives the presenter from
 * getPresenters; initData asks it to set up the item list, and both lazyLoadData and a pull-down
 * call refreshModelData. The presenter reports back through the RefreshListView methods:
 * updateAdapterList replaces all rows, updateAdapterItem redraws one row and finishRefresh stops
 * the refresh indicator. Binders registered in initListener map each item class to its row view,
 * and the date row's callback sends taps back to the presenter or opens the date-selection screen.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main.plus

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.velviria.belnetor.activity.ZeRiMainActivity
import kotlinx.android.synthetic.main.lj_fragment_fortune_almanac.*
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFragment
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.AlmanacAdapter
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.AlmanacDateAdapter2
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneAlmanacJSBinder
import oms.mmc.fortunetelling.corelibrary.mvp.presenter.HomeFortuneAlmanacPresenter
import app.ui.binder.SpacerBinder
import decoration.SpacingDecoration
import app.listview.RefreshListView

/**
 * 运势 日历Fragment
 */
class HomeFortuneAlmanacFragment : BaseSuperFragment(), RefreshListView {
    /**
     * Created on first access. The same instance is handed to the base class and used by every
     * callback below.
     */
    val mPresenter by lazy {
        HomeFortuneAlmanacPresenter()
    }
    /**
     * One adapter for the whole list. updateAdapterList replaces its items wholesale.
     */
    val mAdapter by lazy {
        MultiTypeAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.lj_fragment_fortune_almanac
    }

    override fun getPresenters(): List<Any> {
        return arrayListOf(mPresenter)
    }

    /**
     * Runs the same presenter call as a pull-down refresh.
     */
    override fun lazyLoadData() {
        mPresenter.refreshModelData()
    }

    /**
     * Called back by the presenter so the pull-down spinner stops once data has been handled.
     */
    override fun finishRefresh() {
        vSrlHomeAlmanac.finishRefresh()
    }

    override fun initData() {
        mPresenter.setItemList()
    }

    override fun initListener() {
        vSrlHomeAlmanac.setOnRefreshListener { refreshLayout ->
            mPresenter.refreshModelData()
        }
        // The date row reports a position code and an optional calendar. 0 opens the
        // date-selection screen, 1 and 2 request almanac data for that calendar with flag true or
        // false, and a null calendar or any other code does nothing.
        adapter@ mAdapter.register(
            AlmanacDateAdapter2.AlmanacItem::class.java,
            AlmanacDateAdapter2 { position, calendar ->
                if (position == 0) {//跳转到择日页面
                    startActivity(Intent(context, ZeRiMainActivity::class.java))
                } else if (position == 1) {
                    calendar?.let {
                        // Position 1 passes true.
                        mPresenter.requestItemAlmanacData(true, it)
                    }
                } else if (position == 2) {
                    calendar?.let {
                        // Position 2 passes the same calendar with false.
                        mPresenter.requestItemAlmanacData(false, it)
                    }
                }
            }
        )
        //JS对应的Adapter
        mAdapter.register(
            HomeFortuneAlmanacJSBinder.Item::class.java,
            HomeFortuneAlmanacJSBinder()
        )
        // Every item class the presenter can emit needs a binder registered here before the list
        // is shown.
        mAdapter.register(
            AlmanacAdapter.AlmanacItem::class.java,
            AlmanacAdapter()
        )
        mAdapter.register(SpacerBinder.Item::class.java, SpacerBinder())
    }

    override fun initView() {
        vRvFortuneAlmanac.let {
            val spacingDecoration = SpacingDecoration()
            // The border values and the 16 dp item spacing are set on the decoration before it is
            // attached to the list.
            spacingDecoration.setBorder(12f, 0f, 12f, 100f)
            spacingDecoration.setSizeDp(16f)
            it.addItemDecoration(spacingDecoration)
        }
        vRvFortuneAlmanac.let {
            // A vertical linear layout, created from the host activity.
            it.layoutManager = LinearLayoutManager(activity)
        }
        vRvFortuneAlmanac.let {
            // The adapter is attached last, after the decoration and layout manager.
            it.adapter = mAdapter
        }
    }

    /**
     * Called by HomeFortuneFragment for every page. The view is read into a nullable local, so a
     * fragment whose view is gone scrolls nothing, and any exception is printed and swallowed.
     */
    fun scrollToHead() {
        try {
            val recyclerView: RecyclerView? = vRvFortuneAlmanac
            recyclerView?.scrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null index is ignored, and so is an index not below the item count. For example, with 3
     * items index 3 is skipped and index 2 is redrawn.
     */
    override fun updateAdapterItem(integer: Int?) {
        integer?.let {
            if (mAdapter.items.size > it) {
                mAdapter.notifyItemChanged(it)
            }
        }
    }

    /**
     * A null list becomes empty and null entries are dropped, so [a, null, b] shows two rows. The
     * whole list is then redrawn.
     */
    override fun updateAdapterList(mItemList: List<*>?) {
        mAdapter.items = mItemList.orEmpty().filterNotNull()
        mAdapter.notifyDataSetChanged()
    }
}
