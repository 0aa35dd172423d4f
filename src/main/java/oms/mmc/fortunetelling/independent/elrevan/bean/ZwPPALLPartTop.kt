/*
 * Serializable holder for top, center and bottom texts; each defaults to null, and the top part is
 * a list.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLPartTop(
    val bottomText: ZwPPALLBottomTextXXXXX? = null, //底部的详细文字说明
    val centerText_xiaoxian: String? = null, //中间的文字说明
    val topText: List<ZwPPALLTopTextXXXXX>? = null   //顶部的文字说明
  ) : Serializable
