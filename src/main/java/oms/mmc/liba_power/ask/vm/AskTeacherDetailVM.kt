/*
 * A view model for a teacher detail screen that loads the teacher's detail, recommended call
 * products and the first page of evaluations, and publishes them through LiveData for the page to
 * observe. Further evaluation pages come from loadMoreEvaluate, which shares the page counter with
 * requestTeacherData and merges results into the list already in liveItemList. Follow toggling,
 * agreement display, chat entry and several payment paths also live here, and the payment paths
 * pass through checkCanPay before any payment starts. parseData turns a teacher bean into parallel
 * lists of tab titles and adapter items, plus authentication tag titles.
 */
package oms.mmc.liba_power.ask.vm

import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.PayResultCallback
import com.talvavan.pay.model.PayOrderModel
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.AskPayBean
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.coroutine.asyncIOResult
import oms.mmc.fortunetelling.baselibrary.coroutine.awaitDataOrNull
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ask.adapter.AskTagBinder
import oms.mmc.liba_power.ask.adapter.AskTeacherCallMealRecommendBinder
import oms.mmc.liba_power.ask.adapter.AskTeacherEvaluateBinder
import oms.mmc.liba_power.ask.adapter.AskTeacherImgBinder
import oms.mmc.liba_power.ask.adapter.AskTeacherIntroBinder
import oms.mmc.liba_power.ask.adapter.AskTeacherPayBinder
import oms.mmc.liba_power.bean.AskTeacherBean
import oms.mmc.liba_power.bean.AskTeacherEvaluateData
import oms.mmc.liba_power.bean.ConnectProductRecommend

class AskTeacherDetailVM : BaseSuperXViewModel() {

    /**
     * Holds the adapter items for the detail list; loadMoreEvaluate updates the evaluation item
     * inside it in place and posts the same list again.
     */
    val liveItemList = MutableLiveData<List<Any>>()

    val liveTeacherData = MutableLiveData<AskTeacherBean>()

    /**
     * 底部支付条文字
     */
    val liveBottomPayStr = MutableLiveData("")

    /**
     * 是否已关注
     */
    val liveIsCare = MutableLiveData(false)

    /**
     * 标题栏关注状态
     */
    val isTitleCare = MutableLiveData(false)

    /**
     * Evaluation page number. requestTeacherData resets it to 1, loadMoreEvaluate increments it
     * before each request, and it is rolled back only when the response carries no list.
     */
    var page = 1

    /**
     * The callback defaults to a no-op. The three requests run one after another because each is
     * awaited before the next starts. The detail result is checked only after all three return, so
     * a failed detail request still costs the other two calls.
     */
    fun requestTeacherData(teacherUserId: String?, callback: (Boolean, msg: String?, isServerData: Boolean) -> Unit = {
        _, _, _ ->
    }) {
        doUILaunch {
            page = 1
            val result = doAsync {
                AskApi.getTeacherDetail(teacherUserId ?: "")
            }.await()
            // Recommend and evaluate results go to the handler as possibly null values, so either
            // can be missing while the detail still loads.
            val connectProductRecommend = asyncIOResult {
                AskApi.getConnectProductRecommend(teacherUserId ?: "")
            }.awaitDataOrNull()
            val evaluateResult = asyncIOResult {
                // page is always 1 here because it was reset just above, so this fetches the first
                // evaluation page.
                AskApi.getTeacherEvaluate(teacherUserId ?: "", page.toString())
            }.awaitDataOrNull()
            // TeacherDataHandler attaches recommend and evaluate data, fills the list, the bottom
            // price and the follow state, then sets liveTeacherData.
            PlusNetManager.checkResultForData(result,
                TeacherDataHandler(connectProductRecommend, evaluateResult, this@AskTeacherDetailVM, callback),
                {
                    callback(false, it, false)
                })
        }
    }

    fun loadMoreEvaluate(teacherUserId: String?, callback: (Boolean) -> Unit) {
        doUILaunch {
            // Incrementing before the request means the first call after requestTeacherData asks
            // for page 2.
            page++
            val resp = doAsync {
                AskApi.getTeacherEvaluate(teacherUserId ?: "", page.toString())
            }.await()
            // Null and empty lists are treated differently. From page 1, a null list moves page to
            // 2, back to 1, and passes true. An empty list leaves page at 2 and passes false.
            val evaluate = resp?.data?.data?.list
            if (evaluate != null) {
                if (evaluate.isNotEmpty()) {
                    val items = liveItemList.value
                    if (items != null) {
                        for (item in items) {
                            if (item is AskTeacherEvaluateBinder.AskTeacherEvaluateItem) {
                                // A fresh list is built from the old entries plus the new page and
                                // assigned to item.list. Because of the break below, only the
                                // first evaluate item is extended.
                                val tmp = ArrayList<AskTeacherEvaluateData>()
                                item.list?.let { it1 -> tmp.addAll(it1) }
                                tmp.addAll(evaluate)
                                item.list = tmp
                                break
                            }
                        }
                        // The same list instance is set again; setValue still dispatches it, so
                        // observers redraw with the extended evaluate item.
                        liveItemList.value = items
                    }
                }
                callback(evaluate.isNotEmpty())
            } else {
                page--
                callback(true)
            }
        }
    }

