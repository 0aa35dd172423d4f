package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/*
*格局：吉格与凶格
* */
data class ZwPPALLGeJuBean(
        //吉格
        val ji_ge: List<String>? = null,
        //吉格详情
        val ji_ge_dec: List<ZwPPALLJiGeDec>? = null,
        //各局
        val remark: String? = null,
        //凶格
        val xiong_ge: List<String>? = null,
        //凶格详情
        val xiong_ge_dec: Any? = null
):Serializable
