/*
 * Loads the dice entries from a request and turns each server entry, matched by its notes key,
 * into an icon and label in one of three ordered lists: zodiac signs, planets and houses. It then
 * publishes the raw data through LiveData. turnDice runs one sequential animation that hides the
 * guide, shows the dice panels and spins the dice three times. Each spin lands on a random index
 * into one list, and its end writes that entry into the result views and the matching
 * selected-bean field. The nested listeners change view visibility and swap the dice icon as the
 * rotation angle crosses each 30-degree sector. requestDiceListResult must fill all three lists
 * before turnDice can animate.
 */
package oms.mmc.lib_im.vm

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import app.databinding4.XzDiceBinding
import kotlin.random.Random
import oms.mmc.centerservice.manage.AnimManage
import oms.mmc.centerservice.util.AnimatorEventListener
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.getDataOrNull
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.DiceBean
import oms.mmc.liba_power.tool.bean.StarDiceData
import oms.mmc.liba_power.tool.bean.StarDicePalace

class XzDiceVM : BaseLoadingVm() {

    /**
     * The end of each roll phase sets its selected entry. Each field stays null until its phase
     * first ends, and a new roll overwrites it but never clears it.
     */
    var mStarBean: DiceBean? = null
    var mPlanetBean: DiceBean? = null
    var mPalaceBean: DiceBean? = null

    /**
     * List position matters: turnDice treats index i as the sector from i*30 to i*30+30 degrees.
     * An entry missing from the server is skipped, which moves every later entry down one index.
     */
    var starList: ArrayList<DiceBean> = arrayListOf()
    var planetList: ArrayList<DiceBean> = arrayListOf()
    var palaceList: ArrayList<DiceBean> = arrayListOf()

    /**
     * Set only after a successful load, once all three lists have been rebuilt.
     */
    val diceData = MutableLiveData<StarDiceData>()

    /**
     * Returns the first entry whose notes equals the given key. It returns null when the list is
     * null or nothing matches. Because == is used, a null key matches entries whose notes is null.
     */
    fun findPalace(notes: String?, palaces: List<StarDicePalace>?): StarDicePalace? {
        return palaces?.find { it.notes == notes }
    }