    /**
     * Nothing happens unless an activity, loaded teacher data and a launcher are all present. The
     * dialog opens only if checkCanPay lets it through.
     */
    fun showPayDialog(startActivityLauncher: StartActivityLauncher?) {
        appCompatActivity?.let { activity ->
            liveTeacherData.value?.let { bean ->
                checkCanPay {
                    startActivityLauncher?.let { AskPayDialogShower(activity, bean, this@AskTeacherDetailVM, it)() }
                }
            }
        }
    }

    /**
     * The failure lambda is empty, so a failed agreement request only hides the loading indicator.
     */
    fun showAgreementDialog() {
        doUILaunch {
            showLoading()
            val resp = doAsync {
                AskApi.getAgreementDialog()
            }.await()
            hideLoading()
            PlusNetManager.checkResultForData(resp,
                AgreementDetailCallback(this@AskTeacherDetailVM),
                {
                })
        }
    }

    fun checkCanPay(canPayCallback: () -> Unit) {
        // With status "0", the IM service is asked to show recommended teachers, canPayCallback is
        // never invoked, and a toast appears only when that call reports failure. Any other
        // status, including missing teacher data, pays directly.
        if (liveTeacherData.value?.status == "0") {
            showLoading()
            ARouteServices.getARouteServiceForIM()
                    ?.showOutRecommendTeacher(appCompatActivity ?: return, liveTeacherData.value?.user_id.orEmpty()) { success, msg ->
                        hideLoading()
                        if (!success) {
                            showToastExt(msg)
                        }
                    }
        } else {
            canPayCallback()
        }
    }

    fun toCall() {
        ARouteServices.getARouteServiceForIM()?.goToUserChat(appCompatActivity, liveTeacherData.value?.user_id, 1)
    }

    /**
     * An empty id shows a data error toast and sends no request.
     */
    fun careTeacher(anchorId: String?) {
        if (anchorId.isNullOrEmpty()) {
            showToastExt(R.string.dramevex_data_error)
            return
        }

        doUILaunchX({
            showLoading()
            val currentResult = doAsync {
                AskApi.careTeacherResult(anchorId)
            }.await()
            // On success the follow flag is flipped locally rather than read from the server, and
            // both LiveData values receive the same value, so false becomes true and true becomes
            // false.
            PlusNetManager.checkResultForCode(currentResult, {
                val isCare = liveIsCare.value != true
                liveIsCare.value = isCare
                isTitleCare.value = isCare
            }, {
            })
            hideLoading()
        })
    }

    /**
     * Branch 2 starts a graphics payment, branch 3 calls the server and opens chat on success, and
     * any other value opens chat directly with the teacher's user id.
     */
    fun dealAskPay(payType: Int, startActivityLauncher: StartActivityLauncher?, requestDataBean: AskPayBean?) {
        when (payType) {
            2 -> {
                if (requestDataBean?.product_id.isNullOrEmpty()) {
                    showToastExt(R.string.dramevex_data_error)
                    return
                }

                // The method returns silently when there is no activity or when no pay params can
                // be built.
                val act = appCompatActivity ?: return
                val param = LJSuperPayManage.PayParamsFactory.getGraphicsPayParams(act, requestDataBean?.product_id, requestDataBean?.name, requestDataBean?.amount, requestDataBean?.duration, liveTeacherData.value?.user_id)
                        ?: return
                LJSuperPayManage.goToSuperPay(appCompatActivity, startActivityLauncher, param, object : PayResultCallback {
                    override fun onPayFail(payOrderModel: PayOrderModel) {
                        showToastExt(R.string.dramevex_pay_fail)
                    }

                    override fun onPaySuccess(payOrderModel: PayOrderModel) {
                        showToastExt(R.string.dramevex_pay_success)
                        // This branch opens chat inside doUILaunch, while onCallMealClick calls
                        // toCall directly from its success callback.
                        doUILaunch { toCall() }
                    }
                })

            }

            3 -> {
                doUILaunch {
                    showLoading()
                    val currentResult = doAsync {
                        AskApi.dealAskPayResult()
                    }.await()
                    hideLoading()
                    PlusNetManager.checkResultForData(currentResult, {
                        toCall()
                    }, {
                    })
                }
            }

            else -> {
                ARouteServices.getARouteServiceForIM()?.goToUserChat(appCompatActivity, liveTeacherData.value?.user_id, 1)
            }
        }
    }

