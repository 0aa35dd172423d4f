package oms.mmc.zwplus.bean

import java.io.Serializable

/**
 * 开运建议：一个宫位的开运标题、内容和名称，由 KaiYunLoader 从数据表读出。
 */
class KaiYunInfo : Serializable {
    var title: String? = null
    var content: String? = null
    var name: String? = null
}
