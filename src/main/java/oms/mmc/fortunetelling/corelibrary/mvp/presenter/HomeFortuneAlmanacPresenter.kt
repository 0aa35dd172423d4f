/*
 * Presenter for a home almanac list whose entries are a date-strip model, two day-detail models
 * and a spacer, all held as single shared instances. setItemList puts them into mItemList in a
 * fixed order and hands that list to the view. requestAlmanacData loads three months of day data
 * off the UI thread, gives every day to the date strip and today's day to both detail models, then
 * asks the view to redraw each model's position. requestItemAlmanacData adds one more day to the
 * front or back of the strip on demand. Positions are found by searching mItemList, so setItemList
 * should run before any update.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import app.almanac2.BelneTorDatabase
import app.listview.RefreshListView
import app.ui.binder.SpacerBinder
import com.velviria.belnetor.bean.AlmanacData
import com.velviria.belnetor.util.AlmanacDataUtil
import java.util.ArrayList
import java.util.Calendar
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.base.SuperSuperPresenter
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.AlmanacAdapter
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.AlmanacDateAdapter
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.AlmanacDateAdapter2
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneAlmanacJSBinder

class HomeFortuneAlmanacPresenter : SuperSuperPresenter<RefreshListView>() {
    private val mItemList: ArrayList<Any> by lazy {
        ArrayList<Any>()
    }
    /**
     * These model objects are the same instances stored in mItemList, so they are changed in place
     * and only the matching positions are redrawn.
     */
    private val mAlmanacMainModel: AlmanacDateAdapter2.AlmanacItem by lazy {
        AlmanacDateAdapter2.AlmanacItem()
    }
    private val mAlmanacJSModel: HomeFortuneAlmanacJSBinder.Item by lazy {
        HomeFortuneAlmanacJSBinder.Item()
    }

    private val mAlmanacJXModel: AlmanacAdapter.AlmanacItem by lazy {
        AlmanacAdapter.AlmanacItem()
    }

    fun getAlmanacJXModel(): AlmanacAdapter.AlmanacItem {
        return mAlmanacJXModel
    }

    fun getAlmanacJSModel(): HomeFortuneAlmanacJSBinder.Item {
        return mAlmanacJSModel
    }

    fun getAlmanacMainModel(): AlmanacDateAdapter2.AlmanacItem {
        return mAlmanacMainModel
    }


    fun getItemList(): ArrayList<Any> {
        return mItemList
    }


    fun requestAlmanacData() {
        // Without an activity nothing runs, including hideLoading and finishRefresh.
        if (mActivity != null) {
            doUILaunch {
                // Loads the previous, current and next month off the UI thread
                val coroutineResultBean = doIOLaunch {
                    BelneTorDatabase.initManager(mActivity)
                    val da = ArrayList<AlmanacData>()
                    // A fresh Calendar shifted back one month, so a call in March loads February;
                    // run returns the shifted Calendar itself.
                    val lastDa = AlmanacDataUtil.getMonthDatas(BaseLingJiApplication.getContext(), Calendar.getInstance().run {
                        add(Calendar.MONTH, -1)
                        this
                    })
                    val curDa = AlmanacDataUtil.getMonthDatas(BaseLingJiApplication.getContext(), Calendar.getInstance())
                    val nextDa = AlmanacDataUtil.getMonthDatas(BaseLingJiApplication.getContext(), Calendar.getInstance().run {
                        add(Calendar.MONTH, 1)
                        this
                    })
                    // A month that returns null adds nothing, so the order stays previous, current
                    // and next month, each day ascending as given.
                    da.apply {
                        addAll(lastDa ?: mutableListOf<AlmanacData>())
                        addAll(curDa ?: mutableListOf<AlmanacData>())
                        addAll(nextDa ?: mutableListOf<AlmanacData>())
                    }
                    da
                }
                // If the IO block produced no bean, the models are left as they were and only the
                // loading and refresh states are ended.
                val da = coroutineResultBean.bean
                da?.apply {
                    val list = mutableListOf<AlmanacDateAdapter.Item>()
                    forEach {
                        list.add(AlmanacDateAdapter.Item(it))
                        // Today's day feeds both detail models; the strip still receives every
                        // day.
                        if (SuperDateManage.isCurDay(it.solar)) {
                            getAlmanacJSModel().almanacData = it
                            getAlmanacJXModel().almanacData=it
                        }
                    }
                    getAlmanacMainModel().mAlmanacList = list
                    getAlmanacMainModel().isNeedUpdateData = true
                    mView?.apply {
                        // indexOfFirst gives -1 when the model is not in mItemList, and takeIf
                        // turns that into null for the view.
                        updateAdapterItem(getItemList().indexOfFirst { it is AlmanacDateAdapter2.AlmanacItem }.takeIf { it >= 0 })
                    }
                    mView?.apply {
                        updateAdapterItem(getItemList().indexOfFirst { it is HomeFortuneAlmanacJSBinder.Item }.takeIf { it >= 0 })
                    }
                    mView?.apply {
                        updateAdapterItem(getItemList().indexOfFirst { it is AlmanacAdapter.AlmanacItem }.takeIf { it >= 0 })
                    }
                }
                // Runs on both the data and no-data paths.
                mView?.hideLoading()
                mView?.finishRefresh()
            }
        }
    }

    /**
     * Same as requestAlmanacData, kept as the refresh entry point.
     */
    fun refreshModelData() {
        requestAlmanacData()
    }

    fun requestItemAlmanacData(scrollToTop: Boolean, calendar: Calendar) {
        getAlmanacMainModel().mAlmanacList?.apply {
            // Nothing is done if the strip already holds a day matching the requested calendar
            // date.
            if (firstOrNull { SuperDateManage.isCurDay(it.almanacData?.solar, calendar) } != null) return
        }
        // Unlike requestAlmanacData, this load runs on the calling thread.
        val da = AlmanacDataUtil.getFullData(BaseLingJiApplication.getContext(), calendar, true)
        val list = mutableListOf<AlmanacDateAdapter.Item>()
        // A copy of the current strip, kept so it can be restored if the view update throws.
        val oldList = mutableListOf<AlmanacDateAdapter.Item>()
        getAlmanacMainModel().mAlmanacList?.apply {
            oldList.addAll(this)
        }
        // scrollToTop puts the new day before the old ones; otherwise it goes after them.
        if (scrollToTop) {
            list.add(AlmanacDateAdapter.Item(da))
            list.addAll(oldList)
        } else {
            list.addAll(oldList)
            list.add(AlmanacDateAdapter.Item(da))
        }
        getAlmanacMainModel().mAlmanacList = list
        getAlmanacMainModel().isNeedUpdateData = true
        // On failure the old list comes back, but isNeedUpdateData stays true.
        try {
            mView?.updateAdapterItem(getItemList().indexOfFirst { it is AlmanacDateAdapter2.AlmanacItem }.takeIf { it >= 0 })
        } catch (e: Exception) {
            getAlmanacMainModel().mAlmanacList = oldList
            e.printStackTrace()
        }

    }

    fun setItemList() {
        getItemList().clear()
        getItemList().add(getAlmanacMainModel())
        getItemList().add(getAlmanacJSModel())
        getItemList().add(getAlmanacJXModel())
        // Trailing spacer given the value 90f, after the three models.
        getItemList().add(SpacerBinder.Item(90f))
        mView?.updateAdapterList(getItemList())
    }

}
