/*
 * Gson type token that keeps the full generic type of the meal response.
 */
package oms.mmc.centerservice.widget.binder

import com.google.gson.reflect.TypeToken
import oms.mmc.centerservice.bean.AnchorMealBean
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

internal class AnchorMealTypeToken : TypeToken<BaseDataBean<AnchorMealBean>>()
