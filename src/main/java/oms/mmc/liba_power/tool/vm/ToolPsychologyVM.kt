/*
 * Drives a psychology test tool page: it keeps the chosen product id, the user's last answer
 * record id, the cached question set and the list of items the page renders, all in LiveData.
 * configData must run first. It sets the product id and then reads the record id, which is stored
 * per product and per user. loadData either renders empty section templates (no record) or
 * requests the result through handler objects that receive this view model. answerQuestion fetches
 * the question id, then the questions, then opens the question dialog. updateData turns a JSON
 * result into one typed bean per product id and rebuilds the whole item list from it.
 */
package oms.mmc.liba_power.tool.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder.ServiceToolAskItem
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder.ServiceToolVipItem
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.liba_power.bean.PsychologyResult1Bean
import oms.mmc.liba_power.bean.PsychologyResult2Bean
import oms.mmc.liba_power.bean.PsychologyResult3Bean
import oms.mmc.liba_power.bean.PsychologyResult4Bean
import oms.mmc.liba_power.bean.PsychologyResult5Bean
import oms.mmc.liba_power.tool.adapter.EvaluationBinder.EvaluationItem
import oms.mmc.liba_power.tool.adapter.EvaluationContentBinder.EvaluationContentItem
import oms.mmc.liba_power.tool.adapter.EvaluationScoreBinder.EvaluationScoreItem
import oms.mmc.liba_power.tool.adapter.ToolAgainTestBinder.AgainTestItem
import oms.mmc.liba_power.tool.adapter.ToolEvaluation1Binder.EvaluationItem as ToolEvaluation1Item
import oms.mmc.liba_power.tool.bean.PsychologyBean
import oms.mmc.liba_power.tool.dialog.PsychologyQuestionDialog

/**
 * Shares its state with handler and callback classes that are constructed with this instance, so
 * the LiveData fields below are the contract between them.
 */
class ToolPsychologyVM : BaseLoadingVm() {

    /**
     * Replaced as a whole list on each updateData call rather than edited in place, so observers
     * always receive a complete, freshly built page.
     */
    val liveItemList = MutableLiveData<MutableList<Any>>()
    /**
     * Null or empty means the user has no saved answer. Both loadData and the isAnswer flag in
     * updateData branch on this value.
     */
    val livePsychologyRecordId = MutableLiveData<String?>()
    /**
     * Selects the branch in updateData and also forms part of the local storage key, so it must be
     * set before the record id is read or saved.
     */
    val livePsychologyProductId = MutableLiveData<String?>()
    val livePsychologyId = MutableLiveData<String?>()
    /**
     * Cached question set. loadQuestionData(false) reuses it when it is non-null instead of
     * fetching again.
     */
    val livePsychologyQuestionData = MutableLiveData<PsychologyBean>()


    /**
     * The key concatenates the prefix, the product id and the user id. For example, product
     * "wu_tai_ren_ge" and user "42" give "key_psychology_last_record_id" + "wu_tai_ren_ge42". A
     * null product id is appended as the text "null", and a missing user id adds nothing. Records
     * therefore never mix between products or between logged-in users.
     */
    private fun readLastAnswerRecordId(): String? {
        // 读取本地存储的注册id
        return MmkvStore.getStringData(
            "key_psychology_last_record_id" + livePsychologyProductId.value + LoginManage.getUserId().orEmpty()
        )
    }

    /**
     * Must build exactly the same key as readLastAnswerRecordId, otherwise a saved record is never
     * found again. It reads livePsychologyProductId at call time, so call it only after
     * configData.
     */
    fun saveLastAnswerRecord(value: String?) {
        // 存储注册id到本地
        MmkvStore.saveData(
            "key_psychology_last_record_id" + livePsychologyProductId.value + LoginManage.getUserId().orEmpty(),
            value
        )
    }

    /**
     * 再测一次（我要重新测评）
     */
    fun againAnswer() {
        // Delegates unchanged. A retest therefore reuses already cached questions, because
        // answerQuestion asks loadQuestionData not to force a reload.
        answerQuestion()
    }

    /**
     * 答题
     */
    fun answerQuestion() {
        // Without a hosting activity nothing happens at all, not even the loading dialog or a
        // toast.
        val activity = getAppCompatActivity() ?: return
        showLoadingDialog()
        // Passing false lets a cached question set be shown immediately. Only when none is cached
        // does this fetch the question id and then the questions.
        loadQuestionData(false) { success, message ->
            dismissLoadingDialog()
            if (success) {
                val psychologyQuestionBean = livePsychologyQuestionData.value
                // A successful load that still leaves the question data null closes the loading
                // dialog and shows nothing, with no toast.
                if (psychologyQuestionBean != null) {
                    // The answers are saved; the new record id is stored and the results reload.
                    PsychologyQuestionDialog(
                        activity,
                        psychologyQuestionBean,
                        AnswerQuestionResultCallback(this@ToolPsychologyVM)
                    ).showNow()
                }
            } else {
                // The message comes straight from the failed detail request or question task and
                // may be null.
                showToastExt(message)
            }
        }
    }

