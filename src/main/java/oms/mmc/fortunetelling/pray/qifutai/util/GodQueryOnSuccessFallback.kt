/*
 * Also binds queryAllGod, as a supplier of the stored god list.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.pray.qifutai.dao.God
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil.queryAllGod

private val GodQueryOnSuccessFallback : () -> List<God> = ::queryAllGod
