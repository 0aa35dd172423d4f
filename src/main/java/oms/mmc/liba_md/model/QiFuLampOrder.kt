package oms.mmc.liba_md.model

import java.io.Serializable

/** One lamp of a paid order, sent as JSON (field names as the server reads them) after payment. */
class QiFuLampOrder : Serializable {
    var lamp_id: Int = 0
    var list_id: String? = null
    var buy_time: Long = 0
    var type: String? = null
}
