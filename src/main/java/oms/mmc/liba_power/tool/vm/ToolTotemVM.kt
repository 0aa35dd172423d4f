/*
 * Holds the state for picking cards into four totem slots, plus a flag for the shuffle animation,
 * and exposes each to the view as LiveData. Card clicks, resets and a restored record all edit one
 * ordered slot map. After each edit the map is posted again and the code recomputes whether all
 * four slots are filled. requestStatusData fetches a saved record from the server. If that record
 * lists card indexes, they are loaded into the slots through setCheckList and the callback gets
 * true.
 */
package oms.mmc.liba_power.tool.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.manage.AnimManage
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.liba_power.tool.bean.ToolRecordTotemBean

class ToolTotemVM : BaseSuperXViewModel() {

    private val isShowDetail: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * True only when every slot holds a card, as computed by updateCanSeeDetail.
     */
    private val isCanSeeDetail: MutableLiveData<Boolean> =
        MutableLiveData(false)
    /**
     * Receives positionMap itself on each update, so observers get the same map instance every
     * time.
     */
    private val chooseList: MutableLiveData<LinkedHashMap<Int, Int>> = MutableLiveData()
    /**
     * Maps slot number to chosen card index, with -1 marking an empty slot. Insertion order keeps
     * the slots iterated as 1 to 4, which sets both the fill order and the order returned by
     * getCheckList.
     */
    private val positionMap = linkedMapOf<Int, Int>()

    init {
        positionMap[1] = -1
        positionMap[2] = -1
        positionMap[3] = -1
        positionMap[4] = -1
    }

    /**
     * Set to false when the shuffle animation starts and to true when it ends, through
     * DoAnimEndListener.
     */
    private val isEndAnim: MutableLiveData<Boolean> = MutableLiveData(false)

    fun getLiveChooseList(): MutableLiveData<LinkedHashMap<Int, Int>> = chooseList

    fun getLiveIsCanSeeDetail(): MutableLiveData<Boolean> = isCanSeeDetail
    fun getLiveIsEndAnim(): MutableLiveData<Boolean> = isEndAnim

    fun getLiveIsShowDetail(): MutableLiveData<Boolean> = isShowDetail

    //延迟后执行卡牌洗牌动画
    fun doAnim(viewList: List<View>, delayMillis: Long = 0) {
        doUILaunchX {
            delay(delayMillis)
            AnimManage.doTotemCardShuffleAnim(viewList, DoAnimEndListener(this@ToolTotemVM))
        }
    }

    /**
     * Toggles card i. If it is already chosen, its slot is emptied; otherwise it goes into the
     * lowest empty slot. Example: from {1:3, 2:-1, 3:7, 4:-1}, clicking 5 sets slot 2 to 5, and
     * clicking 3 then empties slot 1.
     */
    fun clickCardPosition(i: Int) {
        if (positionMap.containsValue(i)) {
            positionMap.entries.forEach {
                if (it.value == i) {
                    it.setValue(-1)
                    chooseList.value = positionMap
                    updateCanSeeDetail()
                    // forEach is inline, so this return leaves clickCardPosition itself and skips
                    // the call after the if.
                    return
                }
            }
        } else {
            positionMap.entries.forEach {
                if (it.value == -1) {
                    it.setValue(i)
                    chooseList.value = positionMap
                    updateCanSeeDetail()
                    return
                }
            }
        }
        // Reached only when all four slots were full and i was not among them; the map is
        // unchanged and is not posted again.
        updateCanSeeDetail()
    }

    /**
     * Empties every slot, so the detail flag always becomes false.
     */
    fun clickCheck() {
        positionMap.entries.forEach {
            it.setValue(-1)
        }
        chooseList.value = positionMap
        updateCanSeeDetail()
    }

    fun updateCanSeeDetail() {
        var isCanSee = true
        positionMap.forEach {
            if (it.value < 0) {
                isCanSee = false
            }
        }
        isCanSeeDetail.value = isCanSee
    }

    /**
     * Copies list item k into slot k+1. Items past the fourth are ignored, and slots beyond a
     * shorter list keep their values. A null list still posts the unchanged map again.
     */
    fun setCheckList(list: List<Int>?) {
        list?.forEachIndexed { index, item ->
            if (index < positionMap.size) {
                positionMap[index + 1] = item
            }
        }
        chooseList.value = positionMap
        updateCanSeeDetail()
    }

    /**
     * Returns a new list of the four slot values in slot order, with -1 for empty slots.
     */
    fun getCheckList(): List<Int> {
        var list: MutableList<Int> = mutableListOf()
        positionMap.forEach {
            list.add(it.value)
        }
        return list
    }

    /**
     * 请求已保存的图腾选择记录，有记录时回填选中位置并回调 true
     */
    fun requestStatusData(callback: (Boolean) -> Unit) {
        doUILaunchX {
            val recordId = LJUserManage.getDefaultUserRecord().id
            val indexListResult = doIOAsyncAndAwaitX {
                val userId = PlusNetManager.getUserId()
                val params = HttpParams()
                params.put("user_center_id", userId)
                params.put("algorithm", "maya")
                // A null or empty record id is sent as "0".
                params.put("record_id", if (recordId.isNullOrEmpty()) "0" else recordId)
                val headers = PlusNetManager.addCommonParams()
                val request = OkGo.get<BaseDataBean<ToolRecordTotemBean>>(ApiConfig.BASE_URL_CHAT + "/v3/algorithm/record")

                // Wraps the blocking call so its outcome becomes a CoroutineResultBean. Each path
                // resumes once, and failures carry a message and code instead of a body.
                suspendCancellableCoroutine<CoroutineResultBean<BaseDataBean<ToolRecordTotemBean>>> { continuation ->
                    val type = object : TypeToken<BaseDataBean<ToolRecordTotemBean>>() {}.type
                    request.params(params)
                    if (headers != null) {
                        request.headers(headers)
                    }
                    request.converter(SuperHttpExt.GsonConverter<BaseDataBean<ToolRecordTotemBean>>(type))
                    val call = request.adapt()
                    // Registered before execute, so cancelling the coroutine also cancels the
                    // request in flight.
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            // A null response and any thrown exception both map to the generic
                            // data error with code -1.
                            continuation.resume(
                                CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                        )
                    }
                }
            }
            // A failed request has a null bean, so it falls through to callback(false) just like a
            // record without indexes.
            val indexList = indexListResult.bean?.data?.indexList
            if (!indexList.isNullOrEmpty()) {
                setCheckList(indexList)
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }
}
