/*
 * Turns a chart reading fetched from the network into display values for one screen.
 * requestReadData loads the default user record and requests the reading for that user's birthday
 * and gender. It then publishes the user, the reading and two derived ratio lists through the
 * LiveData fields, and only after that invokes its callback. getDataForType and getIconForType are
 * lookups the view calls with a reading and a numeric type code. They map reading fields through
 * AstroMapper and string or drawable resources, and take the data as a parameter rather than
 * reading mBean.
 */
package oms.mmc.liba_power.xzpp.model

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import astrology.AstroMapper
import com.talvavan.pay.model.RecordModel
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.adapter.ElementBean
import oms.mmc.liba_power.xzpp.bean.XzPPReadBean
import oms.mmc.liba_power.xzpp.bean.XzPPReadData
import oms.mmc.liba_power.xzpp.adapter.PlanetBean

class XzPPReadModel : BaseSuperXViewModel() {

    /**
     * Reading returned by the last successful request; it is set before the element and power
     * lists are built from it.
     */
    val mBean = MutableLiveData<XzPPReadData>()
    /**
     * Default user record, assigned before the network request starts, so it holds a value even
     * when the request fails.
     */
    val mUserRecord = MutableLiveData<RecordModel>()
    /**
     * Element entries in the order fire, soil, wind, water; an element missing from the response
     * is left out, so the list holds zero to four items.
     */
    val mElementList = MutableLiveData<List<ElementBean>>()
    /**
     * One entry per planet key from sunlight to saturn, each with its formatted ratio.
     */
    val mPowerList = MutableLiveData<List<PlanetBean>>()
    /**
     * Default avatar picked from the record's gender, assigned together with mUserRecord.
     */
    val mUserIcon = MutableLiveData<Drawable>()

