/*
 * Binds queryAllGod as a no-argument supplier of the stored god list.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.pray.qifutai.dao.God
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil.queryAllGod

private val GodQueryOnError : () -> List<God> = ::queryAllGod
