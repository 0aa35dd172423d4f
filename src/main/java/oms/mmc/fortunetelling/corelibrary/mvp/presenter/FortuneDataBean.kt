/*
 * Builds a signed GET request to /algorithm/v1/newyunshi for one record and returns what
 * httpString yields for it, or null. Query params combine the record's name, birthday and gender
 * with fixed values, and the headers merge common params, a signed default header and token
 * params.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import com.lzy.okgo.model.HttpParams
import com.talvavan.pay.model.RecordModel
import app.common.lib.base.http.httpString
import app.common.lib.base.manage.CeSuanAdManager
import app.common.lib.base.util.DateUtils
import app.http2.MMCHttp
import com.talvavan.pay.http.PayRequest

/**
 * 请求当前档案的运势数据
 */
suspend fun HomeHoroscopePresenter.requestFortuneBean(record: RecordModel): String? {
    val name = record.name
    // Reformats the stored birthday, so 19900102030400 becomes 1990-01-02 03:04:00.
    val birthday = DateUtils.getFormatString("yyyy-MM-dd HH:mm:ss", DateUtils.getDate("yyyyMMddHHmmss", record.birthday))
    val gender = if (record.gender == "male") 1 else 0
    val processTime = DateUtils.getUserDate("yyyy-MM-dd 23:59:59")

    val params = HttpParams()
    params.put("name", name)
    params.put("birthday", birthday)
    params.put("gender", gender)
    params.put("processTime", processTime)
    params.put("homePlace", "北京市-北京市-北京市")
    params.put("optionalList", 0)
    params.put("encryption", "yes")

    val headers = CeSuanAdManager.addCommonParams()
    // The signed header names the same method and path as the URL below, so change them together.
    headers.put(PayRequest.genDefaultHeads(PayRequest.getAppHost(), "get", "/algorithm/v1/newyunshi"))
    headers.put(CeSuanAdManager.addTokenParams())
    val request = MMCHttp.get<String>(PayRequest.genUrl("/algorithm/v1/newyunshi"))
    return httpString(request, params, headers, 1)
}
