/*
 * Loads a horoscope report for the default user record and exposes the result to the UI through
 * the LiveData fields, each of which has a getter that hands out the mutable holder itself.
 * requestReadData does all the writing: it runs inside doUILaunchX, fills the user fields first,
 * then builds the query and waits on doIOAsyncAndAwaitX for a blocking OkGo GET bridged into a
 * coroutine. Back in the launched block it stores the report, splits it into element and planet
 * lists, and reports the outcome through its callback. getDataForType and getIconForType only read
 * the XzPPReadData they are given, so callers normally pass the bean delivered by that callback or
 * held in reportData.
 */
package oms.mmc.liba_power.tool.vm

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import astrology.AstroMapper
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.adapter.ElementBean
import oms.mmc.liba_power.xzpp.bean.XzPPReadBean
import oms.mmc.liba_power.xzpp.bean.XzPPReadData
import oms.mmc.liba_power.xzpp.adapter.PlanetBean

class ToolXzReportVM : BaseSuperXViewModel() {

    /**
     * Written only when the response carries data, so it keeps its previous value when a request
     * fails.
     */
    private val reportData = MutableLiveData<XzPPReadData>()
    fun getMBean() = reportData

    private val userRecord = MutableLiveData<RecordModel>()
    fun getMUserRecord() = userRecord

    private val elementList = MutableLiveData<MutableList<ElementBean>>()
    fun getMElementList() = elementList

    private val powerList = MutableLiveData<MutableList<PlanetBean>>()
    fun getMPowerList() = powerList

    private val userIcon = MutableLiveData<Drawable>()
    fun getMUserIcon() = userIcon

    /**
     * Starts as false; each requestReadData call sets it to the inverse of
     * SuperShieldManage.isShieldQiFu() before any network work.
     */
    private val showAll = MutableLiveData(false)
    fun getLiveIsShowAll() = showAll

    /**
     * Unlike the other fields, this one is written with postValue, because it is set from inside
     * the IO block; postValue may be called from a background thread, while the value setter needs
     * the main thread.
     */
    private val imChatReportBean = MutableLiveData<IMChatReportBean>()
    fun getLiveImChatReportBean() = imChatReportBean

