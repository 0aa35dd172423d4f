/*
 * Shows the user's sign records in a RecyclerView. initView asks the presenter for page 1 with 10
 * records, and the presenter delivers the result through requestGarratixList, which either shows
 * the empty layout or hands the records to the single adapter. A failed request shows the same
 * empty layout.
 */
package com.velviria.garratix.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.velviria.garratix.R
import com.velviria.garratix.adapter.NiceSignAdapter
import com.velviria.garratix.bean.NiceSignBean
import garratix.list.GarratixListPresenter as LingQianListPresenter
import garratix.list.GarratixListView as LingQianListView
import kotlinx.android.synthetic.main.activity_ling_qian_list.*
import oms.mmc.fortunetelling.baselibrary.base.BaseMvpActivity
import presenter.LingQianListPresenterImpl

/**
 * 灵签记录
 */
class GarraTixListActivity : BaseMvpActivity<LingQianListView, LingQianListPresenter>(), LingQianListView {
    /**
     * Created once and attached in initView; every later result only replaces its data through
     * setDataList.
     */
    private val adapter: NiceSignAdapter = NiceSignAdapter()
    override fun getLayoutId(): Int {
        return R.layout.activity_ling_qian_list
    }

    override fun configureTitle(titleView: TextView?) {
        super.configureTitle(titleView)
        titleView?.text = "我的灵签"
    }

    override fun initView() {
        // The first page of ten records is requested before the adapter is attached; the result is
        // delivered through requestGarratixList below.
        presenter.requestGarratixList(1,10)
        val layoutManager = LinearLayoutManager(this)

        niceSignRv.adapter = adapter
        niceSignRv.layoutManager = layoutManager
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun createPresenter(): LingQianListPresenter {
        return LingQianListPresenterImpl()
    }

    override fun createView(): LingQianListView {
        return this
    }

    override fun loadDataFail() {

    }

    /**
     * Only the empty layout is shown here; adapter data from an earlier result stays as it was.
     */
    override fun requestError() {
        niceSignEmptyLl.visibility = View.VISIBLE
    }

    override fun requestGarratixList(niceSignBean: NiceSignBean?) {
        super.requestGarratixList(niceSignBean)
        // A null bean, null data, null list or zero items all show the empty layout and skip
        // setDataList, so the adapter keeps whatever it held before.
        if (niceSignBean == null || niceSignBean.data == null || niceSignBean.data.list == null
                 || niceSignBean.data.list!!.size == 0) {
            niceSignEmptyLl.visibility = View.VISIBLE

        } else {
            niceSignBean.data?.let {
                it.list?.let { it1 ->
                    if (it1.isEmpty()) {
                        niceSignEmptyLl.visibility = View.VISIBLE
                    } else {
                        // Hiding is needed because an earlier empty result may have left the
                        // layout visible.
                        niceSignEmptyLl.visibility = View.GONE

                    }
                    adapter.setDataList(it1)
                }

            }
        }

    }
}
