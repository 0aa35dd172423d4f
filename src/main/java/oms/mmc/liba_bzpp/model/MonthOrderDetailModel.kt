/*
 * Builds the data for a monthly fortune detail screen. It checks the person's details, requests a
 * full chart from the paipan endpoint with encrypted parameters, decodes the reply, and turns the
 * requested month's entry into five titled text cards. getChartData drives the whole flow on a UI
 * coroutine and hands only the network call to doIOAsyncAndAwaitX. It then writes mTitle and
 * mCenterList, which the screen observes. getSectionText only maps a card index to one field of
 * the month's entry, and the outcome reaches the caller as a success flag plus an optional error
 * message.
 */
package oms.mmc.liba_bzpp.model

import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import app.http2.MMCHttp
import oms.mmc.centerservice.bean.BzPPALLBean
import oms.mmc.centerservice.bean.BzPPALLYunChengX
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter

class MonthOrderDetailModel : BaseSuperXViewModel() {

    /**
     * Heading for the cards; it is set before the request goes out, so it updates even when the
     * request later fails.
     */
    val mTitle: MutableLiveData<String> = MutableLiveData("")
    /**
     * Cards for BZDetailCardAdapter: five items on success, an empty list when the month is
     * missing, and left as it was when the reply cannot be parsed.
     */
    val mCenterList = MutableLiveData<MutableList<BZDetailCardAdapter.Item>>()


    /**
     * Picks one field of the month's entry by index and joins its lines with "\n". Indices 0 to 4
     * follow the card order built in getChartData, so reordering one side means reordering the
     * other. Any other type leaves text as initialised.
     */
    private fun getSectionText(
        liuyueYunCheng: BzPPALLYunChengX?,
        type: Int,
    ): String {
        var text = ""
        when (type) {
            0 -> {
                text = liuyueYunCheng?.zhong_ti_yun_cheng.listJointToStringExt("\n")
            }

            1 -> {

                text = liuyueYunCheng?.cai_yun_fen_xi.listJointToStringExt("\n")
            }

            2 -> {

                text = liuyueYunCheng?.gan_qing_hun_yin_qing_kuang.listJointToStringExt("\n")
            }

            3 -> {

                text = liuyueYunCheng?.zhang_bei_shang_si_guan_xi.listJointToStringExt("\n")
            }

            4 -> {

                text = liuyueYunCheng?.zi_nv_xia_shu_guan_xi.listJointToStringExt("\n")
            }
        }


        return text


    }