    /**
     * 获取数据
     */
    fun requestReadData(callback: (Boolean, XzPPReadData?, String?) -> Unit) {
        // The callback receives (true, data, null) when the response has data, and (false, null,
        // message) in every other case, including HTTP errors and exceptions.
        doUILaunchX {
            showAll.value = !SuperShieldManage.isShieldQiFu()

            // This local shadows the userRecord field, which is why the next line needs the
            // this@ToolXzReportVM qualifier to reach the LiveData.
            val userRecord = LJUserManage.getDefaultUserRecord()
            this@ToolXzReportVM.userRecord.value = userRecord
            userIcon.value = getDrawableForResExt(
                if (userRecord.isMale) R.drawable.lj_default_circle_man
                else R.drawable.lj_default_circle_woman
            )

            val ioLoad = doIOAsyncAndAwaitX {
                // Converts the stored birthday between the two patterns by dropping the seconds,
                // so a value of 19900101083000 would become 199001010830.
                val birthday = DateUtil.getSuperFormatDateString(
                    userRecord.birthday,
                    "yyyyMMddHHmmss",
                    "yyyyMMddHHmm"
                )

                val gender = userRecord.gender
                // Province, city and region are the same fixed literal for every user; only gender
                // and birthday come from the record.
                val province = "北京市"
                val city = "北京市"
                val region = "北京市"

                val queryParams = HttpParams().apply {
                    put("encryption", "no")
                    put("province", province)
                    put("city", city)
                    put("region", region)
                    put("gender", gender)
                    put("birthday", birthday)
                    put("svg_type", "json")
                }
                val httpHeaders: HttpHeaders? = PlusNetManager.addCommonParams()
                // The cipher text is built from the plain query params and posted before the
                // request runs, so imChatReportBean is updated even when the request later fails.
                val cipherText = EncryptionHelper.getCipherText(queryParams)
                imChatReportBean.postValue(IMChatReportBean("xingzuobaogao", cipherText))

                val request = OkGo.get<XzPPReadBean>(PayRequest.genUrl("/algorithm/v1/xz/horoscope/desc"))
                // If this returns null, the request is sent without any query params at all (see
                // the check below).
                val encryptedParams = EncryptionHelper.encryptionForHttpParams(queryParams)

                // Every branch inside this block resumes the continuation exactly once with a
                // CoroutineResultBean. Failures carry a message and a code: HttpErrorUtil supplies
                // them for an unsuccessful response, and a null response or a thrown exception
                // both yield the data-error string with code -1.
                suspendCancellableCoroutine<CoroutineResultBean<XzPPReadBean>> { continuation ->
                    val type = object : TypeToken<XzPPReadBean>() {}.type
                    if (encryptedParams != null) {
                        request.params(encryptedParams)
                    }
                    if (httpHeaders != null) {
                        request.headers(httpHeaders)
                    }
                    request.cacheMode(CacheMode.VALID_FOR_TODAY)
                    request.cacheTime(2L)
                    request.converter(SuperHttpExt.GsonConverter<XzPPReadBean>(type))
                    // execute() is synchronous, so the IO block stays suspended here until the
                    // response arrives or the call is cancelled.
                    val call = request.adapt()
                    // 协程取消时同时取消请求
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            // Success requires both a successful status and a non-null body; a
                            // successful status with an empty body falls into the error branch.
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(
                                    CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
                                )
                            }
                        } else {
                            continuation.resume(
                                CoroutineResultBean(
                                    null,
                                    false,
                                    getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),
                                    -1
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(
                                null,
                                false,
                                getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),
                                -1
                            )
                        )
                    }
                }
            }

            // The history record is uploaded before reportData is set, and only when data is
            // present. The constellation title passed here may itself be null.
            ioLoad.bean?.data?.let {
                VipManage.upLoadHistoryRecord(
                    activity,
                    userRecord,
                    4,
                    "2",
                    getStringForResExt(R.string.lj_xzpp_xingpanjiedu),
                    it.sun_set?.constellation_title
                )
            }
            // The let block ends with callback(...), which returns Unit and is therefore non-null.
            // As a result, the run fallback below fires only when ioLoad.bean or its data is null,
            // and it then passes ioLoad.msg as the message.
            ioLoad.bean?.data?.let {
                reportData.value = it
                // 元素占比
                val elementList = mutableListOf<ElementBean>()
                // Elements are added in the order fire, soil, wind, water, and any missing group
                // is skipped, so the list can hold anywhere from zero to four entries. A null
                // planets list becomes an empty one.
                it.element_set?.compose?.fire?.let {
                    elementList.add(
                        ElementBean(
                            "fire",
                            AstroMapper.formatRatio(it.ratio),
                            it.planets ?: mutableListOf()
                        )
                    )
                }
                it.element_set?.compose?.soil?.let {
                    elementList.add(
                        ElementBean(
                            "soil",
                            AstroMapper.formatRatio(it.ratio),
                            it.planets ?: mutableListOf()
                        )
                    )
                }
                it.element_set?.compose?.wind?.let {
                    elementList.add(
                        ElementBean(
                            "wind",
                            AstroMapper.formatRatio(it.ratio),
                            it.planets ?: mutableListOf()
                        )
                    )
                }
                it.element_set?.compose?.water?.let {
                    elementList.add(
                        ElementBean(
                            "water",
                            AstroMapper.formatRatio(it.ratio),
                            it.planets ?: mutableListOf()
                        )
                    )
                }
                this@ToolXzReportVM.elementList.value = elementList

                // 行星占比
                val powerList = mutableListOf<PlanetBean>()
                // Unlike the element list, this list always holds exactly seven planets in a fixed
                // order, even when power_set is null, because the nullable ratio is passed
                // straight to formatRatio.
                powerList.add(PlanetBean("sunlight", AstroMapper.formatRatio(it.power_set?.sunlight_ratio)))
                powerList.add(PlanetBean("moon", AstroMapper.formatRatio(it.power_set?.moon_ratio)))
                powerList.add(PlanetBean("mercury", AstroMapper.formatRatio(it.power_set?.mercury_ratio)))
                powerList.add(PlanetBean("venus", AstroMapper.formatRatio(it.power_set?.venus_ratio)))
                powerList.add(PlanetBean("mars", AstroMapper.formatRatio(it.power_set?.mars_ratio)))
                powerList.add(PlanetBean("jupiter", AstroMapper.formatRatio(it.power_set?.jupiter_ratio)))
                powerList.add(PlanetBean("saturn", AstroMapper.formatRatio(it.power_set?.saturn_ratio)))
                this@ToolXzReportVM.powerList.value = powerList

                callback(true, it, null)
            } ?: run {
                callback(false, null, ioLoad.msg)
            }
        }
    }

    /**
     * Maps a numeric display slot to a text label for the given report. Types 1 to 14 are handled,
     * and any other value yields an empty string. A null bean is not rejected: the null fields are
     * passed straight to AstroMapper or into the format strings.
     */
    fun getDataForType(bean: XzPPReadData?, type: Int): String {
        return when (type) {
            1 -> AstroMapper.toConstellation(
                bean?.sun_set?.constellation
            )

            2 -> AstroMapper.toElement(
                bean?.element
            ) + getStringForResExt(R.string.lj_xzpp_xiangxingzuo)

            3 -> AstroMapper.toMode(
                bean?.pattern
            ) + getStringForResExt(R.string.lj_xzpp_moshi)

            4 -> AstroMapper.toPlanet(
                bean?.master_star
            )

            5 -> getStringForResExt(R.string.lj_xzpp_yueliangxingzuo) + AstroMapper.toConstellation(
                bean?.moon_set?.constellation
            )

            6 -> getStringForResExt(R.string.lj_xzpp_shangshengxingzuo) + AstroMapper.toConstellation(
                bean?.asc_set?.constellation
            )

            7 -> getStringForResExt(
                R.string.lj_xzpp_format_mingzhuxingzai,
                bean?.asc_set?.houses
            )

            8 -> getStringForResExt(
                R.string.lj_xzpp_format_mingzhuxingru,
                AstroMapper.toConstellation(bean?.asc_set?.constellation)
            )

            // Picks the dominant element by scanning fire, soil, water, wind with >=, so a tie
            // goes to the later element. For example, fire 30, soil 30, water 20 and wind 20 gives
            // soil. Wind does not update ratio because it is the last check. If fire is missing or
            // formats below 0, soil only has to reach the starting 0. If every group is missing,
            // the title stays empty before toElement is called.
            9 -> {
                var title = ""
                var ratio = 0

                bean?.element_set?.compose?.fire?.ratio?.let {
                    val f = AstroMapper.formatRatio(it)
                    if (f >= 0) {
                        ratio = f
                        title = "fire"
                    }
                }
                bean?.element_set?.compose?.soil?.ratio?.let {
                    val s = AstroMapper.formatRatio(it)
                    if (s >= ratio) {
                        ratio = s
                        title = "soil"
                    }
                }
                bean?.element_set?.compose?.water?.ratio?.let {
                    val w = AstroMapper.formatRatio(it)
                    if (w >= ratio) {
                        ratio = w
                        title = "water"
                    }
                }
                bean?.element_set?.compose?.wind?.ratio?.let {
                    val wi = AstroMapper.formatRatio(it)
                    if (wi >= ratio) {
                        title = "wind"
                    }
                }

                "「" + AstroMapper.toElement(title) + "」"
            }

            // Uses the same >= scan over change, fixed and initiation ratios, so ties favour the
            // later one. For example, change 40, fixed 40 and initiation 20 gives the fixed label.
            // If no ratio is present, only the brackets and the mode suffix are returned.
            10 -> {
                var title = ""
                var ratio = 0

                bean?.pattern_set?.change_ratio?.let {
                    val f = AstroMapper.formatRatio(it)
                    if (f >= 0) {
                        ratio = f
                        title = getStringForResExt(R.string.lj_xzpp_biandong)
                    }
                }
                bean?.pattern_set?.fixed_ratio?.let {
                    val s = AstroMapper.formatRatio(it)
                    if (s >= ratio) {
                        ratio = s
                        title = getStringForResExt(R.string.lj_xzpp_guding)
                    }
                }
                bean?.pattern_set?.initiation_ratio?.let {
                    val w = AstroMapper.formatRatio(it)
                    if (w >= ratio) {
                        title = getStringForResExt(R.string.lj_xzpp_changshi)
                    }
                }

                "「".plus(title).plus(getStringForResExt(R.string.lj_xzpp_moshi)).plus("」")
            }

            11 -> getStringForResExt(
                R.string.lj_xzpp_format_xiangxian,
                bean?.quadrant_set?.beast_quadrant
            )

            // Unlike the neighbouring types, this one inserts the raw quadrant title, with no
            // AstroMapper or resource lookup.
            12 -> "「" + bean?.quadrant_set?.quadrant_title + "」"

            13 -> getStringForResExt(
                R.string.lj_xzpp_format_zuiqiangnengliang,
                AstroMapper.toPlanet(bean?.power_set?.beast_planet)
            )

            // Types 13 and 14 both read beast_planet; they differ only in the format string used
            // and in whether the result is bracketed.
            14 -> "「" + getStringForResExt(
                R.string.lj_xzpp_format_ren,
                AstroMapper.toPlanet(bean?.power_set?.beast_planet)
            ) + "」"

            else -> ""
        }
    }

    /**
     * Returns the icon matching types 1 to 8 of getDataForType, and null for any other type. Types
     * 6 and 8 resolve the same ascendant constellation through the same mapper, so they yield the
     * same drawable. Type 1 uses the text-photo variant, while types 5, 6 and 8 use the plain
     * constellation icon.
     */
    fun getIconForType(bean: XzPPReadData?, type: Int): Drawable? {
        return when (type) {
            1 -> getDrawableForResExt(AstroMapper.toConstellationTextPhoto(bean?.sun_set?.constellation))
            2 -> getDrawableForResExt(AstroMapper.toElementPhoto(bean?.element))
            3 -> getDrawableForResExt(AstroMapper.toModeIcon(bean?.pattern))
            4 -> getDrawableForResExt(AstroMapper.toPlanetPhoto(bean?.master_star))
            5 -> getDrawableForResExt(AstroMapper.toConstellationIcon(bean?.moon_set?.constellation))
            6 -> getDrawableForResExt(AstroMapper.toConstellationIcon(bean?.asc_set?.constellation))
            7 -> getDrawableForResExt(AstroMapper.toHouseIcon(bean?.asc_set?.houses))
            8 -> getDrawableForResExt(AstroMapper.toConstellationIcon(bean?.asc_set?.constellation))
            else -> null
        }
    }

}
