/*
 * Builds and starts View property animations for card decks and for single views, using Android's
 * ObjectAnimator, ValueAnimator and AnimatorSet. Each shuffle routine reads the views' current
 * translation or position once while building. It then creates animators per view, groups them
 * into AnimatorSets played in sequence or together, and attaches the optional listener to the
 * outermost set before starting it. The single-view helpers start their animation at once, except
 * the doObjectAnimator builders, which return an unstarted ObjectAnimator. doRotationAnim and
 * doTranslationAnim register a DetachListener through autoCancelForDetached, so that detaching the
 * view cancels the running animation, and no state is kept between calls.
 */
package oms.mmc.centerservice.manage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.PointF
import android.util.Property
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import kotlin.math.max
import kotlin.math.min
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt

/* ---------- 全局工具 ---------- */
object AnimManage {
    /* ---------- 视图脱离窗口时回调并移除自身 ---------- */
    class DetachListener(
        private val callback: () -> Unit,
        private val view   : View
    ) : View.OnAttachStateChangeListener {

        /**
         * Runs the callback on the first detach and then unregisters itself, so each registration
         * fires at most once. autoCancelForDetached creates this listener, adds it to the view and
         * returns it so the caller can remove it early, as doRotationAnim does when its animation
         * ends. A view that is already detached at registration triggers nothing until it is
         * attached and detached again.
         */
        override fun onViewDetachedFromWindow(v: View) {
            callback()
            view.removeOnAttachStateChangeListener(this)
        }

        /**
         * Attaching again neither restarts the animation nor re-arms anything, so there is nothing
         * to do here.
         */
        override fun onViewAttachedToWindow(v: View) {}
    }
/* ---------- helper：自动取消 ---------- */
fun autoCancelForDetached(animView: View, dealViewDetachedCallback: () -> Unit): View.OnAttachStateChangeListener =
    DetachListener(
        callback = dealViewDetachedCallback,
        view     = animView
    ).also { listener ->          // 顺便拿到实例，方便加/移监听
        animView.addOnAttachStateChangeListener(listener)
    }

    //洗牌动画1
    fun startCuttingCardAnim(
        cardViewList: List<View>,
        moveOffsetX: Float,
        moveOffsetY: Float,
        listener: AnimatorCallback? = null
    ) {

        // animatorSet plays four stages one after another: drop every card by moveOffsetY, wiggle
        // the outer thirds, wiggle both halves, then lift the cards back. Each stage waits 100 ms
        // first, so a run lasts 100+300+100+500+100+500+100+300 = 2000 ms. An empty list builds
        // empty stages, since no element is indexed.
        val animatorSet = AnimatorSet()
        val firstAnimatorSet = AnimatorSet()
        val firstMoveAnimatorSet = AnimatorSet()
        val carDoMoveAnimatorSet = AnimatorSet()
        val moveToNormalAnimatorSet = AnimatorSet()


        val animators: MutableList<Animator> = ArrayList()
        val leftMoveAnimators: MutableList<Animator> = ArrayList()
        val rightMoveAnimators: MutableList<Animator> = ArrayList()
        val moveToNormalAnimators: MutableList<Animator> = ArrayList()



        // Start and end values come from each view's translation at build time, so every stage of
        // this run uses the same base position even though the stages run later.
        cardViewList.forEachIndexed { index, view ->
            animators.add(
                ObjectAnimator
                    .ofFloat(view, View.TRANSLATION_Y, view.translationY, view.translationY + moveOffsetY)
            )

            // Only the outer thirds wiggle in this stage, and they move in opposite directions.
            // With 9 cards, size/3 = 3 puts indices 0–2 in the first branch and size/3*2 = 6 puts
            // indices 7–8 in the second. Indices 3–6 get no animator and stay still, and both
            // branches add to leftMoveAnimators.
            when {
                index < cardViewList.size / 3 -> {
                    leftMoveAnimators.add(
                        ObjectAnimator
                            .ofFloat(
                                view, View.TRANSLATION_X,
                                view.translationX,
                                view.translationX - moveOffsetX,
                                view.translationX,
                                view.translationX + moveOffsetX,
                                view.translationX
                            )
                    )
                }
                // Integer division happens before the multiply and the test is strict: for 10
                // cards 10/3*2 = 6, so indices 7–9 take this branch and index 6 takes neither.
                index > cardViewList.size / 3 * 2 -> {
                    leftMoveAnimators.add(
                        ObjectAnimator
                            .ofFloat(
                                view, View.TRANSLATION_X,
                                view.translationX,
                                view.translationX + moveOffsetX,
                                view.translationX,
                                view.translationX - moveOffsetX,
                                view.translationX
                            )
                    )
                }
            }


            // Every card wiggles in this stage, split by halves. With 9 cards size/2 = 4, so
            // indices 0–3 swing left first and 4–8 swing right first. The keyframes are base,
            // −offset, base, +offset, base, so each card ends where it started.
            if (index < cardViewList.size / 2) {
                rightMoveAnimators.add(
                    ObjectAnimator
                        .ofFloat(
                            view, View.TRANSLATION_X,
                            view.translationX,
                            view.translationX - moveOffsetX,
                            view.translationX,
                            view.translationX + moveOffsetX,
                            view.translationX
                        )
                )
            } else {
                rightMoveAnimators.add(
                    ObjectAnimator
                        .ofFloat(
                            view, View.TRANSLATION_X,
                            view.translationX,
                            view.translationX + moveOffsetX,
                            view.translationX,
                            view.translationX - moveOffsetX,
                            view.translationX
                        )
                )
            }



            // Runs from the dropped position back to the base translationY captured at build time,
            // undoing the first stage.
            moveToNormalAnimators.add(
                ObjectAnimator
                    .ofFloat(view, View.TRANSLATION_Y, view.translationY + moveOffsetY, view.translationY)
            )

        }


        // AnimatorSet.duration overrides each child's own duration, so every drop animator runs
        // exactly 300 ms.
        firstAnimatorSet.startDelay = 100
        firstAnimatorSet.duration = 300
        firstAnimatorSet.playTogether(animators)

        firstMoveAnimatorSet.startDelay = 100
        firstMoveAnimatorSet.duration = 500
        firstMoveAnimatorSet.playTogether(leftMoveAnimators)


        carDoMoveAnimatorSet.startDelay = 100
        carDoMoveAnimatorSet.duration = 500
        carDoMoveAnimatorSet.playTogether(rightMoveAnimators)

        moveToNormalAnimatorSet.startDelay = 100
        moveToNormalAnimatorSet.duration = 300
        moveToNormalAnimatorSet.playTogether(moveToNormalAnimators)

        // playSequentially starts each stage only after the previous one ends, and each stage's
        // 100 ms startDelay counts from that moment.
        animatorSet.playSequentially(
            firstAnimatorSet, firstMoveAnimatorSet,
            carDoMoveAnimatorSet, moveToNormalAnimatorSet
        )

        // The listener sits on the outer set, so its end callback fires once after the last stage,
        // not once per card.
        if (listener != null) {
            animatorSet.addListener(listener)
        }

        animatorSet.start()

    }


