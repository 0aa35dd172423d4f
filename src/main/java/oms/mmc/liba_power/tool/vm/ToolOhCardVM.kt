/*
 * Drives a three-card draw screen. It loads the card list and one bitmap per card, flips a tapped
 * card from a shared back image to its face, and flies it into one of three result slots,
 * recording each pick in the fields of the OhCardResult held by liveCheckResult. The slot filled
 * next is the first empty field, in the order oh_card_dxkj, oh_card_ndsh, oh_card_jjbf, and
 * filling the third starts a save whose success sets liveStep to 2. allCardDataList and
 * optionCardBitmap line up by list index, so bitmaps must be loaded before a tap or
 * findBitmapByCardId can produce an image. Each AnimatorSet is kept in cacheAnimatorSetMap under
 * its view's id, cancelled before a replacement for that view starts, and torn down in onCleared.
 */
package oms.mmc.liba_power.tool.vm

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.PointF
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.MutableLiveData
import app.databinding2.ToolFragmentOhCardBinding
import kotlin.math.abs
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.AnimManage
import oms.mmc.centerservice.manage.AnimatorCallback
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.OhCardBean
import oms.mmc.liba_power.bean.OhCardCheckData
import oms.mmc.liba_power.bean.OhCardResult
import org.json.JSONObject

class ToolOhCardVM : BaseLoadingVm() {
    val liveItemList: MutableLiveData<List<Any>> = MutableLiveData()
    val liveImChatReportBean: MutableLiveData<IMChatReportBean> = MutableLiveData()
    val liveOhId: MutableLiveData<String?> = MutableLiveData()
    /**
     * Screen phase. Code here writes 0 (choosing or reset), 1 (result-choosing layout fading in),
     * 2 (third pick saved) and 3 (a stored record id exists).
     */
    val liveStep: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Prompt for the card to draw next, rebuilt by updateCheckData; null after againChoose.
     */
    val liveCheckCard: MutableLiveData<OhCardCheckData?> = MutableLiveData()
    val liveCheckResult: MutableLiveData<OhCardResult?> = MutableLiveData()
    /**
     * One AnimatorSet per view id string. Writers cancel the previous entry for the same key
     * before storing theirs, so a view never runs two of these sets at once.
     */
    val cacheAnimatorSetMap: MutableMap<String, AnimatorSet?> by lazy { mutableMapOf() }
    /**
     * Set true when a card flip starts. While it is true, clickCardView ignores every tap.
     */
    var isPlayingAnim: Boolean = false
    /**
     * Bitmap per index of allCardDataList, filled asynchronously by loadCardBitmapData. Its size
     * counts entries, not non-null bitmaps.
     */
    private val optionCardBitmap: MutableMap<Int, Bitmap?> by lazy { mutableMapOf() }
    val allCardDataList: MutableList<OhCardBean> by lazy { mutableListOf() }

    /**
     * 清除数据，重新选择
     */
    fun againChoose() {
        // Clearing the result makes the next clickCardView compute step 0, so drawing starts again
        // from the first slot.
        liveStep.value = 0
        liveOhId.value = null
        liveCheckCard.value = null
        liveCheckResult.value = null
    }

