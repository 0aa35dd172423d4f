/*
 * Exposes queryAllGod as a no-argument supplier returning the stored god list.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.pray.qifutai.dao.God
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil.queryAllGod

private val GodQueryOnSuccess : () -> List<God> = ::queryAllGod