    /**
     * Every path through this method invokes callback exactly once, either with (true, null) or
     * with false and a message. For example, year 2024 with month 0 stops at the first check with
     * the data error.
     */
    fun getChartData(
        year: Int,
        month: Int,
        name: String?,
        birthday: String?,
        gender: String?,
        callback: (Boolean, String?) -> Unit
    ) {
        doUILaunchX {

            // Each check reports the same generic data error and returns before any network call
            // or title change.
            if (year <= 0 || month <= 0) {
                callback.invoke(false, R.string.dramevex_data_error.getStringForResExt())
                return@doUILaunchX
            }
            if (name.isNullOrEmpty()) {
                callback.invoke(false, R.string.dramevex_data_error.getStringForResExt())
                return@doUILaunchX
            }
            if (birthday.isNullOrEmpty()) {
                callback.invoke(false, R.string.dramevex_data_error.getStringForResExt())
                return@doUILaunchX
            }
            if (gender.isNullOrEmpty()) {
                callback.invoke(false, R.string.dramevex_data_error.getStringForResExt())
                return@doUILaunchX
            }

            // month is shown here exactly as passed, 1-based, while the lookup below subtracts
            // one.
            mTitle.value = name + R.string.lj_service_de.getStringForResExt()+ year + R.string.lj_bzpp_year.getStringForResExt()+
                    R.string.lj_bzpp_nongli.getStringForResExt()+ month + R.string.lj_bzpp_month.getStringForResExt()+R.string.lj_bzpp_liuyueyunshi.getStringForResExt()
            // Request the full chart on the IO dispatcher and wait for the result
            val request: CoroutineResultBean<String> = doIOAsyncAndAwaitX {
                // The month is not sent; type "All" asks for the whole chart, and the month is
                // picked locally from the reply.
                val params = HttpParams()
                params.put("name", name)
                params.put("birthday", birthday)
                params.put("gender", gender)
                params.put("year", year)
                params.put("type", "All")
                params.put("encryption", "yes")
                // The path given to genDefaultHeads is the same one passed to genUrl below, so
                // keep both in step when changing the endpoint.
                val headers: HttpHeaders = PlusNetManager.addCommonParams()
                headers.put(
                    PayRequest.genDefaultHeads(
                        PayRequest.getAppHost(),
                        HttpMethod.GET.toString(),
                        "/algorithm/v1/bazi/paipan"
                    )
                )
                headers.put(PlusNetManager.addTokenParams())
                EncryptionHelper.getCipherText(params)
                val getRequest = MMCHttp.get<String>(PayRequest.genUrl("/algorithm/v1/bazi/paipan"))
                // The request carries the encrypted form of params produced by
                // encryptionForHttpParams, not the raw values.
                SuperHttpExt.httpStringExt(
                    getRequest,
                    EncryptionHelper.encryptionForHttpParams(params),
                    headers,
                    1
                )
            }
            // The body is decrypted by analysisNormalData before JSON parsing. If parsing yields
            // null, the request's own message is reported instead of the data error.
            val bean: BzPPALLBean? =
                JsonUtils.fromJson(
                    EncryptionHelper.analysisNormalData(request.bean),
                    BzPPALLBean::class.java
                )
            if (bean != null) {

                val lyycList = bean.liu_yue_yun_cheng
                // Set only once all five cards are built and published; it decides which callback
                // branch runs.
                var found = false


                if (!lyycList.isNullOrEmpty()) {
                    // The first entry of the monthly list holds all months; month is 1-based, so
                    // month 3 reads index 2. A missing index clears mCenterList below.
                    lyycList[0]?.yun_cheng.getListItemExt(month-1)?.let {
                        val centerList = mutableListOf<BZDetailCardAdapter.Item>()



                        // Each title string is paired with the getSectionText index of the same
                        // position: overall, wealth, relationships, elders and superiors, children
                        // and subordinates.
                        centerList.add(
                            BZDetailCardAdapter.Item(
                                R.string.lj_bzpp_zongtiyuncheng.getStringForResExt(),
                                getSectionText(it, 0)
                            )
                        )
                        centerList.add(
                            BZDetailCardAdapter.Item(
                                R.string.lj_bzpp_caiyunfenxi.getStringForResExt(),
                                getSectionText(it, 1)
                            )
                        )
                        centerList.add(
                            BZDetailCardAdapter.Item(
                                R.string.lj_bzpp_ganqinghunyinqingkuang.getStringForResExt(),
                                getSectionText(it, 2)
                            )
                        )
                        centerList.add(
                            BZDetailCardAdapter.Item(
                                R.string.lj_bzpp_zhangbeishangsiguanxi.getStringForResExt(),
                                getSectionText(it, 3)
                            )
                        )
                        centerList.add(
                            BZDetailCardAdapter.Item(
                                R.string.lj_bzpp_zinvxiashuguanxi.getStringForResExt(),
                                getSectionText(it, 4)
                            )
                        )
                        // setValue is used, which LiveData allows only on the main thread, so this
                        // has to stay in the UI launch rather than move into the IO block.
                        mCenterList.value = centerList
                        found = true

                    }


                }


                // Success is reported only when this month's entry was found; otherwise the cards
                // are cleared and the generic data error is reported.
                if (found) {
                    callback.invoke(true, null)
                } else {
                    // Clearing drops cards left from an earlier month, so the screen never shows
                    // stale text next to an error.
                    mCenterList.value = mutableListOf()
                    callback.invoke(false, R.string.dramevex_data_error.getStringForResExt())
                }
            } else
                callback.invoke(false, request.msg)


        }
    }






}
