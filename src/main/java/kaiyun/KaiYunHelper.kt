package kaiyun

import app.elrevan.xml.KaiYunLoader
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.independent.elrevan.data.MingPan
import oms.mmc.zwplus.bean.KaiYunInfo

/**
 * The luck-improving method of a ZiWei chart, by the rule DaShiZhenYan uses: among the main stars
 * (id up to 13) of all twelve palaces, the one transformed by star 28 names the method read from
 * the kaiyun table; the last match wins, and null when none matches.
 */
object KaiYunHelper {

    @JvmStatic
    fun createKaiYunInfo(mingPan: MingPan?): KaiYunInfo? {
        mingPan ?: return null
        var info: KaiYunInfo? = null
        for (index in 0 until 12) {
            for (star in mingPan.getGongData(index).stars) {
                if (star.id > 13) continue
                if (star.huaxing?.id == 28) {
                    info = KaiYunLoader(BaseLingJiApplication.getContext()).getKaiYunInfo(star.id)
                }
            }
        }
        return info
    }
}