    /**
     * Runs the request through withIOResult inside doUILaunchX. The lists are rebuilt only when
     * the result data, its bean and the bean's data are all non-null; otherwise the error consumer
     * is called and the lists are left as they were.
     */
    fun requestDiceListResult() {
        doUILaunchX {
            val rqBeanRes = withIOResult {
                requestToolXzDiceList()
            }
            val rqData = rqBeanRes.getDataOrNull()
            val rqBean = rqData?.bean
            val data = rqBean?.data
            if (rqData != null && rqBean != null && data != null) {
                // Each list is cleared before rebuilding, so calling this again replaces the
                // entries instead of appending duplicates.
                starList.clear()
                findPalace("aries", data.star)?.let {
                    starList.add(DiceBean(R.drawable.teacher_xz_sz_baiyang, "白羊座",it.id))
                }
                findPalace("taurus", data.star)?.let {
                    starList.add(DiceBean(R.drawable.teacher_xz_sz_jinniu, "金牛座",it.id))
                }
                findPalace("gemini", data.star)?.let {
                    starList.add(DiceBean(R.drawable.teacher_xz_sz_shuangzi, "双子座",it.id))
                }
                findPalace("crab", data.star)?.let {
                    starList.add(DiceBean(R.drawable.teacher_xz_sz_juxie, "巨蟹座",it.id))
                }
                findPalace("lion", data.star)?.let {
                    starList.add(DiceBean(R.drawable.teacher_xz_sz_shizi, "狮子座",it.id))
                }
                findPalace("virgin", data.star)?.let {
                    starList.add(DiceBean(R.drawable.teacher_xz_sz_chunv, "处女座",it.id))
                }
                findPalace("libra", data.star)?.let {
                    starList.add(DiceBean(R.drawable.teacher_xz_sz_tiancheng, "天秤座",it.id))
                }
                findPalace("scorpio", data.star)?.let {
                    starList.add(DiceBean(R.drawable.teacher_xz_sz_tianxie, "天蝎座",it.id))
                }
                findPalace("archer", data.star)?.let {
                    starList.add(DiceBean(R.drawable.teacher_xz_sz_sheshou, "射手座",it.id))
                }
                findPalace("capricorn", data.star)?.let {
                    starList.add(DiceBean(R.drawable.teacher_xz_sz_mojie, "摩羯座",it.id))
                }
                findPalace("waterbottle", data.star)?.let {
                    starList.add(DiceBean(R.drawable.teacher_xz_sz_shuiping, "水瓶座",it.id))
                }
                findPalace("pisces", data.star)?.let {
                    starList.add(DiceBean(R.drawable.teacher_xz_sz_shuangyu, "双鱼座",it.id))
                }
                // The planet order, including the two node entries placed among the planets,
                // decides which planet each 30-degree sector picks.
                planetList.clear()
                findPalace("sun", data.planet)?.let {
                    planetList.add(DiceBean(R.drawable.teacher_xz_sz_ty, "太阳",it.id))
                }
                findPalace("moon", data.planet)?.let {
                    planetList.add(DiceBean(R.drawable.teacher_xz_sz_yl, "月亮",it.id))
                }
                findPalace("mercury", data.planet)?.let {
                    planetList.add(DiceBean(R.drawable.teacher_xz_sz_sx, "水星",it.id))
                }
                findPalace("venus", data.planet)?.let {
                    planetList.add(DiceBean(R.drawable.teacher_xz_sz_jx, "金星",it.id))
                }
                findPalace("mars", data.planet)?.let {
                    planetList.add(DiceBean(R.drawable.teacher_xz_sz_hx, "火星",it.id))
                }
                findPalace("nanjiao", data.planet)?.let {
                    planetList.add(DiceBean(R.drawable.teacher_xz_sz_njd, "南交点",it.id))
                }
                findPalace("jupiter", data.planet)?.let {
                    planetList.add(DiceBean(R.drawable.teacher_xz_sz_mx, "木星",it.id))
                }
                findPalace("saturn", data.planet)?.let {
                    planetList.add(DiceBean(R.drawable.teacher_xz_sz_tx, "土星",it.id))
                }
                findPalace("uranus", data.planet)?.let {
                    planetList.add(DiceBean(R.drawable.teacher_xz_sz_twx, "天王星",it.id))
                }
                findPalace("neptune", data.planet)?.let {
                    planetList.add(DiceBean(R.drawable.teacher_xz_sz_hwx, "海王星",it.id))
                }
                findPalace("pluto", data.planet)?.let {
                    planetList.add(DiceBean(R.drawable.teacher_xz_sz_mwx, "冥王星",it.id))
                }
                findPalace("beijiao", data.planet)?.let {
                    planetList.add(DiceBean(R.drawable.teacher_xz_sz_bjd, "北交点",it.id))
                }
                // Index 0 here is the twelfth house, followed by the first through eleventh. The
                // resulting palaceRandom of 0 selects the twelfth house, not the first.
                palaceList.clear()
                findPalace("twelve", data.palace)?.let {
                    palaceList.add(DiceBean(R.drawable.teacher_xz_sz_gong_12, "12宫",it.id))
                }
                findPalace("one", data.palace)?.let {
                    palaceList.add(DiceBean(R.drawable.teacher_xz_sz_gong_1, "1宫",it.id))
                }
                findPalace("two", data.palace)?.let {
                    palaceList.add(DiceBean(R.drawable.teacher_xz_sz_gong_2, "2宫",it.id))
                }
                findPalace("three", data.palace)?.let {
                    palaceList.add(DiceBean(R.drawable.teacher_xz_sz_gong_3, "3宫",it.id))
                }
                findPalace("four", data.palace)?.let {
                    palaceList.add(DiceBean(R.drawable.teacher_xz_sz_gong_4, "4宫",it.id))
                }
                findPalace("five", data.palace)?.let {
                    palaceList.add(DiceBean(R.drawable.teacher_xz_sz_gong_5, "5宫",it.id))
                }
                findPalace("six", data.palace)?.let {
                    palaceList.add(DiceBean(R.drawable.teacher_xz_sz_gong_6, "6宫",it.id))
                }
                findPalace("seven", data.palace)?.let {
                    palaceList.add(DiceBean(R.drawable.teacher_xz_sz_gong_7, "7宫",it.id))
                }
                findPalace("eight", data.palace)?.let {
                    palaceList.add(DiceBean(R.drawable.teacher_xz_sz_gong_8, "8宫",it.id))
                }
                findPalace("nine", data.palace)?.let {
                    palaceList.add(DiceBean(R.drawable.teacher_xz_sz_gong_9, "9宫",it.id))
                }
                findPalace("ten", data.palace)?.let {
                    palaceList.add(DiceBean(R.drawable.teacher_xz_sz_gong_10, "10宫",it.id))
                }
                findPalace("eleven", data.palace)?.let {
                    palaceList.add(DiceBean(R.drawable.teacher_xz_sz_gong_11, "11宫",it.id))
                }
                // LiveData.value must be assigned on the main thread, so this block relies on
                // doUILaunchX running there.
                diceData.value = data
                loadingSuccess()
            } else {
                // The error message comes from the bean's msg, then the outer result's msg, and
                // otherwise an empty string.
                loadingErrorConsumer().accept(DataCheckException(rqBean?.msg ?: rqData?.msg ?: ""))
            }
        }
    }