    /**
     * Payment is first gated by checkCanPay and then by login. Users who are not logged in are
     * sent to login and no payment starts.
     */
    fun onCallMealClick(data: ConnectProductRecommend.CallPackageData, startActivityLauncher: StartActivityLauncher?) {
        checkCanPay {
            val act = appCompatActivity ?: return@checkCanPay
            if (LoginManage.isLogin()) {
                // An empty string replaces a missing productId, and the IM service's room id is
                // passed along, so it may be null.
                val param = LJSuperPayManage.PayParamsFactory.getCallPackagePayParams(
                        act,
                        data.productId ?: "",
                        data.amount,
                        data.duration,
                        data.effectDuration,
                        liveTeacherData.value?.user_id,
                        ARouteServices.getARouteServiceForIM()?.getTrtcRoomId())
                LJSuperPayManage.goToSuperPay(act, startActivityLauncher, param, object : PayResultCallback {
                    override fun onPayFail(payOrderModel: PayOrderModel) {
                        showToastExt(R.string.dramevex_pay_fail)
                    }

                    override fun onPaySuccess(payOrderModel: PayOrderModel) {
                        showToastExt(R.string.dramevex_pay_success)
                        toCall()
                    }
                })
            } else {
                SuperIntentManage.goToLogin(act)
            }
        }
    }

    /**
     * Each known sort key adds a tab title and a matching item only when its data is non-empty,
     * keeping tabs and teacherItems index-aligned in sort order. Unknown keys are ignored. For
     * example, sort [label, introduction] with an empty label yields one tab and one intro item.
     */
    fun parseData(askTeacherBean: AskTeacherBean, callBackUpdate: (List<String>, List<Any>, List<String>) -> Unit) {
        val tabs = ArrayList<String>()
        val teacherItems = ArrayList<Any>()
        val ancientTags = ArrayList<String>()

        askTeacherBean.sort?.forEach { sort ->
            when (sort.key) {
                "positive_case" -> {
                    (askTeacherBean.positive_case as? List<*>)?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        tabs.add(sort.title ?: "")
                        teacherItems.add(AskTeacherImgBinder.AskTeacherImgItem(sort.title, it.map { p ->
                            p as? String
                        }.filterNotNull() as ArrayList<String>))
                    }
                }

                "meal" -> {
                    askTeacherBean.connectProductRecommend?.meal?.takeIf {
                        // Unlike the other sections, the meal tab uses the meal object's own title
                        // instead of sort.title.
                        null!=it.list && it.list!!.isNotEmpty()
                    }?.let {
                        tabs.add(it.title ?: "")
                        teacherItems.add(AskTeacherCallMealRecommendBinder.CallMealItem(it))
                    }
                }

                "label" -> {
                    askTeacherBean.label?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        tabs.add(sort.title ?: "")
                        teacherItems.add(AskTagBinder.AskTagItem(sort.title, it.toMutableList()))
                    }
                }

                "live_sharing" -> {
                    (askTeacherBean.live_sharing as? List<*>)?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        tabs.add(sort.title ?: "")
                        teacherItems.add(AskTeacherImgBinder.AskTeacherImgItem(sort.title, it.map { p ->
                            p as? String
                        }.filterNotNull() as ArrayList<String>))
                    }
                }

                "graphic" -> {
                    askTeacherBean.connectProductRecommend?.graphic?.takeIf {
                        it.list != null && it.list!!.isNotEmpty()
                    }?.let {
                        tabs.add(sort.title ?: "")
                        teacherItems.add(AskTeacherPayBinder.AskTeacherPayItem(it))
                    }
                }

                "authentication" -> {
                    askTeacherBean.authentication?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        val imgList = ArrayList<String>()
                        // Clearing here means only the last authentication section's titles
                        // survive. Titles are collected even when no image is found, but the tab
                        // and item are added only if at least one non-empty url exists.
                        ancientTags.clear()
                        it.forEach { p ->
                            ancientTags.add(p.title ?: "")
                            p.url?.forEach { it2 ->
                                if(it2.isNotEmpty()) {
                                    imgList.add(it2)
                                }
                            }
                        }
                        if (imgList.isNotEmpty()) {
                            tabs.add(sort.title ?: "")
                            teacherItems.add(AskTeacherImgBinder.AskTeacherImgItem(sort.title, imgList))
                        }
                    }
                }

                "introduction" -> {
                    askTeacherBean.introduction?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        tabs.add(sort.title ?: "")//导师简介
                        teacherItems.add(AskTeacherIntroBinder.IntroItem(sort.title, it, askTeacherBean.statement))
                    }
                }

                else -> {

                }
            }
        }
        // The evaluation section is not driven by sort and is always appended last, after every
        // sorted section, when the list is non-empty.
        askTeacherBean.evaluate_list?.takeIf {
            it.isNotEmpty()
        }?.let {
            tabs.add(getStringForResExt(R.string.service_yonghuyinxiang))//用户印象
            teacherItems.add(AskTeacherEvaluateBinder.AskTeacherEvaluateItem(getStringForResExt(R.string.service_yonghuyinxiang), it.toMutableList()))
        }
        // The three lists go to the caller in one call; ancientTags is empty when no
        // authentication section was processed.
        callBackUpdate.invoke(tabs, teacherItems, ancientTags)
    }
}