    /**
     * Handles a tap on one of the choice cards: validates the pick, flips a floating copy over the
     * tapped card, then moves and scales it onto the slot for the current step. The step is read
     * again later by CardAnimEndListener.
     */
    fun clickCardView(
        view: View,
        viewBinding: ToolFragmentOhCardBinding,
        index: Int?
    ) {
        // Drops taps while a flip is running, so two cards cannot target the same slot.
        if (isPlayingAnim) return
        //校验卡牌和图片文件是否存在
        val cardBean = allCardDataList.getListItemExt(index)
        // A card bean with an empty id, or one already placed in any of the three slots, is
        // rejected with a toast before any animation starts.
        val cardBitmap: Bitmap? = if (cardBean != null) {
            if (cardBean.id.isNullOrEmpty()) {
                "请抽取其他欧卡哦～".showToastExt()
                return
            }
            if (cardBean.id == liveCheckResult.value?.oh_card_dxkj?.id) {
                "请抽取其他欧卡哦～".showToastExt()
                return
            }
            if (cardBean.id == liveCheckResult.value?.oh_card_ndsh?.id) {
                "请抽取其他欧卡哦～".showToastExt()
                return
            }
            if (cardBean.id == liveCheckResult.value?.oh_card_jjbf?.id) {
                "请抽取其他欧卡哦～".showToastExt()
                return
            }
            findBitmapByCardId(cardBean.id)
        } else {
            null
        }
        // Also stops when the bitmap for this card has not been loaded yet or the index has no
        // card bean.
        if (cardBitmap == null) return

        // The step is the first empty slot. Example: oh_card_dxkj is set and oh_card_ndsh is null,
        // so the step is 1 and the target is checkImg2View. When all three slots are set the step
        // is 3, which also falls through to checkImg3View.
        val curStep = when {
            liveCheckResult.value?.oh_card_dxkj == null -> 0
            liveCheckResult.value?.oh_card_ndsh == null -> 1
            liveCheckResult.value?.oh_card_jjbf == null -> 2
            else -> 3
        }
        val cardImgView = view as? ImageView ?: return
        val mapImgView = when (curStep) {
            0 -> viewBinding.checkImg1View
            1 -> viewBinding.checkImg2View
            else -> viewBinding.checkImg3View
        }

        //显示执行卡牌动画的View，并将其放置在被点击卡牌的位置
        viewBinding.animCardView.visibleOrGoneExt(true)
        // Sizes the floating card exactly like the tapped card, so the flip starts as an overlay
        // of the original.
        viewBinding.animCardView.showForLayoutParamsExt(
            isShow = true,
            width = cardImgView.width,
            height = cardImgView.height
        )

        val cardAnimSet = AnimatorSet()

        //显示第i+1张卡牌动画，然后将卡牌移动到对应位置
        val locationOrigin = intArrayOf(0, 0)
        val loc1 = intArrayOf(0, 0)
        val loc2 = intArrayOf(0, 0)
        viewBinding.guideLayoutEnd.getLocationInWindow(locationOrigin)
        cardImgView.getLocationInWindow(loc1)
        mapImgView.getLocationInWindow(loc2)
        // Window coordinates, with y shifted by guideLayoutEnd's window y so translations are
        // relative to that layout's top. x is used as-is.
        var startXY = PointF(loc1[0].toFloat(), loc1[1].toFloat() - locationOrigin[1])
        // Scaling pivots on the view's centre, so the start point is pulled back by half the size
        // difference to centre the shrunken card on the slot. Example: card width 200, slot width
        // 100, slot x 500 gives endX 450, and scaling by 0.5 about centre 550 spans 500 to 600.
        var endXY = PointF(
            loc2[0] - abs(((cardImgView.width) - mapImgView.width) / 2f),
            loc2[1] - abs(((cardImgView.height) - mapImgView.height) / 2f) - locationOrigin[1]
        )
        viewBinding.animCardView.translationX = startXY.x
        viewBinding.animCardView.translationY = startXY.y
        // The floating card starts showing the shared back image, and its face bitmap is passed as
        // the second image for the swap.
        playFlipAnim(
            viewBinding.animCardView,
            (getDrawableForResExt(R.drawable.tool_oh_card_bg2)).toBitmap(),
            cardBitmap,
            object : AnimatorCallback {
                override fun onAnimationStart(animation: Animator) {
                    isPlayingAnim = true
                }

                // Runs only after the whole 1000 ms flip ends. The fly-to-slot set is built here
                // so it starts from the flipped state.
                override fun onAnimationEnd(animation: Animator) {
                    //移动到对应位置
                    cardAnimSet.playTogether(
                        createTranslateAnim(viewBinding.animCardView, startXY, endXY),
                        createScaleAnim(
                            viewBinding.animCardView,
                            mapImgView.width.toFloat() / cardImgView.width,
                            mapImgView.height.toFloat() / cardImgView.height
                        )
                    )
                    // CardAnimEndListener receives the step and the data index, which is what
                    // later links this tap to updateCheckData.
                    cardAnimSet.addListener(
                        CardAnimEndListener(
                            this@ToolOhCardVM,
                            curStep,
                            index,
                            viewBinding
                        )
                    )
                    // Setting the duration on the set applies 1000 ms to both the translate and
                    // scale child sets.
                    cardAnimSet.duration = 1000
                    cacheAnimatorSetMap[viewBinding.animCardView.id.toString()]?.cancel()
                    cacheAnimatorSetMap[viewBinding.animCardView.id.toString()] = cardAnimSet
                    cardAnimSet.start()
                }
            })
    }

