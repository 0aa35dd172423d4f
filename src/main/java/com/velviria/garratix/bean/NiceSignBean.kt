package com.velviria.garratix.bean

import java.io.Serializable

/**
 * One page of the user's drawn signs (我的灵签), as GarraTixListActivity and NiceSignAdapter read it.
 */
class NiceSignBean(
    val code: Int? = null,
    val msg: String? = null,
    val data: DataBean? = null
) : Serializable {

    class DataBean(
        val list: List<ListBean>? = null
    ) : Serializable {

        class ListBean(
            /** Sign number, handed on to SignResultActivity. */
            val num: Int = 0,
            /** Product id of the sign kind. */
            val type: String? = null,
            /** Name of the sign kind, shown on the item. */
            val type_value: String? = null,
            val updated_at: String? = null,
            val msg: MsgBean = MsgBean()
        ) : Serializable

        class MsgBean(
            val title: String? = null,
            val sub_title: String? = null,
            val ji_xiong: String? = null,
            val qian_ci: List<String>? = null
        ) : Serializable
    }
}
