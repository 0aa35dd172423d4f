/*
 * Binds the ask-tool card in a multitype list and lazily loads the custom meal data the card
 * shows. Each bind calls requestMealData, which starts one request at a time in the view's
 * lifecycle scope. It skips the request when data already exists or the last attempt ended under
 * 120 seconds ago. On success it caches mealBean and mealItems, then notifies every
 * ServiceToolAskItem position so the cards rebind with the data. A failure leaves the cache empty,
 * and RequestExceptionHandler resets the job and the timestamp.
 */
package oms.mmc.centerservice.widget.binder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import binder.BaseBinder
import binding.ToolAskBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.AnchorMealBean
import oms.mmc.centerservice.bean.ServiceToolAskBean
import oms.mmc.centerservice.binder.ToolMealBinder
import oms.mmc.fortunetelling.baselibrary.coroutine.getData
import oms.mmc.fortunetelling.baselibrary.coroutine.httpCheck
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.lifecycleOwner
import oms.mmc.fortunetelling.baselibrary.ext.setMarginLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager

/**
 * 提问
 */
class ServiceToolAskBinder : BaseBinder<ServiceToolAskBinder.ServiceToolAskItem, ToolAskBinding>() {
    /**
     * Shared by every card bound through this binder; it is written only by requestMealData and
     * read on each bind.
     */
    var mealBean: AnchorMealBean? = null
    var mealItems: List<ToolMealBinder.Item>? = null
    private var askTeacherList: List<ServiceToolAskBean>? = null
    private var requestNetting = false
    /**
     * Non-null while a request runs. It is set back to null on success and in
     * RequestExceptionHandler.
     */
    var mealJob: Job? = null
    /**
     * Time in SuperDateManage seconds of the last finished attempt, successful or failed. The
     * starting value of 0 lets the first request through.
     */
    var lastRequestTime = 0L

    /**
     * 老师的状态
     */
    val showTeacherStatus = OnlineDataManager.getBooleanValue("lj_user_im_is_show_teacher_status_in_card", false)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        val binding = holder.viewBinding as ToolAskBinding
        // Each holder gets its own adapter for the meal row, registered only for
        // ToolMealBinder.Item.
        val mealItemAdapter = ItemAdapter()
        mealItemAdapter.register(ToolMealBinder.Item::class.java, ToolMealBinder())
        binding.adapter = mealItemAdapter
        return holder
    }

    override fun getLayoutId(): Int = R.layout.service_binder_tool_ask

    override fun onBindViewHolder(binding: ToolAskBinding?, item: ServiceToolAskItem, holder: BaseViewHolder) {
        // The request starts before the visibility check, so a first bind shows an empty card. The
        // card appears when the finished request's notifyItemChanged rebinds it.
        requestMealData(binding?.root)
        // An item with isOnlyRequestData stays hidden even with data, so it can serve just to
        // trigger loading.
        binding?.root.showForLayoutParamsExt(mealBean?.list?.isNotEmpty() == true && !item.isOnlyRequestData)

        binding?.parentLayout.setMarginLayoutParamsExt(item.marginStartDp, item.marginTopDp, item.marginEndDp, item.marginBottomDp)
        binding?.setMealData(mealBean)
        binding?.setMealListData(mealItems)
    }

    data class ServiceToolAskItem(
        val isOnlyRequestData: Boolean = false,
        val marginStartDp: Float? = null,
        val marginEndDp: Float? = null,
        val marginTopDp: Float? = null,
        val marginBottomDp: Float? = null
    )

    fun requestMealData(view: View?) {
        if (view == null) {
            return
        }
        /**
         * With no lifecycle owner found for the view, no request is made.
         */
        view.lifecycleOwner()?.let {
            if (mealJob?.isActive == true) {
                return
            }
            // 已有数据或 120 秒内请求过时不再请求
            if (mealBean != null || SuperDateManage.nowTimeSeconds - lastRequestTime < 120L) {
                return
            }
            // For example, a failure stamped at 1000 blocks further requests until 1120.
            mealJob =  it.lifecycleScope.launch(RequestExceptionHandler(this@ServiceToolAskBinder)) {
                val mealResult = withIOResult {
                    getCustomMeal()
                }
                mealBean = mealResult.getData().httpCheck()
                lastRequestTime = SuperDateManage.nowTimeSeconds
                // Every item gets the same flag, true only when hasMeal is exactly the string "1".
                mealItems = mealBean?.list?.map { meal ->
                    ToolMealBinder.Item(
                        mealBean?.hasMeal == "1",
                        meal
                    )
                }
                // All ServiceToolAskItem positions are refreshed, since every card reads the
                // shared cached data.
                adapterItems.forEachIndexed { index, item ->
                    if (item is ServiceToolAskItem) {
                        adapter.notifyItemChanged(index)
                    }
                }
                // Clearing the job lets later binds pass the active-job check; the non-null
                // mealBean still stops a new request.
                mealJob = null
            }
        }
    }
}