    //洗牌动画2
    fun startCuttingCardAnim2(
        childViewList: List<View>,
        moveOffsetX: Float,
        moveOffsetY: Float, listener: AnimatorCallback? = null
    ) {
        // Guards the middle-card reads below, which would throw on an empty list.
        if (childViewList.isEmpty()) return
        val animatorSet = AnimatorSet()
        val firstAnimatorSet = AnimatorSet()
        val firstMoveAnimatorSet = AnimatorSet()
        val carDoMoveAnimatorSet = AnimatorSet()
        val moveToNormalAnimatorSet = AnimatorSet()


        val animators: MutableList<Animator> = mutableListOf()
        val rotationLeftAnimators: MutableList<Animator> = mutableListOf()
        val rotationLeftRightAnimators: MutableList<Animator> = mutableListOf()
        val rotationRightLeftAnimators: MutableList<Animator> = mutableListOf()


        // The pivot is half of the middle card's layoutParams.width, the declared width rather
        // than the measured one, and every card gets this same pivotX. A layout width of
        // match_parent or wrap_content (negative constants) therefore gives a negative pivot.
        val pivotX =
            childViewList[childViewList.size / 2].layoutParams.width.toFloat() / 2

        // Sets the pivot depth below each card's top: the smaller offset minus the middle card's
        // larger side, times 2/3. Example: offsets 600 and 900 with a 200×300 card give (600 −
        // 300) / 3 * 2 = 200 px. Cards stacked on one spot share this pivot, so they fan around a
        // common point.
        val offsetY = (min(moveOffsetX, moveOffsetY) -
                max(
                    childViewList[childViewList.size / 2].layoutParams.height,
                    childViewList[childViewList.size / 2].layoutParams.width
                )) / 3 * 2


        // i runs from 1 to size, so the peak angles below spread evenly over the deck.
        childViewList.forEachIndexed { index, view ->
            val i = index + 1
            view.pivotX = pivotX
            view.pivotY = offsetY

            // Each card swings from 0 to its peak and back to 0, with the peak at 360/size*i −
            // 180. With 6 cards, i=1 gives −120°, i=3 gives 0° and i=6 gives 180°, opening the
            // deck into a full circle.
            animators.add(
                ObjectAnimator
                    .ofFloat(
                        view, View.ROTATION,
                        0f, 360f / childViewList.size * i + (180f * -1), 0f
                    )
            )

            // Mirrors the first stage's spread with a peak of 180 − 360/size*i. With 6 cards, i=1
            // peaks at 120° and i=6 at −180°.
            rotationLeftAnimators.add(
                ObjectAnimator
                    .ofFloat(
                        view, View.ROTATION,
                        0f, 180f - 360f / childViewList.size * i, 0f
                    )
            )

            // Swings the cards through a narrower 120° fan centred on 0. With 6 cards the peak is
            // 20i − 60, running from −40° at i=1 to 60° at i=6.
            rotationRightLeftAnimators.add(
                ObjectAnimator
                    .ofFloat(
                        view, View.ROTATION,
                        0f, 120f / childViewList.size * i + (60f * -1), 0f
                    )
            )

            // Swings the cards through a mirrored 300° fan. With 6 cards the peak is 150 − 50i,
            // running from 100° at i=1 to −150° at i=6. The playSequentially call below sets the
            // play order as animators, rotationLeftAnimators, rotationRightLeftAnimators,
            // rotationLeftRightAnimators.
            rotationLeftRightAnimators.add(
                ObjectAnimator
                    .ofFloat(
                        view, View.ROTATION,
                        0f, 150f - 300f / childViewList.size * i, 0f
                    )
            )
        }


        // The set's interpolator is applied to each child, so each swing moves at a constant
        // angular speed. A run lasts 100+400+100+500+100+400+100+500 = 2300 ms.
        firstAnimatorSet.interpolator = LinearInterpolator()
        firstAnimatorSet.startDelay = 100
        firstAnimatorSet.duration = 400
        firstAnimatorSet.playTogether(animators)

        firstMoveAnimatorSet.interpolator = LinearInterpolator()
        firstMoveAnimatorSet.startDelay = 100
        firstMoveAnimatorSet.duration = 500
        firstMoveAnimatorSet.playTogether(rotationLeftAnimators)


        carDoMoveAnimatorSet.interpolator = LinearInterpolator()
        carDoMoveAnimatorSet.startDelay = 100
        carDoMoveAnimatorSet.duration = 400
        carDoMoveAnimatorSet.playTogether(rotationRightLeftAnimators)

        moveToNormalAnimatorSet.interpolator = LinearInterpolator()
        moveToNormalAnimatorSet.startDelay = 100
        moveToNormalAnimatorSet.duration = 500
        moveToNormalAnimatorSet.playTogether(rotationLeftRightAnimators)

        animatorSet.playSequentially(
            firstAnimatorSet, firstMoveAnimatorSet,
            carDoMoveAnimatorSet, moveToNormalAnimatorSet
        )

        if (listener != null) {
            animatorSet.addListener(listener)
        }

        animatorSet.start()
    }