    /**
     * Builds the text for one reading slot chosen by type codes 1 to 14; any other code gives an
     * empty string. A null data passes null fields on to AstroMapper or the format strings, so
     * what appears then depends on those calls.
     */
    fun getDataForType(data: XzPPReadData?, type: Int): String {
        return when (type) {

            1 -> {
                AstroMapper.toConstellation(data?.sun_set?.constellation)
            }

            2 -> {
                val element = data?.element
                AstroMapper.toElement(element) + getStringForResExt(R.string.lj_xzpp_xiangxingzuo)
            }

            3 -> {
                val mode = data?.pattern
                AstroMapper.toMode(mode) + getStringForResExt(R.string.lj_xzpp_moshi)
            }

            4 -> {
                val masterStar = data?.master_star
                AstroMapper.toPlanet(masterStar)
            }

            5 -> {
                val moonText = getStringForResExt(R.string.lj_xzpp_yueliangxingzuo)
                val toConstellation = AstroMapper.toConstellation(data?.moon_set?.constellation)
                moonText + toConstellation
            }

            // Types 6 to 8 all read the ascendant set: 6 and 8 use its constellation, 7 puts its
            // houses value into a format string.
            6 -> {
                val moonText = getStringForResExt(R.string.lj_xzpp_shangshengxingzuo)
                moonText + AstroMapper.toConstellation(data?.asc_set?.constellation)
            }

            7 -> {
                val moonText = data?.asc_set?.houses
                getStringForResExt(R.string.lj_xzpp_format_mingzhuxingzai, moonText)
            }

            8 -> {
                val toConstellation =
                    AstroMapper.toConstellation(data?.asc_set?.constellation)
                getStringForResExt(R.string.lj_xzpp_format_mingzhuxingru, toConstellation)
            }

            // Example: fire 30, soil 40, water 40, wind 20 gives soil at 40, then water ties at 40
            // and replaces it because of >=, and wind 20 is lower, so water is shown.
            9 -> {
                // Element with the highest ratio; later elements win ties
                var maxStr = ""
                // maxNum starts at 0 and the test is >=, so a ratio of exactly 0 can still be
                // chosen; if every ratio is null, maxStr keeps its initial value and that is what
                // reaches toElement.
                var maxNum = 0
                val fire = data?.element_set?.compose?.fire
                if (fire?.ratio != null) {
                    val ratio = AstroMapper.formatRatio(fire.ratio)
                    if (ratio >= maxNum) {
                        maxNum = ratio
                        maxStr = "fire"
                    }
                }
                val soil = data?.element_set?.compose?.soil
                if (soil?.ratio != null) {
                    val ratio = AstroMapper.formatRatio(soil.ratio)
                    if (ratio >= maxNum) {
                        maxNum = ratio
                        maxStr = "soil"
                    }
                }
                val water = data?.element_set?.compose?.water
                if (water?.ratio != null) {
                    val ratio = AstroMapper.formatRatio(water.ratio)
                    if (ratio >= maxNum) {
                        maxNum = ratio
                        maxStr = "water"
                    }
                }
                val wind = data?.element_set?.compose?.wind
                if (wind?.ratio != null) {
                    val ratio = AstroMapper.formatRatio(wind.ratio)
                    if (ratio >= maxNum) {
                        // Wind is the last candidate, so maxNum is not updated here; nothing reads
                        // it afterwards.
                        maxStr = "wind"
                    }
                }
                // The candidate order here is fire, soil, water, wind, unlike mElementList, and it
                // decides which element wins a tie.
                val element = AstroMapper.toElement(maxStr)
                // Returns from the function directly; the other branches yield their value as the
                // result of the when, which has the same effect.
                return "「$element」"

            }
            // Example: change 30, fixed 45, initiation 25 sets the fixed text at 45, and
            // initiation's 25 is lower, so the fixed text plus the mode suffix is shown in
            // brackets.
            10 -> {
                // Mode with the highest ratio; later modes win ties
                var maxStr = ""
                var maxNum = 0
                val changeRatio = data?.pattern_set?.change_ratio
                if (changeRatio != null) {
                    val ratio = AstroMapper.formatRatio(changeRatio)
                    if (ratio >= maxNum) {
                        maxNum = ratio
                        maxStr = getStringForResExt(R.string.lj_xzpp_biandong)
                    }
                }
                val fixedRatio = data?.pattern_set?.fixed_ratio
                if (fixedRatio != null) {
                    val ratio = AstroMapper.formatRatio(fixedRatio)
                    if (ratio >= maxNum) {
                        maxNum = ratio
                        maxStr = getStringForResExt(R.string.lj_xzpp_guding)
                    }
                }
                val changshi = data?.pattern_set?.initiation_ratio
                if (changshi != null) {
                    val ratio = AstroMapper.formatRatio(changshi)
                    if (ratio >= maxNum) {
                        maxStr = getStringForResExt(R.string.lj_xzpp_changshi)
                    }
                }
                // When all three ratios are null, maxStr keeps its initial value and the brackets
                // hold only the mode suffix.
                val moshi = getStringForResExt(R.string.lj_xzpp_moshi)
                "「$maxStr$moshi」"
            }

            // beast_quadrant goes into the format string as it is, with no AstroMapper conversion.
            11 -> {
                val moonText = data?.quadrant_set?.beast_quadrant
                getStringForResExt(R.string.lj_xzpp_format_xiangxian, moonText)

            }

            // A null data or null quadrant_title is rendered by the string template as the text
            // null inside the brackets.
            12 -> {
                val moonText = data?.quadrant_set?.quadrant_title
                "「$moonText」"
            }

            // Types 13 and 14 both show beast_planet through toPlanet and differ only in format
            // string and, for 14, the surrounding brackets.
            13 -> {
                val toConstellation = data?.power_set?.beast_planet
                getStringForResExt(
                    R.string.lj_xzpp_format_zuiqiangnengliang,
                    AstroMapper.toPlanet(toConstellation)
                )
            }

            14 -> {
                val beastPlanet =
                    getStringForResExt(
                        R.string.lj_xzpp_format_ren,
                        AstroMapper.toPlanet(data?.power_set?.beast_planet)
                    )
                "「$beastPlanet」"
            }


            else -> {
                ""
            }
        }

    }

    /**
     * Returns an icon for type codes 1 to 8, the same codes as the first eight text slots of
     * getDataForType; any other code gives null. Types 6 and 8 both use the ascendant
     * constellation with toConstellationIcon, so they give the same icon for the same data, while
     * type 1 uses the text photo variant.
     */
    fun getIconForType(data: XzPPReadData?, type: Int): Drawable? {
        return when (type) {

            1 -> {
                getDrawableForResExt(
                    AstroMapper.toConstellationTextPhoto(
                        data?.sun_set?.constellation
                    )
                )
            }

            2 -> {
                getDrawableForResExt(
                    AstroMapper.toElementPhoto(
                        data?.element
                    )
                )
            }

            3 -> {
                getDrawableForResExt(
                    AstroMapper.toModeIcon(
                        data?.pattern
                    )
                )
            }

            4 -> {
                getDrawableForResExt(
                    AstroMapper.toPlanetPhoto(
                        data?.master_star
                    )
                )
            }

            5 -> {
                getDrawableForResExt(
                    AstroMapper.toConstellationIcon(
                        data?.moon_set?.constellation
                    )
                )
            }

            6 -> {
                getDrawableForResExt(
                    AstroMapper.toConstellationIcon(
                        data?.asc_set?.constellation
                    )
                )
            }

            7 -> {
                getDrawableForResExt(
                    AstroMapper.toHouseIcon(
                        data?.asc_set?.houses
                    )
                )
            }

            8 -> {
                getDrawableForResExt(
                    AstroMapper.toConstellationIcon(
                        data?.asc_set?.constellation
                    )
                )
            }

            else -> {
                null
            }
        }
    }


