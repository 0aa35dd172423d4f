/*
 * Translates astrology codes into display text and Android resource ids: sex integers, percentage
 * text, zodiac sign keys, element, mode, house and planet strings. Every function sits on a
 * stateless singleton, so none share state or need a call order. toAstroName derives a sign key
 * from a timestamp, and that key can feed the toConstellation lookups, which accept both
 * "capricorn" and "capricornus". Unmatched or null keys give an empty string in the sign, element,
 * mode and planet text lookups. In the resource lookups they give a transparent shape drawable or
 * transparent colour, so none of these returns null.
 */
package astrology

import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_power.R

object AstroMapper {
    /**
     * Maps 0 to "female" and 1 to "male". Every other value, including negatives, yields the
     * literal "unknow" rather than an empty string.
     */
    fun toSex(sex:Int):String{
        return when(sex){
            0 -> "female"
            1 -> "male"
            else -> "unknow"
        }
    }

    /**
     * Parses a percentage such as "75%" or "75" into 75. Null, blank or non-integer text gives 0,
     * so "75.5%" also gives 0 because toIntOrNull rejects decimals.
     */
    fun formatRatio(ratio:String?):Int{
        return if (ratio!=null){
            if (ratio.contains("%")){
                // removeSuffix strips only a trailing percent sign. Text like "7%5" passes the
                // contains check unchanged, fails toIntOrNull, and yields 0.
                ratio.removeSuffix("%").toIntOrNull()?:0
            }else{
                ratio.toIntOrNull()?:0
            }
        }else 0
    }