    //洗牌动画3
    fun startCuttingCardAnim3(
        childViewList: List<View>,
        moveOffsetX: Float,
        moveOffsetY: Float, listener: AnimatorCallback? = null
    ) {
        // An empty list makes the childViewList[size / 2] read below throw
        // IndexOutOfBoundsException. Three stages play in order: a card-by-card snap back from
        // 60°, a vertical move, then a rotation into a fan.
        val animatorSet = AnimatorSet()
        val firstAnimatorSet = AnimatorSet()
        val firstMoveAnimatorSet = AnimatorSet()
        val carDoMoveAnimatorSet = AnimatorSet()


        val animators: MutableList<Animator> = mutableListOf()
        val yMoveAnimators: MutableList<Animator> = mutableListOf()
        val rotationLeftAnimators: MutableList<Animator> = mutableListOf()


        val pivotX =
            childViewList[childViewList.size / 2].layoutParams.width.toFloat() / 2

        childViewList.forEachIndexed { index, view ->
            val i = index + 1
            view.pivotX = pivotX
            // moveOffsetX serves as the pivot depth here, so every card rotates about a point
            // moveOffsetX pixels below its top.
            view.pivotY = moveOffsetX


            // Selects every fourth card plus the last two; with 10 cards that is indices 0, 4, 8
            // and 9, where 8 is also size − 2. A single card matches more than one test but is
            // added once.
            if (index % 4 == 0 || index == childViewList.size - 1
                || index == childViewList.size - 2
            ) {
                // Each selected card goes to 60° when its turn comes and rotates back to 0 in 150
                // ms. firstAnimatorSet sets no duration, so these 150 ms are kept and the stage
                // takes 150 ms per selected card.
                animators.add(
                    ObjectAnimator
                        .ofFloat(
                            view, View.ROTATION,
                            60f, 0f
                        ).apply {
                            duration = 150
                        }
                )
            }

            // rotationLeftAnimators holds translationY moves from the current value to
            // moveOffsetY, which is an absolute translation rather than an added offset.
            rotationLeftAnimators.add(
                ObjectAnimator
                    .ofFloat(
                        view, View.TRANSLATION_Y,
                        view.translationY, moveOffsetY
                    )
            )

            // yMoveAnimators holds the rotation stage, which ends at 360/size*i − 180 without
            // returning to 0. With 10 cards, i=1 ends at −144° and i=10 at 180°, so the deck stays
            // fanned.
            yMoveAnimators.add(
                ObjectAnimator
                    .ofFloat(
                        view,
                        View.ROTATION,
                        0f, 360f / childViewList.size * i + (180f * -1)
                    )
            )
        }


        firstAnimatorSet.interpolator = LinearInterpolator()
        firstAnimatorSet.startDelay = 100
        firstAnimatorSet.playSequentially(animators)

        firstMoveAnimatorSet.interpolator = LinearInterpolator()
        firstMoveAnimatorSet.startDelay = 100
        firstMoveAnimatorSet.duration = 600
        firstMoveAnimatorSet.playTogether(rotationLeftAnimators)


        carDoMoveAnimatorSet.interpolator = LinearInterpolator()
        carDoMoveAnimatorSet.startDelay = 100
        carDoMoveAnimatorSet.duration = 800
        carDoMoveAnimatorSet.playTogether(yMoveAnimators)

        // A run lasts 100 + 150 × selected cards + 100 + 600 + 100 + 800 ms; with 10 cards (4
        // selected) that is 2300 ms. firstMoveAnimatorSet (translation) plays before
        // carDoMoveAnimatorSet (rotation).
        animatorSet.playSequentially(
            firstAnimatorSet, firstMoveAnimatorSet,
            carDoMoveAnimatorSet
        )

        if (listener != null) {
            animatorSet.addListener(listener)
        }

        animatorSet.start()
    }