    /**
     * Removing listeners before cancelling keeps end callbacks from touching LiveData or views
     * after the view model is cleared.
     */
    override fun onCleared() {
        for (animatorSetEntry in cacheAnimatorSetMap) {
            animatorSetEntry.value?.removeAllListeners()
            animatorSetEntry.value?.cancel()
        }
        cacheAnimatorSetMap.clear()
        super.onCleared()
    }

    /**
     * Resets the picks, then fades the start layout out and the result-choosing layout in, one
     * after the other, and finally replays the card setup with the guide hand.
     */
    fun doChangeResultAnim(viewBinding: ToolFragmentOhCardBinding) {
        // A negative step with no index clears liveCheckResult to a fresh OhCardResult and sets
        // the prompt to the first card.
        updateCheckData(-1, null)
        //播放动画隐藏选择状态卡牌
        val doChooseResultAnimatorSet = AnimatorSet()
        // First 500 ms: the start layout goes from opaque to transparent, with the step set to 0
        // as it begins.
        val changeChooseStateAnim = ObjectAnimator.ofFloat(
            viewBinding.guideLayoutStart,
            View.ALPHA,
            1f,
            0f
        )
        changeChooseStateAnim.duration = 500
        changeChooseStateAnim.addListener(object : AnimatorCallback {
            override fun onAnimationStart(animation: Animator) {
                liveStep.value = 0
            }
        })

        //播放动画显示结果选择状态卡牌
        val changeResultChooseStateAnim = ObjectAnimator.ofFloat(
            viewBinding.guideLayoutEnd,
            View.ALPHA,
            0f,
            1f
        )
        changeResultChooseStateAnim.duration = 500
        // Second 500 ms: starts only after the fade-out, and sets the step to 1 as the end layout
        // becomes visible.
        changeResultChooseStateAnim.addListener(object : AnimatorCallback {
            override fun onAnimationStart(animation: Animator) {
                liveStep.value = 1
            }

            // Both alphas return to 1 so later layout switches start from a visible state. The
            // replay skips reloading, but it falls back to loading when the bitmaps are
            // incomplete.
            override fun onAnimationEnd(animation: Animator) {
                viewBinding.guideLayoutStart.alpha = 1f
                viewBinding.guideLayoutEnd.alpha = 1f
                showCardDataAnim(true, false, true, viewBinding)
            }
        })

        //开始执行动画
        doChooseResultAnimatorSet.playSequentially(
            changeChooseStateAnim,
            changeResultChooseStateAnim
        )
        //取消旧动画，重新插入
        cacheAnimatorSetMap[viewBinding.guideLayoutEnd.id.toString()]?.cancel()
        cacheAnimatorSetMap[viewBinding.guideLayoutEnd.id.toString()] = doChooseResultAnimatorSet
        doChooseResultAnimatorSet.start()
    }

