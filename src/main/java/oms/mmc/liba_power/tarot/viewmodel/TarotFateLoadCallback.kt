/*
 * Turns the raw JSON string of the tarot question list into the rows the fate view model shows.
 * Gson parses the body into TarotListBean. A parse error, or a missing or empty dec list, ends
 * quietly without calling the model.
 */
package oms.mmc.liba_power.tarot.viewmodel

import app.http.callback.StringCallback
import app.http3.ApiResponse

import com.google.gson.JsonParseException
import com.talvavan.pay.http.JsonUtils

import oms.mmc.liba_power.tarot.bean.DividerBean
import oms.mmc.liba_power.tarot.bean.TarotListBean
import oms.mmc.liba_power.tarot.bean.TarotListBottomBean

class TarotFateLoadCallback(private val model: TarotFateViewModel) : StringCallback() {

    override fun onSuccess(response: ApiResponse<String>?) {
        val bean: TarotListBean? = try {
            JsonUtils.getGson().fromJson(response?.body(), TarotListBean::class.java)
        } catch (e: JsonParseException) {
            null
        }
        val dataBean = bean?.data
        if (dataBean?.dec?.isNotEmpty() == true) {
            //添加分割线
            val tempList: MutableList<Any> = arrayListOf()
            // Rows are ordered with the divider first, then every dec item, then the bottom bean.
            // For example, three items give five rows.
            tempList.add(0, DividerBean())
            tempList.addAll(dataBean.dec)
            tempList.add(TarotListBottomBean())
            model.handleData(tempList)
        }
    }
}
