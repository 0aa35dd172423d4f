/*
 * Loads three sets of dice faces (zodiac signs, planets and houses) from a remote list endpoint,
 * then plays a chained animation that spins one die after another and keeps a random face from
 * each. requestDiceListResult has to finish first, because it fills starList, planetList and
 * palaceList, and turnDice refuses to animate while any of them is empty. Each spin's end listener
 * writes the chosen face into the binding and into mStarBean, mPlanetBean or mPalaceBean. The
 * nested listener classes fade views in and out, flicker the die icon while it turns and report
 * the picked face.
 */
package oms.mmc.liba_power.tool.vm

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import app.databinding2.ToolXzDiceFragmentBinding
import java.io.Serializable
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.manage.AnimManage
import oms.mmc.centerservice.util.AnimatorEventListener
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.bean.StarDiceBean
import oms.mmc.liba_power.tool.bean.StarDicePalace

class ToolXzDiceVM : BaseSuperXViewModel() {

    /**
     * Null until the matching spin ends. ZodiacAnimListener sets the star, and the end listeners
     * of setE and setF set the planet and the house. Nothing clears them, so after a roll they
     * keep the previous roll's result.
     */
    var mStarBean: DiceBean? = null
    var mPlanetBean: DiceBean? = null
    var mPalaceBean: DiceBean? = null

    /**
     * Cleared and refilled on each request that returns data. Their order comes from the fixed
     * sequence in requestDiceListResult, not from the server's order. A key the server omits is
     * skipped, so a list can hold fewer than twelve items.
     */
    var starList = ArrayList<DiceBean>()
    var planetList = ArrayList<DiceBean>()
    var palaceList = ArrayList<DiceBean>()

    /**
     * Linear scan that returns the first entry whose notes equals the key, so on duplicates the
     * earliest one wins. Returns null when the list is null or nothing matches.
     */
    fun findPalace(notes: String, list: List<StarDicePalace>?): StarDicePalace? {
        list?.forEach {
            if (it.notes == notes) {
                return it
            }
        }
        return null
    }

