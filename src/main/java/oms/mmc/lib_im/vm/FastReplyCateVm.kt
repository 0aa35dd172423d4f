/*
 * Keeps the quick-reply category tabs for a screen: loadCateList fetches the list from the server
 * into tabCateData and reports loading state, and onChangePickerCate remembers the category at a
 * tab position. changeMode then emits a Sort or Select event for that category through a shared
 * flow, based on isSortMode. If no category has been picked, or the list is not yet loaded,
 * changeMode emits nothing.
 */
package oms.mmc.lib_im.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.FastReplyCate

class FastReplyCateVm : BaseLoadingVm() {

    val tabCateData = MutableLiveData<List<FastReplyCate>>()
    val isSortMode = MutableLiveData<Boolean>()
    /**
     * Stays null until onChangePickerCate is given a position inside the loaded list.
     */
    private var selectedCate: FastReplyCate? = null

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val mutableEvent = MutableSharedFlow<ActivityStack>()
    val event = mutableEvent.asSharedFlow()
    fun changeMode() {
        selectedCate?.let {
            // Only an explicit true means sort mode; a null or unset value falls through to
            // Select.
            if (isSortMode.value == true) {
                sendEvent(ActivityStack.Sort(it))
                return
            }
            sendEvent(ActivityStack.Select(it))
        }
    }

    /**
     * Matches on cateSign and returns the first hit, e.g. signs [a, b, c] with target b gives 1;
     * any null input or no match gives null.
     */
    fun getCateForPosition(cate: FastReplyCate?): Int? {
        cate?.cateSign?.let { target ->
            tabCateData.value?.forEachIndexed { index, data ->
                if (data.cateSign == target) {
                    return index
                }
            }

        }
        return null
    }

    fun loadCateList() {
        doUILaunch {
            loading()
            withIOResult {
                SuperHttpExt.get<BaseDataBean<List<FastReplyCate>>>(ApiConfig.BASE_URL_PLATFORM + "/live/common/reply/cate",
                    HttpParams(),
                    PlusNetManager.addCommonParams().also {
                        // The token parameters are added on top of the common parameters.
                        it.put(PlusNetManager.addTokenParams())
                    })
            }.onCheckSuccess(dataConsumer<List<FastReplyCate>> {
                tabCateData.value = it
                loadingSuccess()
            }).onCheckError(loadingErrorConsumer())
        }
    }

    /**
     * 标记当前选择的分类
     */
    fun onChangePickerCate(position: Int) {
        // An out-of-range position, such as -1, clears the selection to null.
        selectedCate = tabCateData.value?.getOrNull(position)
    }

    fun sendEvent(event: ActivityStack) {
        viewModelScope.launch {
            mutableEvent.emit(event)
        }
    }

    sealed class ActivityStack {
        class Sort(val cate: FastReplyCate) : ActivityStack()
        class Select(val cate: FastReplyCate) : ActivityStack()
    }
}
