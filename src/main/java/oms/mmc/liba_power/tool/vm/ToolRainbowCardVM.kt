/*
 * Drives the rainbow card screen: it picks the current step, runs the card animations, and fetches
 * the report. It then turns the report into a flat list of binder items for a list adapter.
 * updateCurStep chooses the order id: a fixed one for example accounts, otherwise the id stored
 * per user, which sets step 3 when present and 0 when absent. seeReport instead makes a new random
 * id, stores it, moves to step 3 and loads. loadData sends that id to the rainbow card endpoint
 * and publishes the result through liveItemList, plus a ciphered copy of its parameters through
 * liveImChatReportBean.
 */
package oms.mmc.liba_power.tool.vm

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.MutableLiveData
import ch.ErrorParser
import util.DensityUtils
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import kotlin.random.Random
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.AnimManage
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.liba_power.bean.RainbowCardBean
import oms.mmc.liba_power.tool.adapter.ToolAgainTestBinder
import oms.mmc.liba_power.tool.adapter.ToolRainbowCardBinder
import oms.mmc.liba_power.tool.adapter.ToolRainbowCardContentBinder
import oms.mmc.liba_power.tool.adapter.ToolRainbowCardListBinder

/**
 * Screen state lives only in the LiveData fields, so a view observes them and calls the animation
 * helpers, which hold no state of their own.
 */
class ToolRainbowCardVM : BaseLoadingVm() {

    /**
     * Holds the full ordered item list that loadData builds; an empty list is published when the
     * report has none of its three sections.
     */
    val liveItemList = MutableLiveData<List<Any>>()

    /**
     * Filled by loadData before the request is made; each content item built on success also
     * receives this value.
     */
    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()

    val liveRecordModel = MutableLiveData<RecordModel>()

    /**
     * 翻牌卡点击事件
     */
    val liveCardClickView = MutableLiveData<View>()

    /**
     * 当前报告的订单id
     */
    val liveOrderId = MutableLiveData<String>()

    /**
     * 当前流程的业务需要的步骤
     * 0:新用户，未测试过
     * 3:查看报告
     */
    val liveCurStep = MutableLiveData<Int>(0)

    /**
     * 获取当前最近的id
     */
    private fun loadLastRecordId(): String? {
        // The key must match the one written by saveLastAnswerRecord. A logged-out user (null id)
        // reads the bare key, so all logged-out sessions share one stored id.
        val userId = LoginManage.getUserId()
        return MmkvStore.getStringData("key_rainbow_card_last_record_id" + (userId
            ?: ""))
    }


    fun clickCard(view: View) {
        // Only the first click is kept, because nothing in this class clears liveCardClickView.
        // Later clicks are ignored until some other code resets it to null.
        if (liveCardClickView.value == null) {
            liveCardClickView.setValue(view)
        }
    }

    /**
     * 卡片选中后的平移动画
     *
     * @param animView  要移动的view
     * @param tagView   要移动的目标
     * @param endCallback   动画结束后的回调
     */
    fun doChooseCardAnim(animView: View, tagView: View, endCallback: () -> Unit) {
        val animSet = AnimatorSet()

        // Keyframes 0, 0, target are evenly spaced, so the card holds its x for the first half and
        // slides across in the second. The offset is the gap between the two views' current x, so
        // it lands on tagView's x.
        val alphaObjectAnim = ObjectAnimator.ofFloat(animView, View.TRANSLATION_X, 0f, 0f,
            tagView.x - animView.x)


        // Runs with the x animation: in the first half the card rises 20dp while x stays put, and
        // in the second it drops to tagView's y. The result is a lift-then-move motion.
        val rotateAnim = ObjectAnimator.ofFloat(
            animView, View.TRANSLATION_Y, 0f,
            -DensityUtils.getDp(20f), tagView.y - animView.y
        )
        animSet.playTogether(alphaObjectAnim, rotateAnim)
        // With auto-cancel, starting another ObjectAnimator on the same view and properties
        // cancels this x animator rather than fighting it.
        alphaObjectAnim.setAutoCancel(true)
        // A 200 ms delay plus 1000 ms of motion, so endCallback runs about 1.2 s after the call.
        animSet.duration = 1000
        animSet.interpolator = AccelerateDecelerateInterpolator()
        animSet.startDelay = 200
        // Ties the set to the view's attachment, so it is stopped if the view leaves the window
        // mid-animation.
        AnimManage.autoCancelForDetached(animView) {
            animSet.cancel()
        }
        animSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                endCallback()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animSet.start()
    }