    /**
     * Moves guideHandView around four choice cards in the order 9, 7, 1, 3 and back to 9.
     */
    fun doGuideHandAnim(viewBinding: ToolFragmentOhCardBinding) {
        viewBinding.guideHandView.visibleOrGoneExt(true)

        val handAnimatorSet = AnimatorSet()

        // The centre offset uses chooseImg6View's width on both axes. The y values are made
        // relative to guideLayoutEnd, like the card flight.
        val handWidth = viewBinding.chooseImg6View.width.toFloat()
        val handHeight = viewBinding.chooseImg6View.width.toFloat()
        val originLocation = intArrayOf(0, 0)
        val loc1 = intArrayOf(0, 0)
        val loc2 = intArrayOf(0, 0)
        val loc3 = intArrayOf(0, 0)
        val loc4 = intArrayOf(0, 0)
        viewBinding.guideLayoutEnd.getLocationInWindow(originLocation)
        viewBinding.chooseImg9View.getLocationInWindow(loc1)
        viewBinding.chooseImg7View.getLocationInWindow(loc2)
        viewBinding.chooseImg1View.getLocationInWindow(loc3)
        viewBinding.chooseImg3View.getLocationInWindow(loc4)

        val startXY9 = PointF(
            loc1[0] + handWidth / 2,
            loc1[1] + handHeight / 2 - originLocation[1]
        )
        val endXY7 = PointF(
            loc2[0] + handWidth / 2,
            loc2[1] + handHeight / 2 - originLocation[1]
        )
        val endXY1 = PointF(
            loc3[0] + handWidth / 2,
            loc3[1] + handHeight / 2 - originLocation[1]
        )
        val endXYEnd = PointF(
            loc4[0] + handWidth / 2,
            loc4[1] + handHeight / 2 - originLocation[1]
        )

        // Each leg starts where the previous one ended, so the hand traces a closed loop.
        handAnimatorSet.playSequentially(
            //从9移动到7
            createTranslateAnim(
                viewBinding.guideHandView,
                startXY9,
                endXY7
            ),
            //从7移动到1
            createTranslateAnim(
                viewBinding.guideHandView,
                endXY7,
                endXY1
            ),
            //从1移动到3
            createTranslateAnim(
                viewBinding.guideHandView,
                endXY1,
                endXYEnd
            ),
            //从3移动到9
            createTranslateAnim(
                viewBinding.guideHandView,
                endXYEnd,
                startXY9
            ),
        )

        handAnimatorSet.addListener(object : AnimatorCallback {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
                viewBinding.guideHandView.alpha = 0f
            }

            override fun onAnimationEnd(animation: Animator) {
            }
        })
        // AnimatorSet.setDuration gives every leg 400 ms, so one loop takes 1600 ms.
        handAnimatorSet.duration = 400

