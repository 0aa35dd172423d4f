package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

/**
 * The tests (ce suan) recommended for a fortune: for the day, those that raise the good and those
 * that ease the bad; for the week, those for emotion, career and fortune.
 */
class ShanCeFortuneBean : BaseDataBean<ShanCeFortuneBean.DataBean>() {

    class DataBean : Serializable {
        var positive: List<PositiveBean>? = null
        var negetive: List<PositiveBean>? = null
        var emotion: List<PositiveBean>? = null
        var career: List<PositiveBean>? = null
        var fortune: List<PositiveBean>? = null

        /** One recommended test: its title, picture and the address that opens it. */
        class PositiveBean : Serializable {
            var title: String? = null
            var img: String? = null
            var url: String? = null
        }
    }
}