    /**
     * Builds one AnimatorSet per call and starts it right away. Nothing here cancels a set still
     * running from an earlier call.
     */
    fun turnDice(viewBinding: XzDiceBinding) {
        // The roll needs all three lists. If any is empty, the user sees a toast and no animation
        // runs.
        if (palaceList.isEmpty() || planetList.isEmpty() || starList.isEmpty()) {
            showToastExt(R.string.dramevex_data_error)
            return
        }
        // nextInt(0, 12) returns 0 to 11, since the upper bound is exclusive, so each index names
        // one of twelve 30-degree sectors. A list with fewer than twelve entries can get an index
        // past its end. In that case the end listeners update the views only when getListItemExt
        // returns an item.
        val starRandom = Random.nextInt(0, 12)
        val planetRandom = Random.nextInt(0, 12)
        val palaceRandom = Random.nextInt(0, 12)
        val animatorSet = AnimatorSet()
        // playSequentially starts each child only after the one before it ends, so the three spins
        // and the result writes happen in order.
        animatorSet.playSequentially(
            //第1步:隐藏引导和开始 第2步:显示骰子,结果栏 第3步:星座2s 第4步:行星2s 第5步:宫位2s
            AnimatorSet().apply {
                // Fades the guide and the start text out together. ViewToggleListener then removes
                // both from layout and resets alpha to 1.
                playTogether(
                    AnimManage.doObjectAnimatorOfMultiFloat(
                        viewBinding.vClGuide,
                        View.ALPHA,
                        300L,
                        0,
                        null,
                        null,
                        1f,
                        0f
                    ).apply {
                        addListener(ViewToggleListener(viewBinding.vClGuide))
                    },
                    AnimManage.doObjectAnimatorOfMultiFloat(
                        viewBinding.vTvStart,
                        View.ALPHA,
                        300L,
                        0,
                        null,
                        null,
                        1f,
                        0f
                    ).apply {
                        addListener(ViewToggleListener(viewBinding.vTvStart))
                    }
                )
            },
            AnimatorSet().apply {
                // Fades the dice and result panels in together. ViewFadeInListener makes them
                // visible at alpha 0 first so the fade is seen.
                playTogether(
                    AnimManage.doObjectAnimatorOfMultiFloat(
                        viewBinding.vClRockDice,
                        View.ALPHA,
                        300L,
                        0,
                        null,
                        null,
                        0f,
                        1f
                    ).apply {
                        addListener(ViewFadeInListener(viewBinding.vClRockDice))
                    },
                    AnimManage.doObjectAnimatorOfMultiFloat(
                        viewBinding.vClDiceResult,
                        View.ALPHA,
                        300L,
                        0,
                        null,
                        null,
                        0f,
                        1f
                    ).apply {
                        addListener(ViewFadeInListener(viewBinding.vClDiceResult))
                    }
                )
            },
            AnimatorSet().apply {
                // The star result is written in this phase's end listener, after the spin stops,
                // and its start listener shows the rolling status text.
                addListener(StarRollListener(viewBinding, this@XzDiceVM, starRandom))
                playTogether(
                    AnimManage.doObjectAnimatorOfMultiFloat(
                        viewBinding.vClTopTurn,
                        View.ROTATION,
                        2000,
                        0,
                        null, null, 0f, (starRandom * 30f + 1800f)
                    ).apply {
                        // Ease in and out, so the spin speeds up and then slows into its final
                        // sector.
                        interpolator = AccelerateDecelerateInterpolator()
                        // Swaps the top icon as the rotation crosses each sector, drawing from the
                        // list this phase rolls.
                        addUpdateListener(
                            DiceIconCycler(
                                starList, viewBinding.vIvTopDice
                            )
                        )
                    }
                )
            },
            AnimatorSet().apply {
                addListener(object : AnimatorEventListener {
                    override fun onAnimationEnd(animation: Animator) {
                        // Same end-of-phase write as StarRollListener, for the planet result.
                        planetList.getListItemExt(planetRandom)?.let {
                            viewBinding.vTvSzXt.text = it.title
                            viewBinding.vIvSzXt.setImageResource(it.img)
                            mPlanetBean = it
                            viewBinding.vIvTopDice.setImageResource(it.img)
                        }
                    }
                })
                // This phase starts at starRandom*30, which equals the previous end angle modulo
                // 360 (1920 and 120 point the same way), so the view does not jump between phases.
                playTogether(
                    AnimManage.doObjectAnimatorOfMultiFloat(
                        viewBinding.vClTopTurn,
                        View.ROTATION,
                        2000,
                        500,
                        null, null, (starRandom * 30f), (planetRandom * 30f + 1800f)
                    ).apply {
                        interpolator = AccelerateDecelerateInterpolator()
                        addUpdateListener(
                            DiceIconCycler(
                                planetList, viewBinding.vIvTopDice
                            )
                        )
                    }
                )
            }, AnimatorSet().apply {
                addListener(object : AnimatorEventListener {
                    override fun onAnimationEnd(animation: Animator) {
                        palaceList.getListItemExt(palaceRandom)?.let {
                            viewBinding.vTvSzGw.text = it.title
                            viewBinding.vIvSzGw.setImageResource(it.img)
                            mPalaceBean = it
                            viewBinding.vIvTopDice.setImageResource(it.img)
                            // Clears the rolling status text set when the star phase began, then
                            // relabels the start text using the lj_service_chakanbaogao string.
                            viewBinding.vTvResult.text = ""
                            viewBinding.vTvStart.text = R.string.lj_service_chakanbaogao.getStringForResExt()
                        }
                    }
                })
                // Starts from the planet phase's final orientation and ends five turns past the
                // house sector, using the same angle rule as the earlier phases.
                playTogether(
                    AnimManage.doObjectAnimatorOfMultiFloat(
                        viewBinding.vClTopTurn,
                        View.ROTATION,
                        2000,
                        500,
                        null, null, (planetRandom * 30f),
                        (palaceRandom * 30f + 1800f)
                    ).apply {
                        addUpdateListener(
                            DiceIconCycler(
                                palaceList, viewBinding.vIvTopDice
                            )
                        )
                    }
                )
            }, AnimManage.doObjectAnimatorOfMultiFloat(
                viewBinding.vTvStart,
                View.ALPHA,
                300L,
                0,
                null,
                null,
                0f,
                1f
            ).apply {
                addListener(ViewFadeInListener(viewBinding.vTvStart))
            }
        )
        // Starting the outer set runs the whole sequence. The results are only known when the last
        // listener fires, not when this returns.
        animatorSet.start()
    }


