/*
 * Fetches the yearly analysis list for the default user and caches it for lookups by position.
 * getData builds the request parameters and signed headers and encrypts the parameters. It sends a
 * GET request to the doushu path and decrypts and parses the reply into ZwPPALLBean. When
 * liuNianXiangPi is present, the cache is replaced and the callback gets the items. Otherwise the
 * callback gets false and the response message. getDataForPosition reads from the cache, so it
 * returns data only after a successful getData.
 */
package oms.mmc.zwplus.model

import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import app.http2.MMCHttp
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLBean
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLLiuNianXiangPi

class ZWYearAnalyseModel : BaseSuperXViewModel() {

    /**
     * The outer index is the position used by getDataForPosition. The list is replaced only on
     * success, so a failed fetch keeps the previous year's data.
     */
    val yearDataList = arrayListOf<List<ZwPPALLLiuNianXiangPi>>()

    /**
     * On success, the callback receives (true, items, null). On failure, it receives (false, null,
     * msg), where msg comes from the HTTP result.
     */
    fun getData(year: Int, result: (isSuccess: Boolean, items: List<List<ZwPPALLLiuNianXiangPi>>?, msg: String?) -> Unit) {
        doUILaunchX({

            // The default user is read once per call. All request fields come from this record.
            val record = LJUserManage.getDefaultUserRecord()

            val bean = doIOAsyncAndAwaitX {
                val name = record.name
                // Trims the stored timestamp to hour precision. For example, 19900101083000
                // becomes 1990010108.
                val birthday = DateUtil.getFormatType(
                    record.birthday,
                    "yyyyMMddHHmmss",
                    "yyyyMMddHH"
                )
                val gender = record.gender
                val params = HttpParams().apply {
                    put("birthday", birthday)
                    put("gender", gender)
                    put("name", name)
                    // The filter asks for liuNianXiangPi, the only field read from the parsed
                    // reply.
                    put("filter", "liuNianXiangPi")
                    put("year", year)
                    put("encryption", "yes")
                }
                // The signed headers are built for the same GET path that is requested below. The
                // two path strings must stay identical.
                val headers = PlusNetManager.addCommonParams().apply {
                    put(
                        PayRequest.genDefaultHeads(
                            PayRequest.getAppHost(),
                            HttpMethod.GET.toString(),
                            "/algorithm/v1/elrevan/doushu"
                        )
                    )
                    put(PlusNetManager.addTokenParams())
                }
                EncryptionHelper.getCipherText(params)
                SuperHttpExt.httpStringExt(
                    MMCHttp.get(PayRequest.genUrl("/algorithm/v1/elrevan/doushu")),
                    EncryptionHelper.encryptionForHttpParams(params),
                    headers,
                    1
                )
            }
            // The raw body is decrypted before JSON parsing. A null at any step of
            // resultMsg.data.liuNianXiangPi is treated as failure.
            val resultMsg = JsonUtils.fromJson(
                EncryptionHelper.analysisNormalData(bean.bean),
                ZwPPALLBean::class.java
            )
            val items = resultMsg?.data?.liuNianXiangPi
            if (items != null) {
                // Clearing before addAll means the cache holds only the newest year's list, never
                // a mix of years.
                yearDataList.clear()
                yearDataList.addAll(items)
            }
            if (items == null) {
                result(false, null, bean.msg)
            } else {
                result(true, items, null)
            }
        })
    }

    fun getDataForPosition(position: Int): List<ZwPPALLLiuNianXiangPi>? {

        // Returns null when position is at or past the end of the cache. For example, a cache of
        // size 3 returns null for position 3. An empty cache returns null for any such position.
        if (yearDataList.size > position) {
            return yearDataList[position]
        }
        return null
    }
}