    /**
     * 配置最新数据
     */
    fun configData(productId: String?) {
        // 配置产品id
        livePsychologyProductId.value = productId
        // 配置最后一次注册的答案id
        livePsychologyRecordId.value = readLastAnswerRecordId()
    }

    /**
     * 去支付或者要生成答案
     */
    fun goToPay() {
        // 是否开卡或者购买年会员
        val isVip = LoginManage.isOpenSaleCard() || LoginManage.isVip()
        // 是否有注册id
        val isAnswerRecordId = !livePsychologyRecordId.value.isNullOrEmpty()
        // Users without a sale card or VIP status are sent to the VIP module whether or not a
        // record id exists.
        if (!isVip) {
            // 如果不是vip去开卡或者开年会员
            SuperIntentManage.openModule(getAppCompatActivity(), ActionConstants.ACTION_VIP)
        } else {
            // A VIP who already has a record gets no action here. Only a VIP without a record
            // starts the question flow.
            if (!isAnswerRecordId) {
                // 没有注册id，重新答题
                answerQuestion()
            }
        }
    }

    /**
     * 加载最新数据
     */
    fun loadData(isRefresh: Boolean, isPull: Boolean) {
        // With no saved record there is nothing to request. Calling updateData(null) still builds
        // every section template, with empty content lists.
        val data = livePsychologyRecordId.value
        if (data.isNullOrEmpty()) {
            // This runs synchronously and returns before any loading state is set, so the refresh
            // or pull indicator is never started for this case.
            updateData(null)
            return
        }
        // The loading state is entered inside the coroutine just before the request. The success
        // and error handlers are therefore responsible for ending it.
        doUILaunch {
            loading(isRefresh, isPull)
            // The detail request runs through withIOResult. A success result is unwrapped by
            // dataConsumer into the success handler, and a failure goes to the error handler. Both
            // handlers hold this view model so they can update its LiveData.
            onCheckSuccess(
                withIOResult { loadDataRequest() },
                dataConsumer(PsychologyLoadDataSuccessHandler(this@ToolPsychologyVM))
            ).onCheckError(PsychologyLoadDataErrorHandler(this@ToolPsychologyVM))
        }
    }


    /**
     * With the default isToNew = true, the cache is ignored and the id and questions are always
     * re-fetched. The default callback ignores the outcome.
     */
    fun loadQuestionData(
        isToNew: Boolean = true,
        callback: (Boolean, String?) -> Unit = { _, _ -> }
    ) {
        // The cache is consulted only when the caller opts out of a fresh load, and only if
        // questions were already stored.
        if (!isToNew) {
            if (livePsychologyQuestionData.value != null) {
                // Completes synchronously with success and no message, so the caller's callback
                // runs before this method returns.
                callback(true, null)
                return
            }
        }
        // The question id has to be resolved first. Only after it succeeds does the question task
        // run, in a new UI coroutine with the same callback.
        loadQuestionId { success, message ->
            if (success) {
                doUILaunch { loadQuestionDataTask(callback) }
            } else {
                // A failed id lookup ends the chain here: the question task never starts, and the
                // caller receives the lookup's message.
                callback(false, message)
            }
        }
    }


    /**
     * The callback reaches both outcome paths: the success handler is built with it, and
     * ErrorCallbackConsumer wraps it for failures. That is how loadQuestionData learns whether to
     * continue.
     */
    fun loadQuestionId(callback: (Boolean, String?) -> Unit) {
        doUILaunch {
            // The product's detail carries its question id; an empty id is still written to
            // livePsychologyId.
            onCheckSuccess(
                withIOResult { loadPsychologyDetail() },
                dataConsumer(PsychologyDetailSuccessHandler(this@ToolPsychologyVM, callback))
            ).onCheckError(ErrorCallbackConsumer(callback))
        }
    }

    /**
     * 根据动物人格名称匹配对应的图片
     */
    fun String?.getAnimalImageUrl(): String? {
        // Substring tests run top to bottom and the first hit wins. A name containing two keywords
        // therefore gets the earlier one's image. A null receiver or a name with no keyword yields
        // null, which leaves the content item without an image.
        return when {
            this == null -> null
            contains("松鼠") -> "https://img-cdn.example/image/4320a152fc3c8eaf9d8dc35c0e141287-642x642.png"
            contains("鹰") -> "https://img-cdn.example/image/244778d54b49221d121be2ec90790320-642x642.png"
            contains("马") -> "https://img-cdn.example/image/08c3708e44768277214b0f0d8cb7cda6-642x642.png"
            contains("虎") -> "https://img-cdn.example/image/81d0efb638a5aa1599f0f7976be4ba2d-642x642.png"
            contains("狼") -> "https://img-cdn.example/image/41d01b37d0aa3e3160fc88c358605226-642x642.png"
            contains("鸽") -> "https://img-cdn.example/image/2f197a294568bff209720efecc473de6-642x642.png"
            contains("鹿") -> "https://img-cdn.example/image/05413fda38c7393fcf9385170a4d8401-642x642.png"
            contains("猴") -> "https://img-cdn.example/image/a502575c1ddd3c2c8bed7a6476c896ac-642x642.png"
            contains("鹅") -> "https://img-cdn.example/image/a0442a81a17783e50f97131432c59e25-642x642.png"
            else -> null
        }
    }

