/*
 * Builds the parameters and headers for the new fortune algorithm endpoint from a RecordModel and
 * returns the raw response string through SuperHttpExt.httpStringExt. The parameters are encrypted
 * before sending. The default headers are generated for the same GET path that the URL is built
 * from.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil

/*
* 新运势算法接口
* */
suspend fun requestFortuneResult(recordModel: RecordModel): CoroutineResultBean<String> {
    val httpParams = HttpParams().apply {
        put("name", recordModel.name)
        // The birthday is reformatted from the record's compact form, e.g. 19900102030405 becomes
        // 1990-01-02 03:04:05.
        put(
            "birthday",
            DateUtil.getFormatString(
                "yyyy-MM-dd HH:mm:ss",
                DateUtil.getDate(
                    "yyyyMMddHHmmss",
                    recordModel.birthday
                )
            )
        )
        // Only the exact string "male" maps to 1; any other value, including an empty one, maps to
        // 0.
        put(
            "gender",
            if (recordModel.gender == "male") {
                1
            } else {
                0
            }
        )
        put("processTime", DateUtil.getUserDate("yyyy-MM-dd 23:59:59"))
        put("homePlace", "北京市-北京市-北京市")
        put("optionalList", 0)
        put("encryption", "yes")
    }
    val header = PlusNetManager.addCommonParams().apply {
        // This path must match the one given to genUrl below, since the default headers are
        // generated for that method and path.
        put(
            PayRequest.genDefaultHeads(
                PayRequest.getAppHost(),
                HttpMethod.GET.toString(),
                "/algorithm/v1/newyunshi"
            )
        )
        put(PlusNetManager.addTokenParams())
    }
    return SuperHttpExt.httpStringExt(
        OkGo.get<String>(PayRequest.genUrl("/algorithm/v1/newyunshi")),
        EncryptionHelper.encryptionForHttpParams(httpParams),
        header,
        1
    )
}
