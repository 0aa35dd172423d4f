/*
 * Fetches fortune data for a record through requestFortuneBean, decrypts the "data" field of the
 * JSON response and parses it into a FortunePluginBean. The result and the record's example flag
 * go into fortuneModel before the view refreshes the row holding HomeHoroscopeFortuneBinder.Item.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import com.talvavan.pay.model.RecordModel
import app.common.lib.base.http.CryptoHelper
import sdk.pay.net.util.JsonHelper
import oms.mmc.fortunetelling.baselibrary.manage.LJUserManage
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeFortuneBinder
import oms.mmc.talvavan.fortunechart.bean.FortunePluginBean
import org.json.JSONObject

/**
 * 请求运势数据
 */
suspend fun HomeHoroscopePresenter.requestItemFortuneData(record: RecordModel) {
    val result = doIOAsyncAndAwait {
        requestFortuneBean(record)
    }

    // 处理请求返回的结果
    var bean: FortunePluginBean? = null
    val response = result.bean
    if (response != null) {
        // A missing data field, bad JSON or failed decryption is caught and printed, which leaves
        // bean null.
        try {
            val dataObject = JSONObject(response)
            val dataString = dataObject.getString("data")
            val realString = CryptoHelper.decryptData(dataString)
            bean = JsonHelper.fromJson(realString, FortunePluginBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Set even when null, which replaces any bean from an earlier request.
    fortuneModel.fortunePluginBean = bean
    fortuneModel.isExample = LJUserManage.isExampleRecord(record.id)

    mView?.run {
        var position: Int? = null
        // Stops at the first matching index; position stays null if none is found.
        run loop@{
            itemList?.forEachIndexed { index, item ->
                if (item is HomeHoroscopeFortuneBinder.Item) {
                    position = index
                    return@loop
                }
            }
        }

        updateAdapterItem(position)
    }
}
