/*
 * Builds the newyunshi fortune request from a RecordModel, encrypts its parameters, adds common,
 * signed and token headers, and returns the raw response string through SuperHttpExt. Nothing is
 * caught here, so outcome handling rests with httpStringExt.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import app.http2.MMCHttp
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil

/**
 * 获取当前用户运势
 */
suspend fun fetchFortuneData(recordModel: RecordModel, isTomorrow: Boolean): CoroutineResultBean<String> {

    val name = recordModel.name
    // Converts the stored birthday from yyyyMMddHHmmss to the dashed yyyy-MM-dd HH:mm:ss form.
    val birthday = DateUtil.getFormatString(
        "yyyy-MM-dd HH:mm:ss", DateUtil.getDate(
            "yyyyMMddHHmmss",
            recordModel.birthday
        )
    )
    //0是女,1是男
    val gender = if (recordModel.gender == "male") 1 else 0
    // processTime uses a pattern fixed at 23:59:59, on today's date or the next day's when
    // isTomorrow is true.
    val processTime = if (isTomorrow)
        DateUtil.getUserNextDate("yyyy-MM-dd 23:59:59") else
        DateUtil.getUserDate("yyyy-MM-dd 23:59:59")
    val param = HttpParams()
    param.put("name", name)
    param.put("birthday", birthday)
    param.put("gender", gender)
    param.put("processTime", processTime)
    param.put("homePlace", "北京市-北京市-北京市")
    param.put("optionalList", 0)
    //encryption 是否加密
    param.put("encryption", "yes")

    var params = PlusNetManager.addCommonParams()
    // The path given to the header generator matches the one passed to genUrl below, so change
    // both together.
    val defaultHeads = PayRequest.genDefaultHeads(
        PayRequest.getAppHost(),
        HttpMethod.GET.toString(),
        "/algorithm/v1/newyunshi"
    )
    params.put(defaultHeads)
    params.put(PlusNetManager.addTokenParams())
    // The whole parameter set is encrypted at once, after encryption=yes has been added.
    return SuperHttpExt.httpStringExt(
        MMCHttp.get(PayRequest.genUrl("/algorithm/v1/newyunshi")),
        EncryptionHelper.encryptionForHttpParams(param),
        params,
        1
    )
}
