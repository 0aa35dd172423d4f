package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * 紫微：工作能力
 */
data class ZwPPALLGongZuoNengLi(

        //   对事业方面的助力  理智谨慎的处理整体事务
        val lieShi: String? = null,

        val qingKuang: List<String>? = null,

        val yinDao: String? = null,
        val youShi: String? = null //擅长  「有才能，但清高又孤独」适合做艺术方面的工作

) : Serializable