    /**
     * Loads and publishes the reading for the default user. LiveData fields are assigned through
     * value, which Android allows only on the main thread, so this block must run there.
     */
    fun requestReadData(callback: (Boolean, XzPPReadData?, String?) -> Unit) {
        doUILaunchX {
            // The record and avatar are published before the request, so the user header can
            // render while the network call runs.
            val record = LJUserManage.getDefaultUserRecord()
            mUserRecord.value = record
            if (record.isMale) {
                mUserIcon.value = getDrawableForResExt(R.drawable.lj_default_circle_man)
            } else {
                mUserIcon.value = getDrawableForResExt(R.drawable.lj_default_circle_woman)
            }
            // The request result is assigned before anything below runs. The birthday is converted
            // from the yyyyMMddHHmmss pattern to yyyyMMddHHmm and sent with the record's gender.
            val coroutineResultBean: CoroutineResultBean<XzPPReadBean> = doIOAsyncAndAwaitX {
                PlusNetManager.requestXZPPReadData(
                    DateUtil.getSuperFormatDateString(
                        record.birthday,
                        "yyyyMMddHHmmss",
                        "yyyyMMddHHmm"
                    ), record.gender
                )
            }
            // A null bean or null data counts as failure: msg from the result bean goes to the
            // callback, and mBean and both lists keep whatever they held before.
            val resultData = coroutineResultBean.bean?.data
            if (resultData != null) {
                // The history upload happens only on success and before any reading LiveData is
                // updated.
                VipManage.upLoadHistoryRecord(
                    activity,
                    record,
                    4,
                    "2",
                    getStringForResExt(R.string.lj_xzpp_xingpanjiedu),
                    resultData.sun_set?.constellation_title
                )
                mBean.value = resultData
                val list = ArrayList<ElementBean>()
                // One variable is reused for all four elements; each non-null element adds an
                // entry with its formatted ratio and its planets, or an empty list when planets is
                // null.
                var fire = resultData.element_set?.compose?.fire
                if (fire != null) {
                    list.add(
                        ElementBean(
                            "fire",
                            AstroMapper.formatRatio(fire.ratio),
                            fire.planets ?: ArrayList()
                        )
                    )
                }
                fire = resultData.element_set?.compose?.soil
                if (fire != null) {
                    list.add(
                        ElementBean(
                            "soil",
                            AstroMapper.formatRatio(fire.ratio),
                            fire.planets ?: ArrayList()
                        )
                    )
                }
                fire = resultData.element_set?.compose?.wind
                if (fire != null) {
                    list.add(
                        ElementBean(
                            "wind",
                            AstroMapper.formatRatio(fire.ratio),
                            fire.planets ?: ArrayList()
                        )
                    )
                }
                fire = resultData.element_set?.compose?.water
                if (fire != null) {
                    list.add(
                        ElementBean(
                            "water",
                            AstroMapper.formatRatio(fire.ratio),
                            fire.planets ?: ArrayList()
                        )
                    )
                }
                mElementList.value = list

                // Unlike the element list, every planet is added even when power_set is null, and
                // formatRatio then receives a null ratio.
                val powerList = ArrayList<PlanetBean>()
                powerList.add(
                    PlanetBean(
                        "sunlight",
                        AstroMapper.formatRatio(resultData.power_set?.sunlight_ratio)
                    )
                )
                powerList.add(
                    PlanetBean(
                        "moon",
                        AstroMapper.formatRatio(resultData.power_set?.moon_ratio)
                    )
                )
                powerList.add(
                    PlanetBean(
                        "mercury",
                        AstroMapper.formatRatio(resultData.power_set?.mercury_ratio)
                    )
                )
                powerList.add(
                    PlanetBean(
                        "venus",
                        AstroMapper.formatRatio(resultData.power_set?.venus_ratio)
                    )
                )
                powerList.add(
                    PlanetBean(
                        "mars",
                        AstroMapper.formatRatio(resultData.power_set?.mars_ratio)
                    )
                )
                powerList.add(
                    PlanetBean(
                        "jupiter",
                        AstroMapper.formatRatio(resultData.power_set?.jupiter_ratio)
                    )
                )
                powerList.add(
                    PlanetBean(
                        "saturn",
                        AstroMapper.formatRatio(resultData.power_set?.saturn_ratio)
                    )
                )
                mPowerList.value = powerList

                // The callback runs only after all LiveData fields are set, so observers and the
                // callback see the same finished state.
                callback(true, resultData, null)
            } else {
                callback(false, null, coroutineResultBean.msg)
            }

        }
    }

}
