/*
 * Backs a paged list of one user's quick questions and plays their audio clips. loadUserQuickList
 * fetches a page over HTTP in an IO block; on success it advances the page counter, updates the
 * itemList LiveData and reports whether more pages exist, and on failure it passes the result to
 * the base error consumer. One lazily created player is shared by startPlaying and stopPlaying and
 * released in onCleared.
 */
package oms.mmc.lib_im.vm

import android.graphics.drawable.AnimationDrawable
import androidx.lifecycle.MutableLiveData
import com.lzy.okgo.model.HttpParams
import oms.mmc.centerservice.manage.ServiceExoPlayer
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.UserQuestion
import oms.mmc.lib_im.bean.UserQuestionData
import app.endpoints2.ApiConfig

class UserQuestionListVm : BaseLoadingVm() {

    var userId: String? = null
    /**
     * Last page loaded successfully; it changes only in the success consumer, so a failed
     * load-more requests the same next page again.
     */
    private var currentPage4 = 1
    private val pageSize = 20
    val itemList = MutableLiveData<MutableList<UserQuestion>>(ArrayList())
    private val mediaPlayer by lazy {
        ServiceExoPlayer()
    }

    override fun onCleared() {
        // Frees the player once the ViewModel is cleared, before the base cleanup runs.
        mediaPlayer.mediaRelease()
        super.onCleared()
    }

    fun loadUserQuickList(isRefresh: Boolean, isPull: Boolean) {
        doUILaunch {
            // Example: a refresh requests page 1; after page 2 has succeeded, a load-more requests
            // page 3.
            val loadPage = if (isRefresh) 1 else currentPage4 + 1
            val data = withIOResult {
                val httpParams = HttpParams().apply {
                    put("user_id", userId)
                    put("page", loadPage)
                    put("size", pageSize)
                }
                val headers = PlusNetManager.let {
                    it.addCommonParams().apply {
                        put(it.addTokenParams())
                    }
                }
                val url = ApiConfig.BASE_URL_PLATFORM + "/live/talvavan/quick/user/list"
                SuperHttpExt.get<BaseDataBean<UserQuestionData>>(url, httpParams, headers)
            }.onCheckSuccess(dataConsumer {
                currentPage4 = loadPage
                val dataList = it.data
                if (isRefresh) {
                    // Clearing first makes a refresh replace the list instead of appending to it.
                    itemList.value?.clear()
                }
                // Assigning value, even when it is the same list instance, notifies observers of
                // the change.
                itemList.value = (itemList.value ?: ArrayList()).apply {
                    if (dataList != null) {
                        addAll(dataList)
                    }
                }

                // a full page means more items may follow
                val hasMore = it.data?.size == pageSize
                // With pageSize 20, a page of 20 items gives true, while 7 items or null data
                // gives false.
                pullSuccess(isRefresh, isPull, hasMore)
            })
            data?.onCheckError(pullErrorConsumer(isRefresh, isPull))
        }
    }

    fun startPlaying(drawable: AnimationDrawable?, path: String?) {
        // Acts as a toggle: a call during playback only stops it and does not start the new path.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stopPlaying()
            return
        }
        mediaPlayer.startPlaying(path, callback = object : ServiceExoPlayer.PlayerCallback() {
            override fun onStart() {
                drawable?.start()
            }

            override fun onError(code: Int, message: String) {
                stopDrawable()
                message.showToastExt()
            }

            override fun onFinish(finishedPath: String) {
                stopDrawable()
            }

            private fun stopDrawable() {
                // Resets to frame 0 before stopping so the animation rests on its first frame.
                drawable?.selectDrawable(0)
                drawable?.stop()
            }
        })
    }

    fun stopPlaying() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stopPlaying()
        }
    }

}