    /**
     * Returns the sign key for a timestamp, or "" for a null time or any exception raised while
     * computing it.
     */
    fun toAstroName(time:Long?):String{
        try {
            return if (time!=null){
                // index starts as the month number 1 to 12, read from the timestamp's formatted
                // "MM" text.
                var index=DateUtil.times(time,"MM").toInt()
                val day=DateUtil.times(time,"dd").toInt()
                // The array has 13 entries with capricorn at both ends, so early January (index 0)
                // and late December (index 12) both resolve to capricorn without wrapping around.
                val dayArray = arrayOf("capricorn", "aquarius", "pisces", "aries", "taurus", "gemini", "cancer", "leo", "virgo", "libra", "scorpio", "sagittarius", "capricorn")
                // First day of each month that belongs to the next sign
                val days = arrayOf(20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22)
                // A day before the month's cutoff shifts index down one sign. For January 10,
                // days[0] is 20 and 10 < 20, so index becomes 0, giving capricorn. For December
                // 10, 10 < 22 gives index 11, sagittarius. For December 25, 25 ≥ 22 keeps index
                // 12, capricorn.
                if (day < days[index - 1]) {
                    index -= 1
                }
                dayArray[index]
            }else ""
        } catch (e:Exception){
            // A failure to parse the formatted month or day as Int lands here. The trace is
            // printed and the empty-string fallback is returned, matching the null-time case.
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Gives the two-character Chinese sign name. "capricornus" is accepted as an alias of
     * "capricorn".
     */
    fun toConstellation(constellation:String?):String{
        return when(constellation){
            "capricorn"->"摩羯"
            "capricornus"->"摩羯"
            "aquarius"->"水瓶"
            "pisces"->"双鱼"
            "aries"->"白羊"
            "taurus"->"金牛"
            "gemini"->"双子"
            "cancer"->"巨蟹"
            "leo"->"狮子"
            "virgo"->"处女"
            "libra"->"天秤"
            "scorpio"->"天蝎"
            "sagittarius"->"射手"
            else -> ""
        }
    }

    /**
     * Returns a drawable resource id for the yellow sign icon, not a loaded drawable.
     */
    fun toConstellationIcon(constellation:String?):Int{
        return when(constellation){
            "capricorn"->R.drawable.lj_xzpp_yellow_icon_mojie
            "capricornus"->R.drawable.lj_xzpp_yellow_icon_mojie
            "aquarius"->R.drawable.lj_xzpp_yellow_icon_shuiping
            "pisces"->R.drawable.lj_xzpp_yellow_icon_shuangyu
            "aries"->R.drawable.lj_xzpp_yellow_icon_baiyang
            "taurus"->R.drawable.lj_xzpp_yellow_icon_jingniu
            "gemini"->R.drawable.lj_xzpp_yellow_icon_shuangzi
            "cancer"->R.drawable.lj_xzpp_yellow_icon_juxie
            "leo"->R.drawable.lj_xzpp_yellow_icon_shizi
            "virgo"->R.drawable.lj_xzpp_yellow_icon_chunv
            "libra"->R.drawable.lj_xzpp_yellow_icon_tiancheng
            "scorpio"->R.drawable.lj_xzpp_yellow_icon_tianxie
            "sagittarius"->R.drawable.lj_xzpp_yellow_icon_sheshou
            else -> R.drawable.lj_service_shape_transparent
        }
    }

    /**
     * Same keys and fallback as toConstellationIcon, but selects the photo-style drawable for each
     * sign.
     */
    fun toConstellationTextPhoto(constellation:String?):Int{
        return when(constellation){
            "capricorn"->R.drawable.lj_xzpp_photo_mojie
            "capricornus"->R.drawable.lj_xzpp_photo_mojie
            "aquarius"->R.drawable.lj_xzpp_photo_shuiping
            "pisces"->R.drawable.lj_xzpp_photo_shuangyu
            "aries"->R.drawable.lj_xzpp_photo_baiyang
            "taurus"->R.drawable.lj_xzpp_photo_jingniu
            "gemini"->R.drawable.lj_xzpp_photo_shuangzi
            "cancer"->R.drawable.lj_xzpp_photo_juxie
            "leo"->R.drawable.lj_xzpp_photo_shizi
            "virgo"->R.drawable.lj_xzpp_photo_chunv
            "libra"->R.drawable.lj_xzpp_photo_tiancheng
            "scorpio"->R.drawable.lj_xzpp_photo_tianxie
            "sagittarius"->R.drawable.lj_xzpp_photo_sheshou
            else -> R.drawable.lj_service_shape_transparent
        }
    }

    /**
     * Gives a single-character abbreviation per sign, with "" for unmatched or null keys.
     */
    fun toConstellationShort(constellation:String?):String{
        return when(constellation){
            "capricorn"->"羯"
            "capricornus"->"羯"
            "aquarius"->"瓶"
            "pisces"->"鱼"
            "aries"->"羊"
            "taurus"->"牛"
            "gemini"->"双"
            "cancer"->"蟹"
            "leo"->"狮"
            "virgo"->"处"
            "libra"->"秤"
            "scorpio"->"蝎"
            "sagittarius"->"射"
            else -> ""
        }
    }

    /**
     * Super-small sign icons, with the same alias handling and transparent fallback as the other
     * sign lookups.
     */
    fun toConstellationSuperSmallIcon(constellation:String?):Int{
        return when(constellation){
            "capricorn"->R.drawable.lj_xzpp_icon_small_super_mojie
            "capricornus"->R.drawable.lj_xzpp_icon_small_super_mojie
            "aquarius"->R.drawable.lj_xzpp_icon_small_super_shuiping
            "pisces"->R.drawable.lj_xzpp_icon_small_super_shuangyu
            "aries"->R.drawable.lj_xzpp_icon_small_super_baiyang
            "taurus"->R.drawable.lj_xzpp_icon_small_super_jingniu
            "gemini"->R.drawable.lj_xzpp_icon_small_super_shuangzi
            "cancer"->R.drawable.lj_xzpp_icon_small_super_juxie
            "leo"->R.drawable.lj_xzpp_icon_small_super_shizi
            "virgo"->R.drawable.lj_xzpp_icon_small_super_chunv
            "libra"->R.drawable.lj_xzpp_icon_small_super_tianping
            "scorpio"->R.drawable.lj_xzpp_icon_small_super_tianxie
            "sagittarius"->R.drawable.lj_xzpp_icon_small_super_sheshou
            else -> R.drawable.lj_service_shape_transparent
        }
    }

    /**
     * Unlike the literal Chinese strings elsewhere, element names are resolved from string
     * resources through getStringForResExt, so they follow the app's resource configuration.
     */
    fun toElement(element:String?):String{
        return when(element){
            "fire"->getStringForResExt(R.string.lj_xzpp_huo)
            "wind"->getStringForResExt(R.string.lj_xzpp_feng)
            "water"->getStringForResExt(R.string.lj_xzpp_shui)
            "soil"->getStringForResExt(R.string.lj_xzpp_tu)
            else -> ""
        }
    }

    /**
     * Takes a non-null String, unlike the sibling lookups. It returns a colour resource id, which
     * the caller must still resolve to a colour value.
     */
    fun toElementColor(element:String):Int{
        return when(element){
            "fire"->R.color.lj_xzpp_color_fire
            "wind"->R.color.lj_xzpp_color_wind
            "water"->R.color.lj_xzpp_color_water
            "soil"->R.color.lj_xzpp_color_soil
            else -> R.color.transparent
        }
    }

    /**
     * Element photo drawable for the same four keys, with the transparent shape as the fallback.
     */
    fun toElementPhoto(element:String?):Int{
        return when(element){
            "fire"->R.drawable.lj_xzpp_element_huo
            "wind"->R.drawable.lj_xzpp_element_feng
            "water"->R.drawable.lj_xzpp_element_shui
            "soil"->R.drawable.lj_xzpp_element_tu
            else -> R.drawable.lj_service_shape_transparent
        }
    }

    /**
     * Turns the three mode keys into Chinese labels, with "" for anything else.
     */
    fun toMode(mode:String?):String{
        return when(mode){
            "change"->"变动"
            "fixed"->"固定"
            "initiation"->"启动"
            else -> ""
        }
    }

    /**
     * Mode icon drawable for the same three keys as toMode.
     */
    fun toModeIcon(mode:String?):Int{
        return when(mode){
            "change"->R.drawable.lj_xzpp_mode_bianxiang
            "fixed"->R.drawable.lj_xzpp_mode_guding
            "initiation"->R.drawable.lj_xzpp_mode_qidong
            else -> R.drawable.lj_service_shape_transparent
        }
    }

    /**
     * Keys are the exact digit strings "1" through "12". Padded or zero-prefixed values such as
     * "01" fall through to the transparent drawable.
     */
    fun toHouseIcon(house:String?):Int{
        return when(house){
            "1"->R.drawable.lj_xzpp_icon_gong_1
            "2"->R.drawable.lj_xzpp_icon_gong_2
            "3"->R.drawable.lj_xzpp_icon_gong_3
            "4"->R.drawable.lj_xzpp_icon_gong_4
            "5"->R.drawable.lj_xzpp_icon_gong_5
            "6"->R.drawable.lj_xzpp_icon_gong_6
            "7"->R.drawable.lj_xzpp_icon_gong_7
            "8"->R.drawable.lj_xzpp_icon_gong_8
            "9"->R.drawable.lj_xzpp_icon_gong_9
            "10"->R.drawable.lj_xzpp_icon_gong_10
            "11"->R.drawable.lj_xzpp_icon_gong_11
            "12"->R.drawable.lj_xzpp_icon_gong_12
            else -> R.drawable.lj_service_shape_transparent
        }
    }

    /**
     * Gives Chinese planet names for ten bodies plus "midheaven". Any other key, "asc" included,
     * returns "".
     */
    fun toPlanet(planet:String?):String{
        return when(planet){
           "sunlight"->"太阳"
           "moon"->"月亮"
           "mercury"->"水星"
           "venus"->"金星"
           "mars"->"火星"
           "jupiter"->"木星"
           "saturn"->"土星"
           "uranus"->"天王星"
           "neptune"->"海王星"
           "pluto"->"冥王星"
            "midheaven"->"天顶星"
            else -> ""
        }
    }

    /**
     * Here "asc" has an icon, and "uranus" and "midheaven" map to the same drawable.
     */
    fun toPlanetIcon(planet:String?):Int{
        return when(planet){
            "sunlight"->R.drawable.lj_xzpp_icon_ri
            "moon"->R.drawable.lj_xzpp_icon_yue
            "mercury"->R.drawable.lj_xzpp_icon_shui
            "venus"->R.drawable.lj_xzpp_icon_jing
            "mars"->R.drawable.lj_xzpp_icon_huo
            "jupiter"->R.drawable.lj_xzpp_icon_mu
            "saturn"->R.drawable.lj_xzpp_icon_tu
            "uranus"->R.drawable.lj_xzpp_icon_tian
            "neptune"->R.drawable.lj_xzpp_icon_hai
            "pluto"->R.drawable.lj_xzpp_icon_ming
            "asc"->R.drawable.lj_xzpp_icon_sheng
            "midheaven"->R.drawable.lj_xzpp_icon_tian
            else -> R.drawable.lj_service_shape_transparent
        }
    }

    /**
     * Planet photo drawables cover the same keys as toPlanet, so "asc" falls back to the
     * transparent shape here.
     */
    fun toPlanetPhoto(planet:String?):Int{
        return when(planet){
            "sunlight"->R.drawable.lj_xzpp_icon_planet_taiyang
            "moon"->R.drawable.lj_xzpp_icon_planet_yueliang
            "mercury"->R.drawable.lj_xzpp_icon_planet_shuixing
            "venus"->R.drawable.lj_xzpp_icon_planet_jingxing
            "mars"->R.drawable.lj_xzpp_icon_planet_huoxing
            "jupiter"->R.drawable.lj_xzpp_icon_planet_muxing
            "saturn"->R.drawable.lj_xzpp_icon_planet_tuxing
            "uranus"->R.drawable.lj_xzpp_icon_planet_tianwang
            "neptune"->R.drawable.lj_xzpp_icon_planet_haiwang
            "pluto"->R.drawable.lj_xzpp_icon_planet_mingwang
            "midheaven"->R.drawable.lj_xzpp_icon_planet_tianding
            else -> R.drawable.lj_service_shape_transparent
        }
    }
}