    /**
     * Shows loading, runs the HTTP GET inside doIOAsyncAndAwaitX, hides loading, and then either
     * rebuilds the three lists or shows a toast with an error message.
     */
    fun requestDiceListResult() {
        doUILaunchX {
            showLoading()
            val result = doIOAsyncAndAwaitX {
                val httpParams = HttpParams()
                // The common headers can be null and are attached only when present. The request
                // has no extra query parameters beyond the empty HttpParams.
                val headers: HttpHeaders? = PlusNetManager.addCommonParams()
                val request = OkGo.get<StarDiceBean>(ApiConfig.BASE_YIQIWEN_URL + "/tarot/astr_list")
                // Wraps the blocking call.execute() in a cancellable coroutine. Each branch below
                // (success, HTTP error, null response, thrown exception) calls resume exactly
                // once, so the awaiting coroutine always gets a CoroutineResultBean.
                suspendCancellableCoroutine<CoroutineResultBean<StarDiceBean>> { cont ->
                    val type = object : TypeToken<StarDiceBean>() {}.type
                    request.params(httpParams)
                    if (headers != null) {
                        request.headers(headers)
                    }
                    request.converter(SuperHttpExt.GsonConverter<StarDiceBean>(type))
                    val call = request.adapt()
                    // If the coroutine is cancelled while it waits, the in-flight HTTP call is
                    // cancelled too.
                    cont.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            // Success needs both a successful status and a non-null body. Any
                            // other response has its message and code built by HttpErrorUtil.
                            if (response.isSuccessful && response.body() != null) {
                                cont.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                cont.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            // A null response gets the same generic data-error text as an
                            // exception, with code -1.
                            cont.resume(CoroutineResultBean(null, false, getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        cont.resume(CoroutineResultBean(null, false, getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1))
                    }
                }
            }
            // Runs after the await on every branch, so the loading indicator is dismissed on
            // failure as well.
            hideLoading()
            // also returns its non-null receiver, so the run block runs only when the body or its
            // data is null. In that case the toast prefers the server's msg and falls back to the
            // message set in the branches above.
            result.bean?.data?.also {
                starList.clear()
                // 白羊
                findPalace("aries", it.star)?.let { palace ->
                    starList.add(DiceBean(R.drawable.lj_tool_sz_baiyang, "白羊座", palace.id))
                }
                // 金牛
                findPalace("taurus", it.star)?.let { palace ->
                    starList.add(DiceBean(R.drawable.lj_tool_sz_jinniu, "金牛座", palace.id))
                }
                // 双子
                findPalace("gemini", it.star)?.let { palace ->
                    starList.add(DiceBean(R.drawable.lj_tool_sz_shuangzi, "双子座", palace.id))
                }
                // 巨蟹
                findPalace("crab", it.star)?.let { palace ->
                    starList.add(DiceBean(R.drawable.lj_tool_sz_juxie, "巨蟹座", palace.id))
                }
                // 狮子
                findPalace("lion", it.star)?.let { palace ->
                    starList.add(DiceBean(R.drawable.lj_tool_sz_shizi, "狮子座", palace.id))
                }
                // 处女
                findPalace("virgin", it.star)?.let { palace ->
                    starList.add(DiceBean(R.drawable.lj_tool_sz_chunv, "处女座", palace.id))
                }
                // 天秤
                findPalace("libra", it.star)?.let { palace ->
                    starList.add(DiceBean(R.drawable.lj_tool_sz_tiancheng, "天秤座", palace.id))
                }
                // 天蝎
                findPalace("scorpio", it.star)?.let { palace ->
                    starList.add(DiceBean(R.drawable.lj_tool_sz_tianxie, "天蝎座", palace.id))
                }
                // 射手
                findPalace("archer", it.star)?.let { palace ->
                    starList.add(DiceBean(R.drawable.lj_tool_sz_sheshou, "射手座", palace.id))
                }
                // 摩羯
                findPalace("capricorn", it.star)?.let { palace ->
                    starList.add(DiceBean(R.drawable.lj_tool_sz_mojie, "摩羯座", palace.id))
                }
                // 水瓶
                findPalace("waterbottle", it.star)?.let { palace ->
                    starList.add(DiceBean(R.drawable.lj_tool_sz_shuiping, "水瓶座", palace.id))
                }
                // 双鱼
                findPalace("pisces", it.star)?.let { palace ->
                    starList.add(DiceBean(R.drawable.lj_tool_sz_shuangyu, "双鱼座", palace.id))
                }

                // The planet key order fixes each planet's list position, and turnDice pairs that
                // position with a matching wheel angle.
                planetList.clear()
                // 太阳
                findPalace("sun", it.planet)?.let { palace ->
                    planetList.add(DiceBean(R.drawable.lj_tool_sz_ty, "太阳", palace.id))
                }
                // 月亮
                findPalace("moon", it.planet)?.let { palace ->
                    planetList.add(DiceBean(R.drawable.lj_tool_sz_yl, "月亮", palace.id))
                }
                // 水星
                findPalace("mercury", it.planet)?.let { palace ->
                    planetList.add(DiceBean(R.drawable.lj_tool_sz_sx, "水星", palace.id))
                }
                // 金星
                findPalace("venus", it.planet)?.let { palace ->
                    planetList.add(DiceBean(R.drawable.lj_tool_sz_jx, "金星", palace.id))
                }
                // 火星
                findPalace("mars", it.planet)?.let { palace ->
                    planetList.add(DiceBean(R.drawable.lj_tool_sz_hx, "火星", palace.id))
                }
                // 南交点
                findPalace("nanjiao", it.planet)?.let { palace ->
                    planetList.add(DiceBean(R.drawable.lj_tool_sz_njd, "南交点", palace.id))
                }
                // 木星
                findPalace("jupiter", it.planet)?.let { palace ->
                    planetList.add(DiceBean(R.drawable.lj_tool_sz_mx, "木星", palace.id))
                }
                // 土星
                findPalace("saturn", it.planet)?.let { palace ->
                    planetList.add(DiceBean(R.drawable.lj_tool_sz_tx, "土星", palace.id))
                }
                // 天王星
                findPalace("uranus", it.planet)?.let { palace ->
                    planetList.add(DiceBean(R.drawable.lj_tool_sz_twx, "天王星", palace.id))
                }
                // 海王星
                findPalace("neptune", it.planet)?.let { palace ->
                    planetList.add(DiceBean(R.drawable.lj_tool_sz_hwx, "海王星", palace.id))
                }
                // 冥王星
                findPalace("pluto", it.planet)?.let { palace ->
                    planetList.add(DiceBean(R.drawable.lj_tool_sz_mwx, "冥王星", palace.id))
                }
                // 北交点
                findPalace("beijiao", it.planet)?.let { palace ->
                    planetList.add(DiceBean(R.drawable.lj_tool_sz_bjd, "北交点", palace.id))
                }

                // Houses are added from 10 down to 1, then 12 and 11. turnDice picks
                // palaceList[palaceIndex] and turns vClTopTurn to 30 degrees times the same index,
                // so reordering these blocks changes which face goes with which angle.
                palaceList.clear()
                // 10宫
                findPalace("ten", it.palace)?.let { palace ->
                    palaceList.add(DiceBean(R.drawable.lj_tool_sz_gong_10, "10宫", palace.id))
                }
                // 9宫
                findPalace("nine", it.palace)?.let { palace ->
                    palaceList.add(DiceBean(R.drawable.lj_tool_sz_gong_9, "9宫", palace.id))
                }
                // 8宫
                findPalace("eight", it.palace)?.let { palace ->
                    palaceList.add(DiceBean(R.drawable.lj_tool_sz_gong_8, "8宫", palace.id))
                }
                // 7宫
                findPalace("seven", it.palace)?.let { palace ->
                    palaceList.add(DiceBean(R.drawable.lj_tool_sz_gong_7, "7宫", palace.id))
                }
                // 6宫
                findPalace("six", it.palace)?.let { palace ->
                    palaceList.add(DiceBean(R.drawable.lj_tool_sz_gong_6, "6宫", palace.id))
                }
                // 5宫
                findPalace("five", it.palace)?.let { palace ->
                    palaceList.add(DiceBean(R.drawable.lj_tool_sz_gong_5, "5宫", palace.id))
                }
                // 4宫
                findPalace("four", it.palace)?.let { palace ->
                    palaceList.add(DiceBean(R.drawable.lj_tool_sz_gong_4, "4宫", palace.id))
                }
                // 3宫
                findPalace("three", it.palace)?.let { palace ->
                    palaceList.add(DiceBean(R.drawable.lj_tool_sz_gong_3, "3宫", palace.id))
                }
                // 2宫
                findPalace("two", it.palace)?.let { palace ->
                    palaceList.add(DiceBean(R.drawable.lj_tool_sz_gong_2, "2宫", palace.id))
                }
                // 1宫
                findPalace("one", it.palace)?.let { palace ->
                    palaceList.add(DiceBean(R.drawable.lj_tool_sz_gong_1, "1宫", palace.id))
                }
                // 12宫
                findPalace("twelve", it.palace)?.let { palace ->
                    palaceList.add(DiceBean(R.drawable.lj_tool_sz_gong_12, "12宫", palace.id))
                }
                // 11宫
                findPalace("eleven", it.palace)?.let { palace ->
                    palaceList.add(DiceBean(R.drawable.lj_tool_sz_gong_11, "11宫", palace.id))
                }
            } ?: run {
                showToastExt(result.bean?.msg ?: result.msg)
            }
        }
    }

    /**
     * Rolls all three dice in one chain of animations. The picks are drawn up front, and each
     * spin's end listener reads its list at the same index.
     */
    fun turnDice(viewBinding: ToolXzDiceFragmentBinding) {
        // Stops with a toast before any animation starts when any list is empty, for example
        // before requestDiceListResult has returned data.
        if (palaceList.isNullOrEmpty() || planetList.isNullOrEmpty() || starList.isNullOrEmpty()) {
            showToastExt(R.string.dramevex_data_error)
        } else {
            // Math.random() is below 1, so each index falls in 0 to 11. For example, 0.99 * 12 =
            // 11.88 truncates to 11. The three indices are drawn independently.
            val starIndex = (Math.random() * 12).toInt()
            val planetIndex = (Math.random() * 12).toInt()
            val palaceIndex = (Math.random() * 12).toInt()
            val setA = AnimatorSet()
            val setB = AnimatorSet()
            val setC = AnimatorSet()
            val setD = AnimatorSet()
            val setE = AnimatorSet()
            val setF = AnimatorSet()
            //***setB***
            val objA0 = AnimManage.doObjectAnimatorOfMultiFloat(viewBinding.vClGuide, View.ALPHA, 300, 0, values = floatArrayOf(1f, 0f))
            objA0.addListener(HideAfterAnimListener(viewBinding.vClGuide))
            val objB0 = AnimManage.doObjectAnimatorOfMultiFloat(viewBinding.vTvStart, View.ALPHA, 300, 0, values = floatArrayOf(1f, 0f))
            objB0.addListener(HideAfterAnimListener(viewBinding.vTvStart))
            setB.playTogether(objA0, objB0)
            //***setC***
            val objA1 = AnimManage.doObjectAnimatorOfMultiFloat(viewBinding.vClRockDice, View.ALPHA, 300, 0, values = floatArrayOf(0f, 1f))
            objA1.addListener(ShowAfterAnimListener(viewBinding.vClRockDice))
            val objB1 = AnimManage.doObjectAnimatorOfMultiFloat(viewBinding.vClDiceResult, View.ALPHA, 300, 0, values = floatArrayOf(0f, 1f))
            objB1.addListener(ShowAfterAnimListener(viewBinding.vClDiceResult))
            setC.playTogether(objA1, objB1)
            //***setD*** 星座
            val objA2 = AnimManage.doObjectAnimatorOfMultiFloat(viewBinding.vClTopTurn, View.ROTATION, 2000, 0, values = floatArrayOf(0f, 30f * starIndex + 1800f))
            objA2.interpolator = AccelerateDecelerateInterpolator()
            // The die image turns five full turns and swaps its icon at random as it spins, using
            // starList.
            val objB2 = AnimManage.doObjectAnimatorOfMultiFloat(viewBinding.vIvTopDice, View.ROTATION, 2000, 0, values = floatArrayOf(0f, 1800f))
            objB2.addUpdateListener(DiceIconAnimListener(starList, viewBinding.vIvTopDice))
            // The listener is on the set, so the progress text appears when this spin begins and
            // the chosen sign is written only after both animators finish.
            setD.addListener(ZodiacAnimListener(viewBinding, this, starIndex))
            setD.playTogether(objA2, objB2)
            //***setE*** 星体
            val objC0 = AnimManage.doObjectAnimatorOfMultiFloat(viewBinding.vClTopTurn, View.ROTATION, 2000, 500, values = floatArrayOf(30f * starIndex, 30f * planetIndex + 1800f))
            objC0.interpolator = AccelerateDecelerateInterpolator()
            val objD0 = AnimManage.doObjectAnimatorOfMultiFloat(viewBinding.vIvTopDice, View.ROTATION, 2000, 500, values = floatArrayOf(0f, 1800f))
            objD0.addUpdateListener(DiceIconAnimListener(planetList, viewBinding.vIvTopDice))
            // Records the planet and shows it both in the result row and on the die, replacing the
            // last random icon the flicker listener left.
            setE.addListener(object : AnimatorEventListener {
                override fun onAnimationEnd(animation: Animator) {
                    getListItemExt(planetList, planetIndex)?.let { item ->
                        viewBinding.vTvSzXt.text = item.title
                        viewBinding.vIvSzXt.setImageResource(item.img)
                        mPlanetBean = item
                        viewBinding.vIvTopDice.setImageResource(item.img)
                    }
                }
            })
            setE.playTogether(objC0, objD0)
            //***setF*** 宫位
            val objC1 = AnimManage.doObjectAnimatorOfMultiFloat(viewBinding.vClTopTurn, View.ROTATION, 2000, 500, values = floatArrayOf(30f * planetIndex, 30f * palaceIndex + 1800f))
            objC1.interpolator = AccelerateDecelerateInterpolator()
            val objD1 = AnimManage.doObjectAnimatorOfMultiFloat(viewBinding.vIvTopDice, View.ROTATION, 2000, 500, values = floatArrayOf(0f, 1800f))
            objD1.addUpdateListener(DiceIconAnimListener(palaceList, viewBinding.vIvTopDice))
            setF.addListener(object : AnimatorEventListener {
                override fun onAnimationEnd(animation: Animator) {
                    getListItemExt(palaceList, palaceIndex)?.let { item ->
                        viewBinding.vTvSzGw.text = item.title
                        viewBinding.vIvSzGw.setImageResource(item.img)
                        mPalaceBean = item
                        viewBinding.vIvTopDice.setImageResource(item.img)
                        // After the last die stops, the result text is cleared and the start
                        // button's label changes to the report text.
                        viewBinding.vTvResult.text = ""
                        viewBinding.vTvStart.text = getStringForResExt(R.string.lj_service_chakanbaogao)
                    }
                }
            })
            setF.playTogether(objC1, objD1)
            //***objA3***
            val objA3 = AnimManage.doObjectAnimatorOfMultiFloat(viewBinding.vTvStart, View.ALPHA, 300, 0, values = floatArrayOf(0f, 1f))
            objA3.addListener(ShowAfterAnimListener(viewBinding.vTvStart))

            // Each entry starts only after the previous one ends: fade out, fade in, sign spin,
            // planet spin, house spin, then the button fade-in.
            setA.playSequentially(setB, setC, setD, setE, setF, objA3)
            setA.start()
        }
    }

    /**
     * At start the view is made visible and fully opaque before it fades. At the end it is set to
     * GONE and its alpha is reset to 1, so it shows at full opacity the next time something makes
     * it visible.
     */
    class HideAfterAnimListener(private val target: View?) : AnimatorEventListener {
        override fun onAnimationEnd(animation: Animator) {
            target?.visibility = View.GONE
            target?.alpha = 1f
        }

        override fun onAnimationStart(animation: Animator) {
            target?.visibility = View.VISIBLE
            target?.alpha = 1f
        }
    }

    /**
     * Alpha goes to 0 at start, so the view does not flash at full opacity before the first
     * fade-in frame. At the end it is forced to fully opaque.
     */
    class ShowAfterAnimListener(private val target: View?) : AnimatorEventListener {
        override fun onAnimationStart(animation: Animator) {
            target?.visibility = View.VISIBLE
            target?.alpha = 0f
        }

        override fun onAnimationEnd(animation: Animator) {
            target?.visibility = View.VISIBLE
            target?.alpha = 1f
        }
    }

    /**
     * Keeps the view model so it can read starList when the spin ends and store the chosen sign in
     * mStarBean.
     */
    class ZodiacAnimListener(private val viewBinding: ToolXzDiceFragmentBinding, private val viewModel: ToolXzDiceVM, private val index: Int) : AnimatorEventListener {
        override fun onAnimationEnd(animation: Animator) {
            getListItemExt(viewModel.starList, index)?.let { item ->
                viewBinding.vTvSzXz.text = item.title
                viewBinding.vIvSzXz.setImageResource(item.img)
                viewModel.mStarBean = item
                viewBinding.vIvTopDice.setImageResource(item.img)
            }
        }

        override fun onAnimationStart(animation: Animator) {
            // Shows the in-progress text when the first spin begins. setF's end listener clears
            // it.
            viewBinding.vTvResult.text = getStringForResExt(R.string.lj_tool_start_dice_ing)
        }
    }

    /**
     * Flickers the die while it spins by showing a random face from the given list on some frames.
     */
    class DiceIconAnimListener(private val diceIconList: List<DiceBean>, private val imageView: ImageView?) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val currentProgress = animation.animatedFraction
            // Converts the animation's progress to a whole percent. For example, fraction 0.337
            // becomes 33.
            val result = (currentProgress * 100).toInt()
            // Swaps the icon only when the percent is a multiple of 3 (33 swaps, 34 does not).
            // Several frames can round to the same percent, so one step can swap the icon more
            // than once.
            if (result % 3 == 0) {
                // Picks a random index from 0 to 11, and the icon changes only when getListItemExt
                // returns an item.
                val index = (Math.random() * 12).toInt()
                getListItemExt(diceIconList, index)?.let { itemVO ->
                    imageView?.setImageResource(itemVO.img)
                }
            }
        }
    }

    /**
     * img is a drawable resource id, title is the shown label, and id holds the server entry's id
     * copied by requestDiceListResult. Serializable lets it be stored in a Bundle or an Intent.
     */
    data class DiceBean(val img: Int, val title: String, val id: String? = "") : Serializable
}