    /**
     * Maps the animated rotation to a list index: the angle modulo 360, divided by 30 and
     * truncated. For example, 1935 gives 135 and then 4. getOrNull ignores sectors past the list's
     * end, so a short list leaves the previous icon showing. The cast to Float requires a
     * float-valued animator.
     */
    class DiceIconCycler(val diceIconList: List<DiceBean>, val imageView: ImageView?) :
        ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            animation.animatedValue?.let {
                val value = it as Float
                val degree = value % 360
                val degreeIntervalNumber: Int = (degree / 30).toInt()
                diceIconList.getOrNull(degreeIntervalNumber)?.let { dice ->
                    imageView?.setImageResource(dice.img)
                }
            }
        }
    }

    /**
     * Shows the view fully opaque when the fade-out starts and removes it with GONE when it ends.
     * Alpha is reset to 1 so the view is opaque if something shows it again later.
     */
    class ViewToggleListener(val view: View?) : AnimatorEventListener {
        override fun onAnimationEnd(animation: Animator) {
            view?.visibility = View.GONE
            view?.alpha = 1f
        }


        override fun onAnimationStart(animation: Animator) {
            view?.visibility = View.VISIBLE
            view?.alpha = 1f
        }
    }

    /**
     * Sets alpha to 0 at the start so the fade-in begins transparent even if the view was opaque,
     * and leaves it visible at full alpha when it ends.
     */
    class ViewFadeInListener(val view: View?) : AnimatorEventListener {
        override fun onAnimationEnd(animation: Animator) {
            view?.visibility = View.VISIBLE
            view?.alpha = 1f
        }

        override fun onAnimationStart(animation: Animator) {
            view?.visibility = View.VISIBLE
            view?.alpha = 0f
        }
    }

    /**
     * index is the same random value that sets the star phase's end angle, so the written entry
     * matches the sector the spin stops on.
     */
    class StarRollListener(
        val viewBinding: XzDiceBinding, val vm: XzDiceVM, val index: Int
    ) :
        AnimatorEventListener {
        override fun onAnimationEnd(animation: Animator) {
            // Reads the list through the view model when the phase ends, so it sees the list's
            // contents at that moment.
            vm.starList.getListItemExt(index)?.let {
                viewBinding.vTvSzXz.text = it.title
                viewBinding.vIvSzXz.setImageResource(it.img)
                vm.mStarBean = it
                viewBinding.vIvTopDice.setImageResource(it.img)
            }
        }


        override fun onAnimationStart(animation: Animator) {
            // Shows the rolling status text while the spins run. The house phase's end listener
            // clears it again.
            viewBinding.vTvResult.text = R.string.teacher_xz_dice_ing.getStringForResExt()
        }
    }
}
