/*
 * Wraps the fortune payload in one nullable yunshi field.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeFortuneData(
        val yunshi: HomeFortuneYunshi?
): Serializable