    /**
     * 卡片渐变动画
     *
     * @param animView  做动画的view
     * @param isShow    true 显示，false 不显示
     * @param isGone    true 不显示：gone，false 不显示：invisible
     * @param endCallback    动画结束的回调
     */
    fun doShowAnim(
        animView: View,
        isShow: Boolean,
        isGone: Boolean,
        endCallback: () -> Unit = {}
    ) {
        // Forced visible first, because a fade-in on a GONE or INVISIBLE view would not be seen.
        animView.visibility = View.VISIBLE
        // For example, isShow=false with isGone=true fades alpha from 1 to 0 over 500 ms, then
        // sets GONE and restores alpha to 1.
        val alphaObjectAnim = if (isShow) {
            ObjectAnimator.ofFloat(animView, View.ALPHA, 0f, 1f)
        } else {
            ObjectAnimator.ofFloat(animView, View.ALPHA, 1f, 0f)
        }
        alphaObjectAnim.duration = 500
        alphaObjectAnim.setAutoCancel(true)
        alphaObjectAnim.interpolator = AccelerateDecelerateInterpolator()
        alphaObjectAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isShow) {
                    animView.visibility = View.VISIBLE
                } else {
                    if (isGone) {
                        animView.visibility = View.GONE
                    } else {
                        animView.visibility = View.INVISIBLE
                    }
                }
                // Alpha is put back to 1 after hiding. This lets a later plain visibility change
                // show the view fully opaque without another fade.
                animView.alpha = 1f

