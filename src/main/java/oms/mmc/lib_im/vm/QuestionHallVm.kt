/*
 * Backs a paged question list and a recurring poll for newly arrived quick-question counts.
 * loadQuestionData fetches pages into itemList. A refresh also sets the card colour and passes the
 * response to applyQuestionData, which restarts polling through loadNewQuickNums using the
 * server's time and intervals. Each poll result goes to postPopData, which shows the count on
 * quickNumObserver for ten seconds. refreshHandler and pollJob hold the poll, popHandler holds the
 * hide timer, and cancelRefresh and onCleared stop them.
 */
package oms.mmc.lib_im.vm

import androidx.lifecycle.viewModelScope
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.activity.MyAnswerActivity
import oms.mmc.lib_im.activity.QuestionDetailsActivity
import oms.mmc.lib_im.bean.QuestionHall
import oms.mmc.lib_im.bean.QuestionHallData
import oms.mmc.lib_im.bean.QuickNum

class QuestionHallVm : BaseLoadingVm() {
    val itemList = MutableLiveData<MutableList<QuestionHall>>(mutableListOf())
    val quickNumObserver = MutableLiveData<QuickNum?>()
    val cardBgColorObserver = MutableLiveData<String>()
    var serviceTime = 0L
    var endTime = 0L
    var currentPage3 = 1
    val pageSize = 20
    var popHandler = android.os.Handler(android.os.Looper.getMainLooper())
    var refreshHandler = android.os.Handler(android.os.Looper.getMainLooper())
    /**
     * Job of the latest poll request; loadQuestionData spares it when cancelling loads,
     * cancelRefresh cancels it.
     */
    private var pollJob: Job? = null

    override fun onCleared() {
        // Stops the pending poll and the hide timer so no main-thread callback outlives the view
        // model.
        cancelRefresh()
        popHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    fun grabQuestion(context: Context, question: QuestionHall) {
        showLoadingDialog(
            doUILaunchX(
                {
                    val baseDataBean = withIOResult {
                        PlusNetManager.grabQuestion(question.id ?: "")
                    }
                    // On success the dialog is dismissed before the details screen opens; a
                    // failure result goes to errorConsumer.
                    val failure = baseDataBean.onCheckSuccess(
                        dataConsumer {
                            dismissLoadingDialog()
                            QuestionDetailsActivity.startUI(context, question.id ?: "")
                        }
                    )
                    failure?.onCheckError(errorConsumer())
                }
            ),
            false
        )
    }

    fun loadQuestionData(isRefresh: Boolean, isPull: Boolean) {
        // Cancels any load still running in this scope except the quick-count poll, so an older
        // page cannot land after a newer request.
        viewModelScope.coroutineContext[Job]?.children?.forEach { if (it != pollJob) it.cancel() }
        doUILaunch {
            // A refresh always asks for page 1; otherwise, with currentPage3 = 2, it asks for page
            // 3. currentPage3 changes only on success, so a failed load-more retries the same
            // page.
            val page = if (isRefresh) 1 else currentPage3 + 1
            val baseData = withIOResult {
                PlusNetManager.getQuestionList(page, pageSize)
            }
            baseData.onCheckSuccess(
                dataConsumer {
                    if (isRefresh) {
                        cardBgColorObserver.value = it.color ?: "#FFFFFF"
                        applyQuestionData(it)
                    }
                    currentPage3 = page
                    if (isRefresh) {
                        // The list is cleared in place and then reassigned, so observers receive a
                        // new value.
                        itemList.value?.clear()
                    }
                    val items = itemList.value ?: mutableListOf()
                    val result = it.result
                    if (result != null) {
                        items.addAll(result)
                    }
                    itemList.value = items
                    // The last argument is true only when the page came back full, e.g. 20 items
                    // gives true, 7 gives false.
                    pullSuccess(isRefresh, isPull, it.result != null && it.result!!.size == pageSize)
                }
            )?.onCheckError {
                pullErrorConsumer(isRefresh, isPull).accept(it)
            }
        }
    }

    fun myAnswer(view: View) {
        val intent = Intent(view.context, MyAnswerActivity::class.java)
        view.context.startActivity(intent)
    }

    // Polls the new quick-question count after `period` ms, then keeps polling every `intervals` ms
    fun loadNewQuickNums(startTime: Long, period: Long, intervals: Long) {
        refreshHandler.postDelayed({
            // Runs when the delayed post fires. The period in ms is turned into seconds, e.g.
            // startTime 1000 and period 5000 give endTime 1005.
            endTime = startTime + period / 1000
            pollJob = doUILaunch {
                val quickNum = withIOResult {
                    PlusNetManager.getNewQuickNums(serviceTime, endTime)
                }
                val failure = quickNum.onCheckSuccess(
                    dataConsumer {
                        // The response's server time becomes the next end point, while serviceTime
                        // stays at the last refresh value. Each poll therefore spans from that
                        // refresh to the newest time.
                        endTime = it.service_time
                        postPopData(it)
                        loadNewQuickNums(endTime, intervals, intervals)
                    }
                )
                // A failure reschedules from the last endTime, so polling continues after errors.
                failure?.onCheckError {
                    loadNewQuickNums(endTime, intervals, intervals)
                }
            }
        }, period)
    }

    fun postPopData(num: QuickNum?) {
        // Dropping the earlier hide timer gives a new count the full ten seconds.
        popHandler.removeCallbacksAndMessages(null)
        if (num != null && num.nums > 0) {
            quickNumObserver.value = num
            popHandler.postDelayed({
                quickNumObserver.value = null
            }, 10 * 1000)
        } else {
            quickNumObserver.value = null
        }
    }

    fun applyQuestionData(it: QuestionHallData) {
        cancelRefresh()
        // A zero refresh or interval time leaves polling off, since cancelRefresh has already
        // stopped the old poll.
        if (it.refresh_time == 0 || it.interval_time == 0)
            return
        serviceTime = it.service_time
        // Seconds become ms, e.g. refresh_time 30 delays the first poll by 30000 ms.
        loadNewQuickNums(serviceTime, it.refresh_time * 1000L, it.interval_time * 1000L)
    }

    fun cancelRefresh() {
        refreshHandler.removeCallbacksAndMessages(null)
        pollJob?.cancel()
    }
}
