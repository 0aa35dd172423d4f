package oms.mmc.centerservice.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import app.http.callback.JsonCallback
import app.http3.ApiResponse
import com.opensource.svgaplayer.SVGAImageView
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.marginBottomExt
import oms.mmc.fortunetelling.baselibrary.ext.randomSubmitListExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage

class AskResView : FrameLayout {
    private var questionBean: AskResQuestionBean? = null
    private var questionData: AskResQuestionData? = null
    private var countDownTimer: CountDownTimer? = null
    private var reportBean = IMChatReportBean()
    private val tag = "AskResView"

    /**
     * refreshData runs after ask_type is read and the layout is inflated, so the module from XML
     * is used for the first request.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // The layout is only inflated in this constructor, so views created through the other two
        // constructors have no children and every findViewById returns null.
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.AskResView)
        reportBean.module = typedArray.getString(R.styleable.AskResView_ask_type)
        val askMarginBottom =
            typedArray.getInt(R.styleable.AskResView_ask_margin_bottom, 35).toFloat()
        typedArray.recycle()
        val inflaterView =
            LayoutInflater.from(context).inflate(R.layout.service_layout_ask_res, this, false)
        addView(inflaterView)
        val flAsk = findViewById<View>(R.id.vFlAskDragRes)
        flAsk.marginBottomExt(if (!isInEditMode) askMarginBottom.dp2pxExt() else 600)
        if (!isInEditMode) {
            refreshData()
        }
    }

    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(
        context,
        attributeSet,
        i
    ) {
        if (!isInEditMode) {
            refreshData()
        }
    }

    constructor(context: Context) : super(context) {
        if (!isInEditMode) {
            refreshData()
        }
    }

    private fun randomShowContent() {
        val aTvAskDrag = findViewById<AppCompatTextView>(R.id.vATvAskDragRes)
        if (questionBean?.list.isNullOrEmpty()) {
            aTvAskDrag?.isVisible = false
        } else {
            aTvAskDrag?.isVisible = true
            // Picks one random entry from the list, so each refresh can show a different question.
            questionData =
                randomSubmitListExt(questionBean?.list, 1).getListItemExt(0)
            aTvAskDrag?.text = questionData?.content
        }
    }

    private fun cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }


    /**
     * Hides the whole drag layout unless a bean arrived and its open_module contains this view's
     * module; an empty module always hides it.
     */
    private fun bindQuestion(bean: AskResQuestionBean?) {
        questionBean = bean
        val vLDragAnyAsk = findViewById<DragAnyLayout>(R.id.vDragAnyLayoutAskRes)
        if (bean == null || reportBean.module.isNullOrEmpty() || bean.open_module?.contains(
                reportBean.module!!
            ) != true
        ) {
            vLDragAnyAsk?.isVisible = false
            return
        }
        vLDragAnyAsk?.isVisible = true
        val imageView = findViewById<SVGAImageView>(R.id.vSVGAAskDragRes)
        SuperImageManage.loadSVGAImg(
            context,
            "https://img.assets.example/audio/492f5b571ddaf7.svga",
            imageView
        )
        randomShowContent()

        vLDragAnyAsk?.setOnDragLayoutClickListener(object :
            DragAnyLayout.OnNoDoubleClickListener() {
            override fun onNoDoubleClick() {
                EventTracker.clickToolBuddhist()
                if (!LoginManage.isLogin()) {
                    R.string.dramevex_please_login.showToastExt()
                    SuperIntentManage.goToLogin(context)
                } else {
                    // Type "1" opens a chat with the anchor user and needs anchor_user_id; type
                    // "2" opens the ask page with the shown question's id. Any other type does
                    // nothing on click.
                    when (questionBean?.type) {
                        //跳到用户聊天页
                        "1" -> {
                            if (questionBean?.anchor_user_id.isNullOrEmpty()) {
                                R.string.service_no_space_teacher.getStringForResExt()
                                    .showToastExt()
                            } else {
                                ARouteServices.aRouteServiceForIM?.goToUserChat(
                                    context,
                                    questionBean?.anchor_user_id,
                                    null,
                                    null,
                                    reportBean
                                )
                            }
                        }
                        //跳到算卦提问页
                        "2" -> {
                            ARouteServices.aRouteServiceForPower?.goToAskMainUI(
                                context,
                                "2",
                                questionData?.id
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * The request tag is built from the current module, so a request started under an older module
     * is not cancelled here.
     */
    override fun onDetachedFromWindow() {
        cancelCountDown()
        // Cancelling the pending request stops a late callback from touching views after detach.
        PlusNetManager.cancelRequestForTag(tag + reportBean.module)
        super.onDetachedFromWindow()
    }

    fun refreshData() {
        // Nothing is requested while module is null or empty, so the view keeps its previous
        // state.
        if (!reportBean.module.isNullOrEmpty()) {
            PlusNetManager.requestUserQuestionHang(
                tag + reportBean.module,
                reportBean.module,
                object : JsonCallback<BaseDataBean<AskResQuestionBean>>() {
                    override fun onError(response: ApiResponse<BaseDataBean<AskResQuestionBean>>?) {
                        super.onError(response)
                        // A failed request hides the view, the same as a missing or closed module.
                        bindQuestion(null)
                    }

                    override fun onSuccess(response: ApiResponse<BaseDataBean<AskResQuestionBean>>?) {
                        bindQuestion(response?.body()?.data)
                    }
                })
        }
    }

    fun setAskReportData(reportData: IMChatReportBean?) {
        if (reportData != null) {
            // A new module needs a fresh server request; the same module only re-picks the shown
            // question from the list already loaded.
            if (reportData.module != reportBean.module) {
                PlusNetManager.cancelRequestForTag(tag + reportBean.module)
                reportBean = reportData
                refreshData()
            } else {
                reportBean = reportData
                randomShowContent()
            }

        }
    }
}