                endCallback()
            }

            override fun onAnimationCancel(animation: Animator) {


            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        AnimManage.autoCancelForDetached(animView) {
            alphaObjectAnim.cancel()
        }
        alphaObjectAnim.start()
    }


    /**
     * 旋转动画
     *
     * @param animView 要旋转的view
     */
    fun doRotationAnim(animView: View) {
        // One full turn every 10 s at a constant rate, since the interpolator is linear.
        val animationObject = ObjectAnimator.ofFloat(animView, View.ROTATION, 0f, 360f)
        animationObject?.duration = 10000
        // -1 is ValueAnimator.INFINITE, so the spin never ends on its own; the detach hook below
        // is what stops it here.
        animationObject?.repeatCount = -1
        animationObject?.interpolator = LinearInterpolator()
        AnimManage.autoCancelForDetached(animView) {
            animationObject.cancel()
        }
        animationObject.start()
    }

    fun goToPay() {
        // Opens the VIP module from the hosting activity that BaseLoadingVm supplies.
        SuperIntentManage.openModule(appCompatActivity, ActionConstants.ACTION_VIP)
    }

    fun loadData(isRefresh: Boolean, isPull: Boolean) {
        doUILaunch {
            // Shows the loading state first; success or error below closes it with loadingSuccess
            // or loadingError.
            loading(refresh = isRefresh, pull = isPull)

            val example = LJUserManage.isCurrentExample()
            // Content is treated as paid when any of these holds: the sale card is open, the user
            // is VIP, or the account is the example one. The flag is copied into every content
            // item.
            val isPay =
                if (LoginManage!!.isOpenSaleCard() || LoginManage!!.isVip() || example) true else false
            val httpResult = withIOResult {

                val orderId = liveOrderId.value
                // Headers hold the common parameters, the token, and the signed default heads for
                // a GET on the same path requested below. The signed path and the request path
                // must stay in step.
                val headers: HttpHeaders = PlusNetManager.addCommonParams()
                val params = HttpParams()


                //TOKEN
                headers.put(PlusNetManager.addTokenParams())
                headers.put(
                    PayRequest.genDefaultHeads(
                        PayRequest.getAppHost(), HttpMethod.GET.toString(), "/algorithm/other/caihongka"
                    )
                )
                params.put("order_id", orderId)
                params.put("encryption", "no")
                // 加密
                val genEncryptParams = EncryptionHelper.getCipherText(params)
                liveImChatReportBean.postValue(
                    IMChatReportBean("caihongka", genEncryptParams)
                        .apply {
                            "IMChatReportBean:" + this.inputLog()
                        }
                )


                SuperHttpExt.get<RainbowCardBean>(ApiConfig.BASE_URL_PLATFORM + "/algorithm/other/caihongka", params, headers)
            }

            httpResult.onCheckSuccess {
                val list = ArrayList<Any>()


                val rainbowCardBean = it as RainbowCardBean


                // Each of the three sections is added only when present in the response. Only this
                // first section also adds the top VIP and ask items and the chosen card header,
                // which is taken from its first entry's tagValue.
                rainbowCardBean.qingGanJiYin?.let {
                    list.add(ServiceToolVipBinder.ServiceToolVipItem(true))
                    list.add(ServiceToolAskBinder.ServiceToolAskItem(true))
                    list.add(ToolRainbowCardBinder.RainbowCardItem(
                        it.dec.getListItemExt(0)?.tagValue, "你选择的彩虹卡为"
                    ))

                    val dltList = ArrayList<ToolRainbowCardContentBinder.RainbowCardItem>()
                    // Null entries are dropped before indexing, so the fixed question headings
                    // match the non-null entries. Entries from index 3 onward get a null heading.
                    it.dec?.filterNotNull()?.forEachIndexed { index, rainbowCardDec ->
                        val title = when (index) {
                            0 -> {
                                "在爱情中，你属于什么类型？"
                            }
                            1 -> {
                                "你内心深处隐藏着什么样的情感？"
                            }
                            2 -> {
                                "你和TA的相处模式是什么样的？"
                            }
                            else -> {
                                null
                            }
                        }
                        dltList.add(
                            ToolRainbowCardContentBinder.RainbowCardItem(
                                rainbowCardDec.title + (rainbowCardDec.tagColor?.let { "：" + it }
                                    ?: ""),
                                rainbowCardDec.tagValue,
                                rainbowCardDec.dec?.filterNotNull().listJointToStringExt("\n"),
                                isPay,
                                liveImChatReportBean.value,
                                title
                            )
                        )
                    }

                    list.add(ToolRainbowCardListBinder.RainbowCardListItem(it.title, dltList))
                }


                rainbowCardBean.qingGanFaZhan?.let {
                    val dltList = ArrayList<ToolRainbowCardContentBinder.RainbowCardItem>()
                    // Built the same way as the first section, but with its own three question
                    // headings and no extra header items.
                    it.dec?.filterNotNull()?.forEachIndexed { index, rainbowCardDec ->
                        val title = when (index) {
                            0 -> {
                                "什么类型的TA跟你最投缘？"
                            }
                            1 -> {
                                "你跟TA的关系如何发展？"
                            }
                            2 -> {
                                "你跟TA的关系会遇到什么阻碍？"
                            }
                            else -> {
                                null
                            }
                        }
                        dltList.add(
                            ToolRainbowCardContentBinder.RainbowCardItem(
                                rainbowCardDec.title + (rainbowCardDec.tagColor?.let { "：" + it }
                                    ?: ""),
                                rainbowCardDec.tagValue,
                                rainbowCardDec.dec?.filterNotNull().listJointToStringExt("\n"),
                                isPay,
                                liveImChatReportBean.value,
                                title
                            )
                        )
                    }

                    list.add(ToolRainbowCardListBinder.RainbowCardListItem(it.title, dltList))
                }


                rainbowCardBean.qingGanXingFuZhiNan?.let {
                    val dltList = ArrayList<ToolRainbowCardContentBinder.RainbowCardItem>()
                    // Built the same way again for the third section's three question headings.
                    it.dec?.filterNotNull()?.forEachIndexed { index, rainbowCardDec ->
                        val title = when (index) {
                            0 -> {
                                "如何给你的爱情之路带来更多幸福感？"
                            }
                            1 -> {
                                "如何利用自身优势来提升两性关系？"
                            }
                            2 -> {
                                "怎么做让自己的恋爱运越来越好？"
                            }
                            else -> {
                                null
                            }
                        }
                        dltList.add(
                            ToolRainbowCardContentBinder.RainbowCardItem(
                                rainbowCardDec.title + (rainbowCardDec.tagColor?.let { "：" + it }
                                    ?: ""),
                                rainbowCardDec.tagValue,
                                rainbowCardDec.dec?.filterNotNull().listJointToStringExt("\n"),
                                isPay,
                                liveImChatReportBean.value,
                                title
                            )
                        )
                    }

                    list.add(ToolRainbowCardListBinder.RainbowCardListItem(it.title, dltList))
                }

                // The footer is added only when at least one section exists. Example accounts get
                // no retest item; everyone else gets it, followed by the bottom VIP and ask items.
                if (list.isNotEmpty()) {
                    if (!example) {
                        list.add(ToolAgainTestBinder.AgainTestItem())
                    }
                    list.add(ServiceToolVipBinder.ServiceToolVipItem(false))
                    list.add(ServiceToolAskBinder.ServiceToolAskItem(false))
                }

                liveItemList.setValue(list)
                loadingSuccess()
            }.onCheckError {
                // Errors are mapped to a code and message for the loading error state, and
                // liveItemList is left unchanged.
                val throwableEntity = ErrorParser.parse(it)
                loadingError(throwableEntity.errorCode, throwableEntity.errorMsg)
            }
        }
    }

    fun saveLastAnswerRecord(recordId: String) {
        val userId = LoginManage.getUserId()
        // Written under the same per-user key that loadLastRecordId reads, so changing one key
        // format requires changing the other.
        MmkvStore.saveData(
            "key_rainbow_card_last_record_id" + (userId ?: ""),
            recordId
        )
    }

    /**
     * 查看报告，就生成一个id，来请求数据
     *
     */
    fun seeReport() {
        // Random.nextLong(10000000) returns a value from 0 up to 9999999, so the id has at most
        // seven digits.
        val orderId = Random.nextLong(10000000).toString()
        liveOrderId.setValue(orderId)
        // The id is stored before loading, so a later updateCurStep for the same user returns to
        // step 3 with this id.
        saveLastAnswerRecord(orderId)
        liveCurStep.setValue(3)
        loadData(true, false)
    }

    fun updateCurStep() {
        // Example accounts always get the same fixed order id, so they never depend on stored
        // state.
        if (LJUserManage.isCurrentExample()) {
            liveOrderId.setValue("18888888888")
        } else {
            liveOrderId.setValue(loadLastRecordId())
        }
        val orderId = liveOrderId.value
        // Both a null and an empty stored id count as never tested (step 0). This method only sets
        // the step and id; it does not call loadData.
        if (orderId?.isNotEmpty() == true) {
            liveCurStep.setValue(3)
        } else {
            liveCurStep.setValue(0)
        }
    }

}