        //取消旧动画，重新插入
        cacheAnimatorSetMap[viewBinding.guideHandView.id.toString()]?.cancel()
        // Keyed by the hand view's id, so a repeated call cancels the running loop before starting
        // a new one.
        cacheAnimatorSetMap[viewBinding.guideHandView.id.toString()] = handAnimatorSet
        handAnimatorSet.start()
    }

    /**
     * Spins the view one full turn every 10 s, endlessly and at constant speed. It is not stored
     * in cacheAnimatorSetMap, so onCleared does not stop it.
     */
    fun doRotationAnim(animView: View) {
        val scaleRotationAnim = ObjectAnimator.ofFloat(
            animView,
            View.ROTATION,
            0f, 360f
        )
        scaleRotationAnim?.duration = 10 * 1000L
        scaleRotationAnim?.repeatCount = ValueAnimator.INFINITE
        scaleRotationAnim?.interpolator = LinearInterpolator()
        // The animator is registered with AnimManage.autoCancelForDetached for this view before it
        // starts.
        AnimManage.autoCancelForDetached(animView, AnimatorCancelAction(scaleRotationAnim))
        scaleRotationAnim.start()
    }

    /**
     * 通过卡牌Id，获取Bitmap
     */
    fun findBitmapByCardId(cardId: String?): Bitmap? {
        // Linear search. The first card with a matching id wins, and the result is null for an
        // empty id, an unknown id, or a bitmap not yet loaded.
        if (cardId.isNullOrEmpty()) return null
        allCardDataList.forEachIndexed { index, ohCardBean ->
            if (ohCardBean.id == cardId) {
                return optionCardBitmap[index]
            }
        }
        return null
    }

    fun goToPay() {
        // Opens the module registered under ActionConstants.ACTION_VIP from the current activity.
        SuperIntentManage.openModule(getAppCompatActivity(), ActionConstants.ACTION_VIP)
    }

    /**
     * Scales both axes from 1 to the given factors together. The pivot is the view's own, by
     * default its centre.
     */
    private fun createScaleAnim(view: View, endScaleX: Float, endScaleY: Float): AnimatorSet {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, endScaleX),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, endScaleY)
        )
        return animatorSet
    }

    /**
     * Fetches the card list on IO and passes the outcome to the success or error consumer, both of
     * which receive finishCallback.
     */
    fun loadCardData(finishCallback: ((Boolean, String?) -> Unit)? = null) {
        doUILaunch {
            // withIOResult wraps the network call so onCheckSuccess and onCheckError can pick the
            // branch.
            withIOResult {
                networkGetOhCardData()
            }.onCheckSuccess(
                LoadCardSuccessConsumer(
                    this@ToolOhCardVM,
                    finishCallback
                )
            ).onCheckError(
                LoadCardErrorConsumer(
                    finishCallback
                )
            )
        }
    }

    /**
     * 加载数据
     */
    fun loadData(isRefresh: Boolean, isPull: Boolean) {
        // Shows the loading state first, then requests the data on IO and routes the result to
        // LoadDataSuccessHandler or LoadDataErrorHandler.
        doUILaunch {
            loading(isRefresh, isPull)
            val isExample = LJUserManage.isCurrentExample()
            // The payment state is read before the request. Example users count as paid along with
            // the sale-card and VIP checks.
            val isPay =
                LoginManage.isOpenSaleCard() || LoginManage.isVip() || isExample
            withIOResult {
                this@ToolOhCardVM.requestOhCardData()
            }.onCheckSuccess(
                LoadDataSuccessHandler(
                    isExample,
                    this@ToolOhCardVM,
                    isPay
                )
            ).onCheckError(
                LoadDataErrorHandler(
                    this@ToolOhCardVM
                )
            )
        }
    }

    /**
     * Moves the view between two points on both axes at once. The values are translations, not
     * layout positions.
     */
    private fun createTranslateAnim(
        view: View,
        startXY: PointF,
        endXY: PointF
    ): AnimatorSet {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, View.TRANSLATION_X, startXY.x, endXY.x),
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startXY.y, endXY.y)
        )
        return animatorSet
    }

    /**
     * Flips the view around its Y axis in two 500 ms halves played back to back, swapping the
     * image at the turn.
     */
    private fun playFlipAnim(
        view: ImageView?,
        frontBitmap: Bitmap?,
        backBitmap: Bitmap?,
        callback: AnimatorCallback?
    ) {
        if (view == null) return
        // 250 ms, used for each shrink and grow phase.
        val singleDuration = 500L / 2

        //第一阶段动画 (0度 → -90度)
        val firstHalfAnim = AnimatorSet()
        val flipOutAnim = ObjectAnimator.ofFloat(view, View.ROTATION_Y, 0f, -90f)
        flipOutAnim.duration = 500

        // The card shrinks to 80% in the first 250 ms while the rotation to -90 degrees takes the
        // full 500 ms, so it reaches edge-on already small.
        val scaleXAnim1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.80f) // 中间缩小到 80%
        scaleXAnim1.duration = singleDuration

        val scaleYAnim1 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.80f) // 中间缩小到 80%
        scaleYAnim1.duration = singleDuration

        // CardFlipImageListener is attached to the first half only, at the point where the card is
        // edge-on and the image change cannot be seen.
        firstHalfAnim.playTogether(flipOutAnim, scaleXAnim1, scaleYAnim1)

        // 动画中点事件，切换图片
        firstHalfAnim.addListener(
            CardFlipImageListener(
                view,
                frontBitmap,
                backBitmap
            )
        )

        // 第二阶段动画（90度 → 0度，并顺序回到原始大小）
        val secondHalfAnim = AnimatorSet()

        val flipInAnim = ObjectAnimator.ofFloat(view, View.ROTATION_Y, 90f, 0f)
        flipInAnim.duration = 500

        val scaleXAnim2 = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8f, 1f)
        // The regrowth waits 250 ms, so the card stays at 80% until the rotation from 90 to 0
        // degrees is half done, then grows back during its last 250 ms.
        scaleXAnim2.startDelay = 500 - singleDuration
        scaleXAnim2.duration = singleDuration // 延迟后再放大到 100%

        val scaleYAnim2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8f, 1f)
        scaleYAnim2.startDelay = 500 - singleDuration
        scaleYAnim2.duration = singleDuration // 延迟后再放大到 100%

        secondHalfAnim.playTogether(flipInAnim, scaleXAnim2, scaleYAnim2)

        val flipAnimSet = AnimatorSet()
        // The second half starts only after the first half ends, giving a 1000 ms flip in total.
        flipAnimSet.playSequentially(firstHalfAnim, secondHalfAnim)

        // Replaces any previous flip on the same view. In clickCardView this shares its key with
        // the later fly-to-slot set.
        cacheAnimatorSetMap[view.id.toString()]?.cancel()
        cacheAnimatorSetMap[view.id.toString()] = flipAnimSet
        // The callback is on the whole flip set, so its start fires at 0 ms and its end after both
        // halves finish.
        callback?.let { flipAnimSet?.addListener(it) }
        flipAnimSet?.start()
    }

    /**
     * 加载卡牌图片
     */
    fun loadCardBitmapData(finishCallback: ((Boolean, String?) -> Unit)?) {
        // An empty card list fails at once with the empty-data string instead of waiting for
        // loads.
        if (allCardDataList.isNotEmpty()) {
            // Cleared first so entries from a previous list cannot count toward completion.
            optionCardBitmap.clear()
            allCardDataList.forEachIndexed { index, ohCardBean ->
                SuperImageManage.loadImgForBitmap(getAppCompatActivity(), ohCardBean.image) { bitmap ->
                    optionCardBitmap[index] = bitmap
                    // Loads can finish in any order, and success fires once an entry exists for
                    // every index. Example: with 9 cards it fires on whichever callback writes the
                    // ninth distinct index.
                    if (optionCardBitmap.size >= allCardDataList.size) {
                        finishCallback?.invoke(true, null)
                    }
                }
            }
        } else {
            finishCallback?.invoke(false, R.string.lj_service_normal_empty_data.getStringForResExt())
        }
    }

    fun saveLastAnswerRecord(recordId: String) {
        // The key is per user. All callers for whom getUserId returns null share one key.
        val uniqueKey = "key_oh_card_last_record_id${LoginManage.getUserId() ?: ""}"
        MmkvStore.saveData(uniqueKey, recordId)
    }

    private fun getLastRecordId(): String {
        val uniqueKey = "key_oh_card_last_record_id${LoginManage.getUserId() ?: ""}"
        return MmkvStore.getStringData(uniqueKey)
    }

    /**
     * 保存欧卡结果
     */
    fun saveOhResult(saveCallback: ((Boolean, String?) -> Unit)) {
        // Saves the three picked card ids. Without a current result it returns before showing
        // loading and never calls saveCallback.
        doUILaunch {
            val prevResult = liveCheckResult.value ?: return@doUILaunch
            //先显示加载动画
            showLoading()
            val jsonObject = JSONObject()
            // On org.json, putting a null value removes the key, so unpicked slots are left out of
            // the request body.
            jsonObject.put("oh_card_dxkj", prevResult.oh_card_dxkj?.id)
            jsonObject.put("oh_card_ndsh", prevResult.oh_card_ndsh?.id)
            jsonObject.put("oh_card_jjbf", prevResult.oh_card_jjbf?.id)
            withIOResult {
                saveOhCardRecord(
                    jsonObject
                )
            }.onCheckSuccess(
                SaveOhResultSuccessHandler(
                    this@ToolOhCardVM,
                    saveCallback
                )
            ).onCheckError(
                SaveOhResultErrorHandler(
                    this@ToolOhCardVM,
                    saveCallback
                )
            )
        }
    }

    /**
     * Prepares the choice cards, either by loading the card data first (needLoadData) or straight
     * away. In both cases the guide hand can be played afterwards.
     */
    fun showCardDataAnim(
        firstLoading: Boolean,
        needLoadData: Boolean,
        doGuideHandAnim: Boolean,
        viewBinding: ToolFragmentOhCardBinding,
    ) {
        // When loading, the loading UI is shown only for a first load. ShowCardDataAnimCallback
        // receives the same flags to continue once the data arrives.
        if (needLoadData) {
            if (firstLoading) {
                showLoading()
            }
            loadCardData(ShowCardDataAnimCallback(firstLoading, this, doGuideHandAnim, viewBinding))
        } else {
            //没有加载数据，直接加载页面动画
            if (allCardDataList.isEmpty() || optionCardBitmap.size < allCardDataList.size) {
                // Data is not fully ready, so the call retries as a first load with loading. The
                // guide-hand flag is carried over.
                showCardDataAnim(true, true, doGuideHandAnim, viewBinding)
                return
            }

            // Indices 0 to 8 map to chooseImg1View to chooseImg9View, and any other index maps to
            // the first view.
            optionCardBitmap.forEach { (i, bitmap) ->
                if (bitmap != null) {
                    val cardImgView = when (i) {
                        0 -> viewBinding.chooseImg1View
                        1 -> viewBinding.chooseImg2View
                        2 -> viewBinding.chooseImg3View
                        3 -> viewBinding.chooseImg4View
                        4 -> viewBinding.chooseImg5View
                        5 -> viewBinding.chooseImg6View
                        6 -> viewBinding.chooseImg7View
                        7 -> viewBinding.chooseImg8View
                        8 -> viewBinding.chooseImg9View
                        else -> viewBinding.chooseImg1View
                    } ?: return@forEach
                }
            }
            // The hand only runs on the ready path. On the loading path, the decision passes to
            // ShowCardDataAnimCallback.
            if (doGuideHandAnim) {
                this.doGuideHandAnim(viewBinding)
            }
        }
    }

    /**
     * 更新选择结果数据
     */
    fun updateCheckData(curStep: Int = -1, dataIndex: Int?) {
        // The current result object is changed in place. A new one is created only when none
        // exists yet.
        val prevResult = liveCheckResult.value ?: OhCardResult()
        // When no card bean comes back for dataIndex, no slot changes, but the prompt and result
        // are still reposted.
        val checkCardBean = allCardDataList.getListItemExt(dataIndex)
        if (checkCardBean != null) {
            when (curStep) {
                2 -> prevResult.oh_card_jjbf = checkCardBean
                1 -> prevResult.oh_card_ndsh = checkCardBean
                0 -> prevResult.oh_card_dxkj = checkCardBean
                else -> Unit
            }
        }
        // The prompt names the next card to draw: -1 gives the first, 0 the second, and 1 or more
        // the third.
        liveCheckCard.value = when {
            curStep < 0 -> {
                OhCardCheckData(
                    title = "第一张",
                    means = "当下的困境"
                )
            }

            curStep == 0 -> {
                OhCardCheckData(
                    title = "第二张",
                    means = "感情的收获"
                )
            }

            else -> {
                OhCardCheckData(
                    title = "第三张",
                    means = "想要的解决方法"
                )
            }
        }
        // Reassigning the same object still notifies observers of liveCheckResult. A negative step
        // replaces it with an empty result.
        liveCheckResult.value = if (curStep < 0) {
            OhCardResult()
        } else {
            prevResult
        }

        // Placing the third card (step 2) saves the result. Only a successful save moves the
        // screen to step 2, and a failure shows the error text.
        if (curStep >= 2) {
            //显示接口加载动画
            saveOhResult { isSuccess, errorInfo ->
                if (isSuccess) {
                    liveStep.value = 2
                } else {
                    errorInfo.showToastExt()
                }
            }
        }
    }

    /**
     * 更新引导状态
     */
    fun updateCurStep() {
        // Example users get a fixed record id. Other users get the id saved by
        // saveLastAnswerRecord.
        if (LJUserManage.isCurrentExample()) {
            liveOhId.value = "284"
        } else {
            liveOhId.value = getLastRecordId()
        }
        // With no record id the flow starts at choosing (0). Otherwise it jumps to step 3.
        if (liveOhId.value.isNullOrEmpty()) {
            liveStep.value = 0
        } else {
            liveStep.value = 3
        }
    }
}