    /**
     * 更新数据
     */
    fun updateData(data: JsonElement?) {
        // Computed once per call. The same isAnswer value is passed into every section item and
        // decides the extra items added before and after the sections.
        val isOpenSaleCard = LoginManage.isOpenSaleCard()
        // Both conditions are required. For example, a VIP whose record id is empty gets false,
        // and so does a non-VIP who holds a record.
        val isAnswer =
            (isOpenSaleCard || LoginManage.isVip()) && !livePsychologyRecordId.value.isNullOrEmpty()
        val list = mutableListOf<Any>()
        // When answered, the VIP and ask items built with true go first. The default-built VIP and
        // ask items are still appended at the end, so both kinds appear.
        if (isAnswer) {
            list.add(ServiceToolVipItem(true))
            list.add(ServiceToolAskItem(true))
        }
        // Each known product id maps to its own result bean: wu_tai to 2, jiu_xing to 1, qian_yi
        // to 4, dong_wu to 5 and jian_fei to 3. A null or unknown id adds no sections, leaving
        // only the trailing items.
        when (livePsychologyProductId.value) {
            "wu_tai_ren_ge" -> {
                // The result may arrive as a JSON string holding JSON text, whose content is
                // parsed, or as a JSON element, which is serialized and parsed. Any parsing
                // exception, for example a numeric primitive that cannot become an object, yields
                // a null bean.
                val bean = try {
                    if (data == null) {
                        null
                    } else {
                        if (data is JsonPrimitive && data.isString) {
                            val dataString = data.asString
                            if (dataString.isNullOrEmpty()) {
                                null
                            } else {
                                Gson().fromJson<PsychologyResult2Bean>(
                                    dataString,
                                    object : TypeToken<PsychologyResult2Bean>() {}.type
                                )
                            }
                        } else {
                            val resultBean = data.toString()
                            if (resultBean.isNullOrEmpty()) {
                                null
                            } else {
                                Gson().fromJson<PsychologyResult2Bean>(
                                    resultBean,
                                    object : TypeToken<PsychologyResult2Bean>() {}.type
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A null bean still produces the header and the unconditional sections below,
                    // each with an empty content list.
                    null
                }
                // The header item of title, subtitle and image is added regardless of whether
                // parsing succeeded.
                list.add(
                    EvaluationItem(
                        "五态人格测评",
                        "金、木、水、火、土中\n你属于哪一种人格？",
                        "https://img-cdn.example/image/08e1c269718e1c1cc6e07d11d6862813-512x490.png"
                    )
                )
                // The score list goes only to the first section; later sections in this branch are
                // built without one.
                val scoreList = bean?.scoreList
                // 基础数据条目
                val list1 = mutableListOf<EvaluationContentItem>()
                // The index is ignored; each part1 entry becomes one titled content item in the
                // same order.
                bean?.part1?.dec?.forEachIndexed { _, part1Dec ->
                    list1.add(
                        EvaluationContentItem(
                            title = part1Dec.title,
                            content = part1Dec.superDec,
                            titleColor = "#A06B47".parseColorExt()
                        )
                    )
                }
                // Arguments in order: section title, content items, the answered flag, a fixed
                // prompt string and, here, the score list.
                list.add(
                    ToolEvaluation1Item(
                        "你的性格特质分析",
                        list1,
                        isAnswer,
                        "你的性格特质是什么？\n你的性格在哪方面较强？哪方面较弱？",
                        scoreList
                    )
                )
                // The part2 heading text goes in first as an untitled item, followed by its
                // individual entries.
                val list5 = mutableListOf<EvaluationContentItem>()
                bean?.part2?.dec?.title?.let {
                    list5.add(
                        EvaluationContentItem(
                            content = it
                        )
                    )
                }
                bean?.part2?.dec?.dec?.forEachIndexed { _, part2Dec ->
                    list5.add(
                        EvaluationContentItem(
                            title = part2Dec.title,
                            content = part2Dec.superDec,
                            titleColor = "#A06B47".parseColorExt()
                        )
                    )
                }
                list.add(
                    ToolEvaluation1Item(
                        "属于你的五态人格",
                        list5,
                        isAnswer,
                        "心理层面上你属于“五态之人”中的哪一种？",
                    )
                )

                val list6 = mutableListOf<EvaluationContentItem>()
                // All guide lines are merged into a single untitled item, separated by newlines.
                bean?.part3?.guide?.let {
                    list6.add(
                        EvaluationContentItem(
                            content = it.listJointToStringExt("\n")
                        )
                    )
                }
                bean?.part3?.dec?.forEachIndexed { _, part3Dec ->
                    list6.add(
                        EvaluationContentItem(
                            title = part3Dec.title,
                            content = part3Dec.superDec,
                            titleColor = "#A06B47".parseColorExt()
                        )
                    )
                }
                // Built even when part3 is absent, so this section exists with zero items for a
                // null bean.
                list.add(
                    ToolEvaluation1Item(
                        "性格潜在部分",
                        list6,
                        isAnswer,
                        "你的性格力量是什么？\n心理和生理方面要注意什么？",
                    )
                )

                // Unlike its neighbours, the health section is added only when part4 exists. A
                // null bean therefore yields the header plus five sections in this branch, not
                // six.
                bean?.part4?.let { part4 ->
                    val part4Dec = part4.dec
                    val part4List = mutableListOf<EvaluationContentItem>()
                    val lgList = part4Dec?.guide
                    // The guide item uses the part4 dec title. It is skipped when there are no
                    // guide lines, even if a title exists.
                    if (lgList != null) {
                        part4List.add(
                            EvaluationContentItem(
                                title = part4Dec?.title,
                                content = lgList.listJointToStringExt("\n"),
                                titleColor = "#A06B47".parseColorExt()
                            )
                        )
                    }
                    part4Dec?.content?.forEachIndexed { _, part4DecContent ->
                        part4List.add(
                            EvaluationContentItem(
                                title = part4DecContent.title,
                                content = part4DecContent.superDec,
                                titleColor = "#A06B47".parseColorExt()
                            )
                        )
                    }

                    list.add(
                        ToolEvaluation1Item(
                            "需要注意的健康问题",
                            part4List,
                            isAnswer
                        )
                    )
                }
                val list7 = mutableListOf<EvaluationContentItem>()
                bean?.part5?.guide?.let {
                    list7.add(
                        EvaluationContentItem(
                            content = it.listJointToStringExt("\n")
                        )
                    )
                }
                // Only the first entry of each content item's dec list is shown, with its own dec
                // lines joined by newlines. Any further entries are ignored.
                bean?.part5?.content?.forEachIndexed { _, part5Content ->
                    list7.add(
                        EvaluationContentItem(
                            title = part5Content.title,
                            content = part5Content.dec.getListItemExt(0)?.dec.listJointToStringExt("\n"),
                            titleColor = "#A06B47".parseColorExt()
                        )
                    )
                }
                list.add(
                    ToolEvaluation1Item(
                        "形成原因",
                        list7,
                        isAnswer,
                        "造成你性格的原因是什么？",
                    )
                )
                val list8 = mutableListOf<EvaluationContentItem>()
                // A guide item appears only when both part6.dec and its guide are present. The
                // loop below runs independently of that check.
                bean?.part6?.dec?.let { part6Dec ->
                    part6Dec.guide?.let {
                        list8.add(
                            EvaluationContentItem(
                                title = part6Dec.title,
                                content = it.listJointToStringExt("\n"),
                                titleColor = "#A06B47".parseColorExt(),
                            )
                        )
                    }
                }
                bean?.part6?.dec?.content?.forEachIndexed { _, part6DecContent ->
                    list8.add(
                        EvaluationContentItem(
                            title = part6DecContent.title,
                            content = part6DecContent.superDec,
                            titleColor = "#A06B47".parseColorExt()
                        )
                    )
                }
                // The last wu_tai section. Every title in this branch is fixed text, not taken
                // from the bean.
                list.add(
                    ToolEvaluation1Item(
                        "对人格的建议",
                        list8,
                        isAnswer,
                        "如何改善性格较弱的地方？\n如何避免进入性格误区？",
                    )
                )
            }
            "jiu_xing_ren_ge" -> {
                // Same two-form parsing as the first branch, but the target is the type-1 bean.
                val bean = try {
                    if (data == null) {
                        null
                    } else {
                        if (data is JsonPrimitive && data.isString) {
                            val dataString = data.asString
                            if (dataString.isNullOrEmpty()) {
                                null
                            } else {
                                Gson().fromJson<PsychologyResult1Bean>(
                                    dataString,
                                    object : TypeToken<PsychologyResult1Bean>() {}.type
                                )
                            }
                        } else {
                            val resultBean = data.toString()
                            if (resultBean.isNullOrEmpty()) {
                                null
                            } else {
                                Gson().fromJson<PsychologyResult1Bean>(
                                    resultBean,
                                    object : TypeToken<PsychologyResult1Bean>() {}.type
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    null
                }
                list.add(
                    EvaluationItem(
                        "九型人格测评",
                        "你了解自己的人格特质吗？",
                        "https://img-cdn.example/image/5ef7418849abe196d7d60ab2145824cc-702x480.png"
                    )
                )
                // The radar title from the result overrides the fixed fallback title when present.
                val title1 = bean?.radar?.title ?: "九型人格总评"
                val list2 = mutableListOf<EvaluationScoreItem>()
                // Each score is paired with the label at the same index in radar.text, so the two
                // lists are expected to line up position for position.
                bean?.radar?.let { radar ->
                    radar.scores?.forEachIndexed { index, score ->
                        list2.add(
                            EvaluationScoreItem(
                                radar.text.getListItemExt(index),
                                score
                            )
                        )
                    }
                }
                // A single item built from the radar's personality type and description. It is
                // added whenever radar exists.
                val list1 = mutableListOf<EvaluationContentItem>()
                bean?.radar?.let {
                    list1.add(
                        EvaluationContentItem(
                            title = it.renGe,
                            content = it.superDec,
                            titleColor = "#6449BA".parseColorExt()
                        )
                    )
                }
                // Null fills the score-list slot. The per-type scores travel in the extra list
                // argument instead.
                list.add(
                    ToolEvaluation1Item(
                        title1,
                        list1,
                        isAnswer,
                        "看看你的九型人格分数分别是多少？\n你属于哪种人格？",
                        null,
                        list2
                    )
                )

                val title2 = "你的欲望和深层恐惧"
                val list3 = mutableListOf<EvaluationContentItem>()
                // The tag list, joined with newlines, becomes the item's title above the
                // description.
                bean?.yuWang?.let {
                    list3.add(
                        EvaluationContentItem(
                            title = it.tag.listJointToStringExt("\n"),
                            content = it.superDec,
                            titleColor = "#6449BA".parseColorExt()
                        )
                    )
                }
                // The section always appears and uses the result's own title when one exists. The
                // same pattern repeats for shunNiJing and fangXiang below.
                list.add(
                    ToolEvaluation1Item(
                        bean?.yuWang?.title ?: title2,
                        list3,
                        isAnswer,
                        "你内心深层的欲望和恐惧是什么？",
                    )
                )
                // Optional sections such as juJiao, guiSu and cehngJiu appear only when present in
                // the result. They take their titles as given, with no fallback text and no prompt
                // string.
                bean?.juJiao?.let {
                    val list4 = mutableListOf<EvaluationContentItem>()
                    list4.add(
                        EvaluationContentItem(
                            title = it.tag.listJointToStringExt("\n"),
                            content = it.superDec,
                            titleColor = "#6449BA".parseColorExt()
                        )
                    )
                    list.add(
                        ToolEvaluation1Item(
                            it.title,
                            list4,
                            isAnswer,
                        )
                    )
                }
                val title3 = "你的顺境逆境"
                val list5 = mutableListOf<EvaluationContentItem>()
                bean?.shunNiJing?.let {
                    list5.add(
                        EvaluationContentItem(
                            title = it.tag.listJointToStringExt("\n"),
                            content = it.superDec,
                            titleColor = "#6449BA".parseColorExt()
                        )
                    )
                }
                list.add(
                    ToolEvaluation1Item(
                        bean?.shunNiJing?.title ?: title3,
                        list5,
                        isAnswer,
                        "你需要注意力聚焦的点是什么？\n遇到顺境该如何做？遇到逆境该如何做？",
                    )
                )
                val title4 = "你的方向"
                val list6 = mutableListOf<EvaluationContentItem>()
                bean?.fangXiang?.let {
                    list6.add(
                        EvaluationContentItem(
                            title = it.tag.listJointToStringExt("\n"),
                            content = it.superDec,
                            titleColor = "#6449BA".parseColorExt()
                        )
                    )
                }
                list.add(
                    ToolEvaluation1Item(
                        bean?.fangXiang?.title ?: title4,
                        list6,
                        isAnswer,
                        "你的职场方向是什么？\n你的理想伴侣是什么样的？\n你未来将会有什么成就？",
                    )
                )
                bean?.guiSu?.let {
                    val list4 = mutableListOf<EvaluationContentItem>()
                    list4.add(
                        EvaluationContentItem(
                            title = it.tag.listJointToStringExt("\n"),
                            content = it.superDec,
                            titleColor = "#6449BA".parseColorExt()
                        )
                    )
                    list.add(
                        ToolEvaluation1Item(
                            it.title,
                            list4,
                            isAnswer,
                        )
                    )
                }
                bean?.cehngJiu?.let {
                    val list4 = mutableListOf<EvaluationContentItem>()
                    list4.add(
                        EvaluationContentItem(
                            title = it.tag.listJointToStringExt("\n"),
                            content = it.superDec,
                            titleColor = "#6449BA".parseColorExt()
                        )
                    )
                    list.add(
                        ToolEvaluation1Item(
                            it.title,
                            list4,
                            isAnswer,
                        )
                    )
                }
            }
            "qian_yi_shi_tou_she" -> {
                // Same parsing pattern, targeting the type-4 bean.
                val bean = try {
                    if (data == null) {
                        null
                    } else {
                        if (data is JsonPrimitive && data.isString) {
                            val dataString = data.asString
                            if (dataString.isNullOrEmpty()) {
                                null
                            } else {
                                Gson().fromJson<PsychologyResult4Bean>(
                                    dataString,
                                    object : TypeToken<PsychologyResult4Bean>() {}.type
                                )
                            }
                        } else {
                            val resultBean = data.toString()
                            if (resultBean.isNullOrEmpty()) {
                                null
                            } else {
                                Gson().fromJson<PsychologyResult4Bean>(
                                    resultBean,
                                    object : TypeToken<PsychologyResult4Bean>() {}.type
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    null
                }
                list.add(
                    EvaluationItem(
                        "潜意识投射",
                        "你的潜意识藏着怎样的欲求？\n你真的了解自己吗？",
                        "https://img-cdn.example/image/ec7707b492a101e26e2f591292b17fc2-702x456.png"
                    )
                )
                // Section titles here come from the result when available, otherwise from the
                // fixed fallback strings.
                val title1 = bean?.part1?.title ?: "深层的自我认知？"
                val list2 = mutableListOf<EvaluationContentItem>()
                // part1 yields one untitled item holding only its description.
                bean?.part1?.let {
                    list2.add(
                        EvaluationContentItem(
                            content = it.superDec
                        )
                    )
                }
                list.add(
                    ToolEvaluation1Item(
                        title1,
                        list2,
                        isAnswer,
                        "你是一个怎么样的人？\n你容易被外界影响吗？",
                    )
                )
                val title2 = bean?.part2?.title ?: "潜意识中你的自我需要"
                val list3 = mutableListOf<EvaluationContentItem>()
                // Each part2 need becomes its own titled item, coloured like the rest of this
                // branch.
                bean?.part2?.xuQiu?.forEachIndexed { _, part2Xuqiu ->
                    list3.add(
                        EvaluationContentItem(
                            title = part2Xuqiu.title,
                            content = part2Xuqiu.superDec,
                            titleColor = "#478DA0".parseColorExt()
                        )
                    )
                }
                list.add(
                    ToolEvaluation1Item(
                        title2,
                        list3,
                        isAnswer,
                        "你内在的自我最需要是什么？\n潜意识需求存在怎么样的双刃剑？\n如何踏出实现自我价值的第一步？",
                    )
                )
                // This optional section shows only when liBi exists. Its title is used both as the
                // section title and as the single item's title.
                bean?.part2?.liBi?.let {
                    val list4 = mutableListOf<EvaluationContentItem>()
                    list4.add(
                        EvaluationContentItem(
                            title = it.title,
                            content = it.superDec,
                            titleColor = "#478DA0".parseColorExt()
                        )
                    )
                    list.add(
                        ToolEvaluation1Item(
                            it.title,
                            list4,
                            isAnswer,
                        )
                    )
                }
                // An existing jianYi with null content still adds a section, just with no items.
                bean?.part2?.jianYi?.let {
                    val list4 = mutableListOf<EvaluationContentItem>()
                    it.content?.forEachIndexed { _, part2JianyiContent ->
                        list4.add(
                            EvaluationContentItem(
                                title = part2JianyiContent.title,
                                content = part2JianyiContent.superDec,
                                titleColor = "#478DA0".parseColorExt()
                            )
                        )
                    }
                    list.add(
                        ToolEvaluation1Item(
                            it.title,
                            list4,
                            isAnswer,
                        )
                    )
                }
                // Mirrors the part2 layout for part3: a fixed needs section followed by optional
                // liBi and jianYi sections.
                val title3 = bean?.part3?.title ?: "潜意识中你对外界的需要"
                val list4 = mutableListOf<EvaluationContentItem>()
                bean?.part3?.xuQiu?.forEachIndexed { _, part3Xuqiu ->
                    list4.add(
                        EvaluationContentItem(
                            title = part3Xuqiu.title,
                            content = part3Xuqiu.superDec,
                            titleColor = "#478DA0".parseColorExt()
                        )
                    )
                }
                list.add(
                    ToolEvaluation1Item(
                        title3,
                        list4,
                        isAnswer,
                        "对于外界环境，你的深层需要是什么？\n如何释放被支配的状态带来的压力？",
                    )
                )
                bean?.part3?.liBi?.let {
                    val list5 = mutableListOf<EvaluationContentItem>()
                    list5.add(
                        EvaluationContentItem(
                            title = it.title,
                            content = it.superDec,
                            titleColor = "#478DA0".parseColorExt()
                        )
                    )
                    list.add(
                        ToolEvaluation1Item(
                            it.title,
                            list5,
                            isAnswer,
                        )
                    )
                }
                bean?.part3?.jianYi?.let {
                    val list6 = mutableListOf<EvaluationContentItem>()
                    it.content?.forEachIndexed { _, part3JianyiContent ->
                        list6.add(
                            EvaluationContentItem(
                                title = part3JianyiContent.title,
                                content = part3JianyiContent.superDec,
                                titleColor = "#478DA0".parseColorExt()
                            )
                        )
                    }
                    list.add(
                        ToolEvaluation1Item(
                            it.title,
                            list6,
                            isAnswer,
                        )
                    )
                }
            }
            "dong_wu_ren_ge" -> {
                // Same parsing pattern, targeting the type-5 bean.
                val bean = try {
                    if (data == null) {
                        null
                    } else {
                        if (data is JsonPrimitive && data.isString) {
                            val dataString = data.asString
                            if (dataString.isNullOrEmpty()) {
                                null
                            } else {
                                Gson().fromJson<PsychologyResult5Bean>(
                                    dataString,
                                    object : TypeToken<PsychologyResult5Bean>() {}.type
                                )
                            }
                        } else {
                            val resultBean = data.toString()
                            if (resultBean.isNullOrEmpty()) {
                                null
                            } else {
                                Gson().fromJson<PsychologyResult5Bean>(
                                    resultBean,
                                    object : TypeToken<PsychologyResult5Bean>() {}.type
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    null
                }
                list.add(
                    EvaluationItem(
                        "你的动物人格是什么？",
                        null,
                        "https://img-cdn.example/image/1db78b3fe7f1fa1de8f796170f6626cc-702x534.png"
                    )
                )
                // The section title is the result's title with its tags appended, using the
                // separator passed in. A missing renGe or a null title falls back to the fixed
                // text, because the safe call on a null title returns null.
                val title1 = bean?.renGe?.let { renGe ->
                    renGe.title?.plus(renGe.tag.listJointToStringExt(","))
                } ?: "你的动物人格"
                val list2 = mutableListOf<EvaluationContentItem>()
                // Only the first description entry gets an image. It comes from matching the first
                // tag against the animal keywords.
                bean?.renGe?.let { renGe ->
                    renGe.dec?.forEachIndexed { index, renGeDec ->
                        list2.add(
                            EvaluationContentItem(
                                title = renGeDec.title,
                                content = renGeDec.superDec,
                                imgUrl = if (index == 0) renGe.tag.getListItemExt(0)
                                    .getAnimalImageUrl() else null,
                                titleColor = "#D1840B".parseColorExt()
                            )
                        )
                    }
                }
                list.add(
                    ToolEvaluation1Item(
                        title1,
                        list2,
                        isAnswer,
                        "你的动物人格是什么？\n属于你的形象特质是？",
                    )
                )
                // Each potential-trait entry carries a list of mark strings, coloured separately
                // from the title.
                val list3 = mutableListOf<EvaluationContentItem>()
                bean?.qianZaiTeZhi?.dec?.forEachIndexed { _, qianzaiDec ->
                    list3.add(
                        EvaluationContentItem(
                            title = qianzaiDec.title,
                            content = qianzaiDec.superDec,
                            titleColor = "#D1840B".parseColorExt(),
                            contentMark = mutableListOf<String>().apply {
                                // Nested entries with null titles add empty strings rather than
                                // being skipped, so the mark count always equals the nested entry
                                // count.
                                qianzaiDec.dec?.forEach {
                                    add(it.title ?: "")
                                }
                            },
                            markColor = "#333333".parseColorExt()
                        )
                    )
                }
                list.add(
                    ToolEvaluation1Item(
                        "你的潜在特质",
                        list3,
                        isAnswer,
                        "你性格的优缺点有哪些？",
                    )
                )
                val list4 = mutableListOf<EvaluationContentItem>()
                bean?.renGeFaZhan?.dec?.forEachIndexed { _, renGeFaZhanDec ->
                    list4.add(
                        EvaluationContentItem(
                            title = renGeFaZhanDec.title,
                            content = renGeFaZhanDec.superDec,
                            titleColor = "#D1840B".parseColorExt()
                        )
                    )
                }
                list.add(
                    ToolEvaluation1Item(
                        "你的人格发展",
                        list4,
                        isAnswer,
                        "你心理健康圈层是怎么样的？\n你的人格将会如何升华或恶化？",
                    )
                )
                val list5 = mutableListOf<EvaluationContentItem>()
                bean?.renGeChengYin?.dec?.forEachIndexed { _, renGeChengYinDec ->
                    list5.add(
                        EvaluationContentItem(
                            title = renGeChengYinDec.title,
                            content = renGeChengYinDec.superDec,
                            titleColor = "#D1840B".parseColorExt()
                        )
                    )
                }
                list.add(
                    ToolEvaluation1Item(
                        "你的人格成因",
                        list5,
                        isAnswer,
                        "你的人格是因为什么因素造成的？",
                    )
                )
                val list6 = mutableListOf<EvaluationContentItem>()
                bean?.geRenYunShiFenXi?.dec?.forEachIndexed { _, geRenYunShiFenXiDec ->
                    list6.add(
                        EvaluationContentItem(
                            title = geRenYunShiFenXiDec.title,
                            content = geRenYunShiFenXiDec.superDec,
                            titleColor = "#D1840B".parseColorExt(),
                            contentMark = mutableListOf<String>().apply {
                                // Same mark construction as the potential-trait section, with null
                                // titles kept as empty strings.
                                geRenYunShiFenXiDec.dec?.forEach {
                                    add(it.title ?: "")
                                }
                            },
                            markColor = "#333333".parseColorExt()
                        )
                    )
                }
                list.add(
                    ToolEvaluation1Item(
                        "个人发展分析",
                        list6,
                        isAnswer,
                        "你的事业、恋爱和人际关系该如何发展？",
                    )
                )
            }
            "jian_fei_ce_ping" -> {
                // Same parsing pattern, targeting the type-3 bean.
                val bean = try {
                    if (data == null) {
                        null
                    } else {
                        if (data is JsonPrimitive && data.isString) {
                            val dataString = data.asString
                            if (dataString.isNullOrEmpty()) {
                                null
                            } else {
                                Gson().fromJson<PsychologyResult3Bean>(
                                    dataString,
                                    object : TypeToken<PsychologyResult3Bean>() {}.type
                                )
                            }
                        } else {
                            val resultBean = data.toString()
                            if (resultBean.isNullOrEmpty()) {
                                null
                            } else {
                                Gson().fromJson<PsychologyResult3Bean>(
                                    resultBean,
                                    object : TypeToken<PsychologyResult3Bean>() {}.type
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    null
                }
                list.add(
                    EvaluationItem(
                        "个性减肥术",
                        null,
                        "https://img-cdn.example/image/886345dae8b30495b26b7f0e3f19700d-702x535.png"
                    )
                )
                // list2 mixes group headings, in green with no content, and the entries under
                // them, in dark grey. The order is: the external-factor heading, its three fixed
                // factors, then the internal-factor heading and its entries.
                val title1 = bean?.whyFat?.title ?: "为什么胖？"
                val list2 = mutableListOf<EvaluationContentItem>()
                bean?.whyFat?.waiZaiYinSu?.title?.let {
                    list2.add(
                        EvaluationContentItem(
                            title = it,
                            titleColor = "#4CA275".parseColorExt()
                        )
                    )
                }
                // Each of the three external factors is added only when present. A missing one
                // leaves no gap item.
                bean?.whyFat?.waiZaiYinSu?.geRenTiZhi?.let {
                    list2.add(
                        EvaluationContentItem(
                            title = it.title,
                            content = it.superDec,
                            titleColor = "#333333".parseColorExt()
                        )
                    )
                }
                bean?.whyFat?.waiZaiYinSu?.shengHuoGuiLv?.let {
                    list2.add(
                        EvaluationContentItem(
                            title = it.title,
                            content = it.superDec,
                            titleColor = "#333333".parseColorExt()
                        )
                    )
                }
                bean?.whyFat?.waiZaiYinSu?.yunDongXiGuan?.let {
                    list2.add(
                        EvaluationContentItem(
                            title = it.title,
                            content = it.superDec,
                            titleColor = "#333333".parseColorExt()
                        )
                    )
                }
                bean?.whyFat?.neiZaiYinSu?.title?.let {
                    list2.add(
                        EvaluationContentItem(
                            title = it,
                            titleColor = "#4CA275".parseColorExt()
                        )
                    )
                }
                bean?.whyFat?.neiZaiYinSu?.dec?.forEachIndexed { _, part3Dec ->
                    list2.add(
                        EvaluationContentItem(
                            title = part3Dec.title,
                            content = part3Dec.superDec,
                            titleColor = "#333333".parseColorExt()
                        )
                    )
                }
                list.add(
                    ToolEvaluation1Item(
                        title1,
                        list2,
                        isAnswer,
                        "你的肥胖根源是什么？\n工作压力过大？\n情绪化暴饮暴食？\n新陈代谢速度下降？",
                    )
                )
                val title2 = bean?.whyFail?.title ?: "为什么减不下去？"
                val list3 = mutableListOf<EvaluationContentItem>()
                bean?.whyFail?.dec?.forEachIndexed { _, part3Dec ->
                    list3.add(
                        EvaluationContentItem(
                            title = part3Dec.title,
                            content = part3Dec.superDec,
                            titleColor = "#4CA275".parseColorExt()
                        )
                    )
                }
                list.add(
                    ToolEvaluation1Item(
                        title2,
                        list3,
                        isAnswer,
                        "减重失败的原因是什么？\n你对自我的认知是符合实际现实的吗？\n你认为自己胖是真的胖吗？",
                    )
                )
                // The plan section appears only when jiHua exists, and it takes the result's own
                // title without a fallback.
                bean?.jiHua?.let {
                    val list4 = mutableListOf<EvaluationContentItem>()
                    it.dec?.forEachIndexed { _, part3Dec ->
                        list4.add(
                            EvaluationContentItem(
                                title = part3Dec.title,
                                content = part3Dec.superDec,
                                titleColor = "#4CA275".parseColorExt()
                            )
                        )
                    }
                    list.add(
                        ToolEvaluation1Item(
                            it.title,
                            list4,
                            isAnswer,
                        )
                    )
                }
                val title3 = bean?.shanShiFangAn?.title ?: "专属膳食方案"
                val list5 = mutableListOf<EvaluationContentItem>()
                bean?.shanShiFangAn?.dec?.forEachIndexed { _, part3Dec ->
                    list5.add(
                        EvaluationContentItem(
                            title = part3Dec.title,
                            content = part3Dec.superDec,
                            titleColor = "#4CA275".parseColorExt()
                        )
                    )
                }
                list.add(
                    ToolEvaluation1Item(
                        title3,
                        list5,
                        isAnswer,
                        "吃什么有利于健康减重？\n如何抵制食物的诱惑？\n如何合理分配每餐的饮食？",
                    )
                )
                val title4 = bean?.yunDongFangAn?.title ?: "专属运动方案"
                val list6 = mutableListOf<EvaluationContentItem>()
                bean?.yunDongFangAn?.dec?.forEachIndexed { _, part3Dec ->
                    list6.add(
                        EvaluationContentItem(
                            title = part3Dec.title,
                            content = part3Dec.superDec,
                            titleColor = "#4CA275".parseColorExt()
                        )
                    )
                }
                list.add(
                    ToolEvaluation1Item(
                        title4,
                        list6,
                        isAnswer,
                        "你是适合每日运动还是间隔运动？\n哪些运动有趣不枯燥易坚持？\n如何减轻压力，避免压力肥胖？",
                    )
                )
            }
        }
        // The retest item is shown only to users who have both paid status and a saved record.
        if (isAnswer) {
            list.add(
                AgainTestItem()
            )
        }
        // These two items are appended on every call, regardless of product or answer state.
        list.add(
            ServiceToolVipItem()
        )
        list.add(
            ServiceToolAskItem()
        )
        // A single setValue publishes the rebuilt list. LiveData requires setValue on the main
        // thread, so updateData must be called from there.
        liveItemList.value = list
    }
}
