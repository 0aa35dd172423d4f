/*
 * Gson TypeToken subclass that captures the BuddhaPropBean type for parsing.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import com.google.gson.reflect.TypeToken

import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropBean

class BuddhaPropBeanToken : TypeToken<BuddhaPropBean>()