    fun doRotationAnim(
        animView: View,
        mDurationType: Long,
        start: Float,
        end: Float,
        repeatCount: Int,
        startDelay: Long = 0,
        listener: AnimatorCallback? = null,
        updateListener: ValueAnimator.AnimatorUpdateListener? = null
    ) {
        // Runs a linear rotation from start to end degrees. repeatCount follows ValueAnimator
        // rules, so INFINITE (−1) keeps it spinning until it is cancelled.
        val rotationAnim = ObjectAnimator.ofFloat(
            animView, View.ROTATION,
            start, end
        )

        rotationAnim?.duration = mDurationType
        rotationAnim?.repeatCount = repeatCount
        rotationAnim?.interpolator = LinearInterpolator()

        if (listener != null && rotationAnim != null) {
            rotationAnim.addListener(listener)
        }

        if (updateListener != null) rotationAnim?.addUpdateListener(updateListener)

        rotationAnim?.startDelay = startDelay

        // Detaching the view cancels the rotation. Cancel also delivers onAnimationEnd, so the
        // listener below removes the detach hook in both cases. An infinitely repeating rotation
        // never ends on its own, so its hook stays until the view detaches.
        val detachListener = autoCancelForDetached(animView) {
            rotationAnim?.cancel()
        }
        rotationAnim?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animView.removeOnAttachStateChangeListener(detachListener)
            }
        })

        rotationAnim?.start()

    }


    /**
     * Rotates every view at once by direction degrees, with no animation, around the shared pivot:
     * half the middle card's layout width across and offsetY down. Rotation accumulates, so a card
     * at 10° with direction −5 ends at 5°.
     */
    fun doScroll(direction: Float, childViewList: List<View>, offsetY: Float)  {
        if (childViewList.isEmpty()) return
        val pivotX = childViewList[childViewList.size / 2].layoutParams.width.toFloat() / 2
        childViewList.forEach { childView ->
            childView.pivotX = pivotX
            childView.pivotY = offsetY


            val rotation: Float = childView.rotation + direction
            childView.rotation = rotation
        }
    }

    /**
     * Animates what doScroll does at once: each view goes from its current rotation to that value
     * plus direction over duration ms. An empty list still starts an empty set. Start angles are
     * read here, so a second call before this one finishes starts from wherever the cards are at
     * that moment.
     */
    fun doScrollAnim(direction: Float, childViewList: List<View>, offsetY: Float, duration: Long) {
        val animatorSet = AnimatorSet()
        val animators: MutableList<Animator> = mutableListOf()

        if (childViewList.isNotEmpty()) {
            val pivotX =
                childViewList[childViewList.size / 2].layoutParams.width.toFloat() / 2
            childViewList.forEach { childView ->
                childView.pivotX = pivotX
                childView.pivotY = offsetY
                animators.add(
                    ObjectAnimator
                        .ofFloat(
                            childView, View.ROTATION,
                            childView.rotation, childView.rotation + direction
                        )
                )
            }
        }

        animatorSet.interpolator = LinearInterpolator()
        animatorSet.playTogether(animators)
        animatorSet.duration = duration
        animatorSet.start()
    }


    //属性动画
    fun doObjectAnimatorOfFloat(
        animView: View,
        viewProperty: Property<View, Float>,
        duration: Long,
        from: Float,
        to: Float,
        startDelay: Long = 0,
        repeatCount: Int? = null,
        repeatMode: Int? = null,
        listener: AnimatorCallback? = null,
        updateListener: ValueAnimator.AnimatorUpdateListener? = null
    ): ObjectAnimator {
        // Returns an animator that has not been started; the caller starts it or adds it to a set.
        // Repeat count and mode are set only when given, so otherwise ValueAnimator's defaults (no
        // repeat, RESTART) remain.
        val objectAnimator = ObjectAnimator.ofFloat(animView, viewProperty, from, to).apply {
            this?.duration = duration

            if (repeatCount != null) this?.repeatCount = repeatCount

            if (repeatMode != null) this?.repeatMode = repeatMode

            this?.interpolator = LinearInterpolator()
        }

        if (listener != null && objectAnimator != null) {
            objectAnimator.addListener(listener)
        }
        if (updateListener != null) {
            objectAnimator?.addUpdateListener(updateListener)
        }
        objectAnimator?.startDelay = startDelay
        return objectAnimator
    }

    //属性动画
    fun doObjectAnimatorOfMultiFloat(
        animView: View,
        viewProperty: Property<View, Float>,
        duration: Long,
        startDelay: Long = 0,
        repeatCount: Int? = null,
        repeatMode: Int? = null,
        vararg values: Float
    ): ObjectAnimator {
        // The values are keyframes spread evenly over duration, and with a single value
        // ObjectAnimator takes the property's current value as the start. Nothing is started and
        // no listener is attached here; doScaleAnim builds its pair from this.
        val objectAnimator = ObjectAnimator.ofFloat(animView, viewProperty, *values)
        objectAnimator?.apply {
            this?.duration = duration

            if (repeatCount != null) this?.repeatCount = repeatCount

            if (repeatMode != null) this?.repeatMode = repeatMode

            this?.interpolator = LinearInterpolator()
        }

        objectAnimator?.startDelay = startDelay
        return objectAnimator
    }

    fun doScaleAnim(
        animView: View,
        duration: Long,
        startDelay: Long,
        timeInterpolator: TimeInterpolator,
        repeatCount: Int? = null,
        repeatMode: Int? = null,
        listener: Animator.AnimatorListener? = null,
        vararg values: Float
    ) {
        val animators: MutableList<Animator> = mutableListOf()

        // Both axes get the same keyframes, so the view scales uniformly, and the given
        // interpolator replaces the linear one set by doObjectAnimatorOfMultiFloat. Example:
        // values 1f, 1.2f, 1f pulse the view to 120% and back over duration ms.
        val scaleXAnim =
            doObjectAnimatorOfMultiFloat(
                animView, View.SCALE_X, duration, startDelay, repeatCount, repeatMode, *values
            )
        scaleXAnim.interpolator = timeInterpolator

        val scaleYAnim =
            doObjectAnimatorOfMultiFloat(
                animView, View.SCALE_Y, duration, startDelay, repeatCount, repeatMode, *values
            )
        scaleYAnim.interpolator = timeInterpolator

        animators.add(scaleXAnim)
        animators.add(scaleYAnim)

        // Delay and repeat settings sit on each child while the listener is on the set, so with
        // infinite repeats the set's end callback only comes after a cancel.
        val scaleAnimSet = AnimatorSet()
        scaleAnimSet.playTogether(animators.toList())

        if (listener != null) {
            scaleAnimSet.addListener(listener)
        }

        scaleAnimSet.start()
    }

    //淡入淡出动画
    fun doShowAnim(
        animView: View,
        duration: Long,
        startDelay: Long = 0,
        listener: AnimatorCallback? = null,
    ) {
        // Makes the view visible before the fade so a GONE or INVISIBLE view can be seen; alpha
        // then runs from 0 to 1 with ease-in-out.
        animView.visibility = View.VISIBLE
        val alphaAnim: ObjectAnimator = ObjectAnimator.ofFloat(
            animView, View.ALPHA,
            0f, 1f
        ).apply {
            this?.duration = duration
            this?.interpolator = AccelerateDecelerateInterpolator()
        }

        if (listener != null && alphaAnim!=null) {
            alphaAnim.addListener(listener)
        }

        alphaAnim?.startDelay = startDelay
        alphaAnim?.start()
    }


    fun doHideAnim(
        animView: View,
        duration: Long,
        startDelay: Long = 0,
        listener: AnimatorCallback? = null
    ) {
        // Makes the view visible so a hidden view can fade out. Nothing changes visibility at the
        // end, so the view finishes VISIBLE with alpha 0.
        animView.visibility = View.VISIBLE
        val alphaAnim: ObjectAnimator = ObjectAnimator.ofFloat(
            animView, View.ALPHA,
            1f, 0f
        ).apply {
            this?.duration = duration
            this?.interpolator = AccelerateDecelerateInterpolator()
        }

        if (listener != null && alphaAnim!=null) {
            alphaAnim.addListener(listener)
        }

        alphaAnim?.startDelay = startDelay
        alphaAnim?.start()

    }


    @SuppressLint("WrongConstant")
    fun doShowHideAnim(
        animView: View,
        duration: Long,
        startDelay: Long = 0,
        listener: AnimatorCallback? = null
    ): Animator {
        animView.visibility = View.VISIBLE
        // Keyframes 0.8, 0.1, 0.8, 0.2, 0.8 are spaced evenly, so each dip and recovery takes a
        // quarter of duration, and starting and ending at 0.8 keeps the repeats seamless. The
        // animation repeats without end, so the returned animator is the caller's handle to cancel
        // it, and the listener's end callback only comes after that cancel.
        val alphaAnim: ObjectAnimator = ObjectAnimator.ofFloat(
            animView, View.ALPHA,
            0.8f, 0.1f, 0.8f, 0.2f, 0.8f
        ).apply {
            this?.duration = duration
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.INFINITE
            this?.interpolator = AccelerateDecelerateInterpolator()
        }

        if (listener != null && alphaAnim!=null) {
            alphaAnim.addListener(listener)
        }

        alphaAnim?.startDelay = startDelay
        alphaAnim?.start()
        return alphaAnim
    }


    //从出现到消失动画
    @SuppressLint("WrongConstant")
    fun doShowWaitHideAnim(
        animView: View,
        duration: Long = 0,
        startDelay: Long,
        listener: AnimatorCallback? = null
    ) : AnimatorSet {
        // Fades in over 500 ms, holds alpha 1 for startDelay ms, then fades out over 500 ms, and
        // the duration parameter becomes the set's start delay. Example: duration 0 and startDelay
        // 2000 give a 3000 ms run that starts at once. The view stays VISIBLE at alpha 0
        // afterwards.
        animView.visibility = View.VISIBLE
        val alphaAnimShow = AnimatorSet()
        val show = ObjectAnimator.ofFloat(
            animView, View.ALPHA,
            0f, 1f
        )
        // A 1→1 animator changes nothing visible; it only fills the hold time between the two
        // fades inside playSequentially.
        val wait = ObjectAnimator.ofFloat(
            animView, View.ALPHA,
            1f, 1f
        )
        val hidden = ObjectAnimator.ofFloat(
            animView, View.ALPHA,
            1f, 0f
        )
        show.duration = 500
        wait.duration = startDelay
        hidden.duration = 500
        alphaAnimShow.playSequentially(show, wait, hidden)

        if (listener != null && alphaAnimShow!=null) {
            alphaAnimShow.addListener(listener)
        }

        alphaAnimShow.startDelay = duration
        alphaAnimShow.start()
        return alphaAnimShow
    }


    @SuppressLint("WrongConstant")
    fun doSuspendAnim(
        animView: View,
        duration: Long,
        startDelay: Long = 0,
        listener: AnimatorCallback? = null
    ) {
        // Bobs the view 25 px up and down around translationY 0, an absolute value, so any
        // existing vertical translation is replaced from the first frame. It repeats forever and
        // isn't returned, so only the listener passed in receives the animator.
        val translationYAnim: ObjectAnimator = ObjectAnimator.ofFloat(
            animView, View.TRANSLATION_Y,
            0f, -25f, 0f, 25f, 0f
        ).apply {
            this?.duration = duration
            repeatMode = ValueAnimator.INFINITE
            repeatCount = ValueAnimator.INFINITE
            this?.interpolator = AccelerateDecelerateInterpolator()
        }

        if (listener != null && translationYAnim!=null) {
            translationYAnim.addListener(listener)
        }

        translationYAnim?.startDelay = startDelay
        translationYAnim?.start()
    }


    //平移动画
    fun doTranslationAnim(
        animView: View,
        duration: Long,
        startPointF: PointF,
        endPointF: PointF,
        startDelay: Long = 0,
        listener: AnimatorCallback? = null
    ) {
        // Moves translationX and translationY together from startPointF to endPointF. These are
        // offsets from the layout position, not parent coordinates, and the set's duration and
        // interpolator apply to both children.
        val animSet = AnimatorSet()
        animSet.playTogether(
            ObjectAnimator.ofFloat(
                animView, View.TRANSLATION_X,
                startPointF.x,
                endPointF.x
            ),
            ObjectAnimator.ofFloat(
                animView, View.TRANSLATION_Y,
                startPointF.y,
                endPointF.y
            )
        )

        animSet.duration = duration
        animSet.interpolator = AccelerateDecelerateInterpolator()
        if (listener != null) {
            animSet.addListener(listener)
        }

        animSet.startDelay = startDelay

        // The returned hook isn't kept, so it stays on the view after the move ends. A later
        // detach then cancels a set that has already finished, which has no effect.
        autoCancelForDetached(animView) {
            animSet?.cancel()
        }



        animSet?.start()
    }

    //贝赛尔曲线起点到终点的变化动画
    fun doTranslationBesselAnim(
        view: View?,
        startDelay: Long = 0,
        duration: Long,
        startPointF: PointF,
        endPointF: PointF,
        scaleRatio: Float = 2f,
        listener: AnimatorCallback? = null
    ) {
        // A null view returns without animating.
        if (view == null) return
        val animatorSet = AnimatorSet()

        // Moves the view from startPointF to endPointF along the path BezierPointEvaluator gives
        // for control point (end.x, start.y). It writes view.x and view.y, which are positions in
        // the parent (left plus translation), unlike doTranslationAnim.
        val pointAnim =
            ValueAnimator.ofObject(
                BezierPointEvaluator(PointF(endPointF.x, startPointF.y)), startPointF, endPointF
            ).apply {
                addUpdateListener { updateListener ->
                    val pointF = updateListener.animatedValue
                    if (pointF is PointF) {
                        view?.x = pointF.x
                        view?.y = pointF.y
                    }
                }
            }

        // Fades alpha from 1 to 0.2 and scales from 1 to scaleRatio in step with the move. With
        // the default 2f the view ends at twice its size and 20% opacity, and it keeps these final
        // values.
        val objectAnimators: Collection<Animator?> = listOf(
            pointAnim, ObjectAnimator.ofFloat(
                view, View.ALPHA,
                1f, 0.2f
            ), ObjectAnimator.ofFloat(
                view, View.SCALE_X,
                1f, scaleRatio
            ), ObjectAnimator.ofFloat(
                view, View.SCALE_Y,
                1f, scaleRatio
            )
        )


        animatorSet.playTogether(objectAnimators)

        // The set's duration applies to all four children, so the path, fade and scale finish
        // together.
        animatorSet.duration = duration

        if (listener != null) {
            animatorSet.addListener(listener)
        }

        animatorSet.startDelay = startDelay

        animatorSet.start()

    }

    /***洗牌动画
     * @param moveOffsetX 移动偏移量
     * @param moveOffsetY 移动偏移量
     *
     */
    fun startCardShuffleAnim(
        cardViewList: List<View>,
        moveOffsetX: Float,
        moveOffsetY: Float,
        listener: AnimatorCallback? = null
    ) {

        // Each card flies out along one curve and back along another, starting 5 ms after the
        // previous card. All cards run in one parallel set, whose listener fires after the slowest
        // card lands.
        val animatorSet = AnimatorSet()
        val animators: MutableList<Animator> = ArrayList()


        cardViewList.forEachIndexed { index, view ->

            val v = Math.random().toFloat()
            // v lies in [0, 1) and randomises this card's timing and path. Example: moveOffsetX
            // 300, moveOffsetY 400 and v 0.5 give a duration of 1250 ms (625 ms each way), xRadius
            // 150 + 100 = 250 and yRadius −100 + 150 = 50.
            val duration = 1000 + (500 * v).toLong()

            val offsetStartTime = index * 5L
            val xRadius = moveOffsetX / 2 + moveOffsetX / 3 * 2 * v
            val yRadius = -moveOffsetY / 4 + moveOffsetY / 4 * 3 * v

            // The landing x is view.x × 2/3 × (1 + v), so a card at x 300 with v 0.5 lands at 200
            // + 100 = 300. The landing y is moveOffsetY minus 100 dp minus up to 50 dp, converted
            // with dp2pxExt.
            val xAxisEnd =
                view.x / 3 * 2 + view.x * v / 3 * 2


            val yAxisEnd =
                moveOffsetY - dp2pxExt( 100f) - dp2pxExt( 50f) * v

            val animatorSubSet = AnimatorSet()
            val forwardAnim = AnimatorSet() //往上飞
            val backwardAnim = AnimatorSet() //飞下来
            val start = PointF(view.x, view.y)
            val end = PointF(xAxisEnd, yAxisEnd)

            // The outbound control point sits at (+xRadius, +yRadius) from the start and the
            // return one below at (−xRadius, +yRadius), so the trips out and back bend to opposite
            // sides.
            val forwardAnimator =
                ValueAnimator.ofObject(
                    BezierPointEvaluator(PointF(start.x + xRadius, start.y + yRadius)), start, end
                )

            forwardAnimator.addUpdateListener { listener ->
                val pointF = listener.animatedValue
                if (pointF is PointF) {
                    view.x = pointF.x
                    view.y = pointF.y
                }
            }


            val backwardAnimator = ValueAnimator.ofObject(
                BezierPointEvaluator(
                    PointF(start.x - xRadius, start.y + yRadius)
                ),
                end, start
            ).apply {
                addUpdateListener { listener ->
                    val pointF = listener.animatedValue
                    if (pointF is PointF) {
                        view.x = pointF.x
                        view.y = pointF.y
                    }
                }
            }


            // Spins the card through two full turns; rotationAnim2 is played alongside both halves
            // below.
            val rotationAnim2 = ObjectAnimator
                .ofFloat(
                    view, View.ROTATION,
                    0f, 360 * 2f
                )



            // Each card spins about the centre of its declared layout size.
            view.pivotX = view.layoutParams.width.toFloat() / 2
            view.pivotY = view.layoutParams.height.toFloat() / 2

            forwardAnimator.interpolator = LinearInterpolator()
            backwardAnimator.interpolator = LinearInterpolator()


            rotationAnim2.interpolator = LinearInterpolator()


            forwardAnim.playTogether(forwardAnimator, rotationAnim2)
            forwardAnim.duration = duration / 2


            backwardAnim.playTogether(backwardAnimator, rotationAnim2)
            backwardAnim.duration = duration / 2

            // Staggers the cards by index, so the card at index 10 starts 50 ms after the first.
            animatorSubSet.startDelay = offsetStartTime
            animatorSubSet.playSequentially(forwardAnim, backwardAnim)
            animators.add(animatorSubSet)
        }

        animatorSet.playTogether(animators)
        if (listener != null) {
            animatorSet.addListener(listener)
        }

        animatorSet.start()
    }


    fun doTotemCardShuffleAnim(
        cardViewList: List<View?>,
        listener: Animator.AnimatorListener? = null
    ) {

        val animatorSet = AnimatorSet()
        val animators: MutableList<Animator> = ArrayList()

        // Finds the bounding box of the non-null cards' positions. Minima start at 100000 and
        // maxima at 0, so only positions inside that range replace them.
        var maxValueForX = 0.toFloat()
        var maxValueForY = 0.toFloat()
        var minValueForX = 100000.toFloat()
        var minValueForY = 100000.toFloat()

        cardViewList.forEach { view ->
            if (view != null) {
                maxValueForX = max(maxValueForX, view.x)
                maxValueForY = max(maxValueForY, view.y)
                minValueForX = min(minValueForX, view.x)
                minValueForY = min(minValueForY, view.y)
            }
        }

        // Takes half the spread on each axis; x values from 100 to 500 give an xRangeX of 200.
        val xRangeX = (maxValueForX - minValueForX) / 2
        val yRangeY = (maxValueForY - minValueForY) / 2



        cardViewList.forEachIndexed { index, view ->
            if (view != null) {
                // Example: with xRangeX 200 and v 0.5, duration is 1450 ms (725 ms each way) and
                // xRadius is 100 + 100 = 200.
                val v = Math.random().toFloat()
                val duration = 1200 + (500 * v).toLong()

                // index counts null entries too, so skipped slots still add to the stagger.
                val offsetStartTime = index * 5L
                val xRadius = xRangeX / 2 + xRangeX * v
                val yRadius = yRangeY / 2 + yRangeY * v

                val animatorSubSet = AnimatorSet()
                val forwardAnim = AnimatorSet() //往上飞
                val backwardAnim = AnimatorSet() //飞下来
                val start = PointF(view.x, view.y)
                // end is the absolute point (xRadius, yRadius) in the parent, not an offset from
                // start. xRadius ranges from xRangeX/2 up to 1.5 × xRangeX, so every card heads to
                // a point derived from the deck's spread.
                val end = PointF(xRadius, yRadius)

                // The outbound control point (end.x, start.y) and the return one (start.x, end.y)
                // sit at opposite corners of the start–end box, so the return follows a different
                // curve from the way out.
                val forwardAnimator =
                    ValueAnimator.ofObject(
                        BezierPointEvaluator(
                            PointF(end.x, start.y)
                        ),
                        start, end
                    )

                forwardAnimator.addUpdateListener { listener ->
                    val pointF = listener.animatedValue
                    if (pointF is PointF) {
                        view.x = pointF.x
                        view.y = pointF.y
                    }
                }


                val backwardAnimator = ValueAnimator.ofObject(
                    BezierPointEvaluator(
                        PointF(start.x, end.y)
                    ),
                    end, start
                ).apply {
                    addUpdateListener { listener ->
                        val pointF = listener.animatedValue
                        if (pointF is PointF) {
                            view.x = pointF.x
                            view.y = pointF.y
                        }
                    }
                }


                val rotationAnim2 = ObjectAnimator
                    .ofFloat(
                        view, View.ROTATION,
                        0f, 360 * 2f
                    )

                forwardAnimator.interpolator = LinearInterpolator()
                backwardAnimator.interpolator = LinearInterpolator()
                rotationAnim2.interpolator = LinearInterpolator()

                forwardAnim.playTogether(forwardAnimator, rotationAnim2)
                forwardAnim.duration = duration / 2

                backwardAnim.playTogether(backwardAnimator, rotationAnim2)
                backwardAnim.duration = duration / 2

                animatorSubSet.startDelay = offsetStartTime
                animatorSubSet.playSequentially(forwardAnim, backwardAnim)
                animators.add(animatorSubSet)
            }
        }

        // The listener is a plain Animator.AnimatorListener on the outer set; when no view is
        // non-null the set has no children.
        animatorSet.playTogether(animators)
        if (listener != null) {
            animatorSet.addListener(listener)
        }

        animatorSet.start()
    }
}
