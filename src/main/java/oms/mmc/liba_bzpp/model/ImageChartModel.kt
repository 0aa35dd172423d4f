/*
 * Loads a BaZi chart for one birth record and exposes it to the UI as LiveData, with helpers that
 * read single chart cells. getChartData builds the birth parameters and sends them encrypted on an
 * IO coroutine. It decrypts the reply into mBzPPBean, then selects the first major-cycle entry and
 * its first month list. The refresh methods read each other's LiveData, so the year list must be
 * set before the month refresh runs. The cell helpers split "#"-joined strings from the chart's
 * baZiPan.
 */
package oms.mmc.liba_bzpp.model

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.bazi.BaZiChartBinder
import app.http2.MMCHttp
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import oms.mmc.centerservice.bean.BzPPBean
import oms.mmc.centerservice.bean.BzPPLiuNian
import oms.mmc.centerservice.bean.BzPPLiuYue
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.stringToListExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.activity.InnateChartActivity

class ImageChartModel : BaseSuperXViewModel() {
    /**
     * Set after the first successful load, so later loads on this ViewModel do not upload the
     * history record again.
     */
    private var uploadedHistory = false
    val mBzPPBean = MutableLiveData<BzPPBean>()
    val mLiuYearBean = MutableLiveData<List<BzPPLiuNian?>?>()
    val mLiuYearPosition = MutableLiveData(0)
    val mLiuMonthBean = MutableLiveData<List<BzPPLiuYue?>?>()
    val mLiuMonthPosition = MutableLiveData(0)
    val liveImChatReportBean: MutableLiveData<IMChatReportBean> = MutableLiveData<IMChatReportBean>()
    /**
     * True when getChartData received a record, and false when it was called without one.
     */
    var mIsOnlyShowDetail = MutableLiveData(false)
    fun getChartData(
        recordDetailBean: RecordDetailBean? = null, callback: (Boolean, String?) -> Unit,
    ) {
        doUILaunchX({
            // Set before the request starts, so observers know the mode even when the load fails.
            mIsOnlyShowDetail.value = recordDetailBean != null
            val recordModel = LJUserManage.recordDetailBeanToRecordModel(recordDetailBean)
            val result = doIOAsyncAndAwaitX {
                //传参
                val name: String = recordModel.name
                // Reformats the stored timestamp for the request; for example "19900101083000"
                // becomes "1990-01-01 08", which drops minutes and seconds.
                val birthday: String =
                    DateUtil.getFormatType(recordModel.birthday, "yyyyMMddHHmmss", "yyyy-MM-dd HH")
                val gender: String = recordModel.gender
                val params: HttpParams = HttpParams()
                params.put("name", name)
                params.put("birthday", birthday)
                params.put("gender", gender)
                params.put("encryption", "yes")
                val heads = PlusNetManager.addCommonParams()
                // The default heads are built from the app host, GET and the same path as the
                // request URL; if the path or method changes, both places must match.
                heads.put(
                    PayRequest.genDefaultHeads(
                        PayRequest.getAppHost(),
                        HttpMethod.GET.toString(),
                        "/algorithm/v2/bazi/base/all"
                    )
                )
                heads.put(PlusNetManager.addTokenParams())

                // The cipher text comes from the plain params before they are encrypted for the
                // request.
                val cipherText = EncryptionHelper.getCipherText(params)
                // postValue is used because this block runs on the IO coroutine, where setting
                // value directly would not be allowed.
                liveImChatReportBean.postValue(IMChatReportBean("tuwenmingpan", cipherText))
                SuperHttpExt.httpStringExt(
                    MMCHttp.get(
                        PayRequest.genUrl("/algorithm/v2/bazi/base/all")
                    ),
                    params = EncryptionHelper.encryptionForHttpParams(params),
                    headers = heads,
                    cacheMode = 1
                )
            }
            // Parsing runs back in the UI launch; a null bean, from a failed request or an
            // unparseable body, takes the failure branch below.
            val bazi = JsonUtils.fromJson(
                EncryptionHelper.analysisNormalData(result.bean),
                BzPPBean::class.java
            )
            bazi?.let {
                // The upload passes record type 1, tag "5", the chart title and a summary of
                // riZhuWangRuo plus the xiYongShenText line.
                if (!uploadedHistory) {
                    VipManage.upLoadHistoryRecord(
                        getActivity(), recordModel, 1, "5",
                        getStringForResExt(R.string.lj_bzpp_innate_chart),
                        "${it!!.riZhuWangRuo}\n${getStringForResExt(R.string.lj_bzpp_xiyong_shen)}:${it!!.xiYongShenText}"
                    )
                    uploadedHistory = true
                }
                mBzPPBean.value = bazi
                // This selects major-cycle entry 0, and the call itself also resets the month list
                // to index 0.
                refreshLiuYearData(0)
                refreshLiuMonthData(0)
                callback.invoke(true, null)
            } ?: run {
                // On failure mBzPPBean keeps its previous value, and the callback receives the
                // request's message.
                callback.invoke(false, result.msg)
            }
        })
    }

    /**
     * item picks the pillar and half: 0–1 year, 2–3 month, 4–5 day, 6–7 hour. An even item takes
     * the part before "#" and an odd one takes the part after. For example, item 3 returns the
     * second part of the month string. The binder looks up the baZiPan child at position. Any
     * other item, or a missing value, gives "".
     */
    fun getFormatData(data: BzPPBean?, position: Int, item: Int): String {
        when (item) {
            0 -> {
                return getListItemExt(
                    BaZiChartBinder.bindCheckBzPPBaZiPanChildBean(
                        data?.baZiPan,
                        position
                    )?.year.stringToListExt("#"), 0
                ) ?: ""
            }

            1 -> {
                return getListItemExt(
                    BaZiChartBinder.bindCheckBzPPBaZiPanChildBean(
                        data?.baZiPan,
                        position
                    )?.year.stringToListExt("#"), 1
                ) ?: ""
            }

            2 -> {
                return getListItemExt(
                    BaZiChartBinder.bindCheckBzPPBaZiPanChildBean(
                        data?.baZiPan,
                        position
                    )?.month.stringToListExt("#"), 0
                ) ?: ""

            }

            3 -> {
                return getListItemExt(
                    BaZiChartBinder.bindCheckBzPPBaZiPanChildBean(
                        data?.baZiPan,
                        position
                    )?.month.stringToListExt("#"), 1
                ) ?: ""
            }

            4 -> {
                return getListItemExt(
                    BaZiChartBinder.bindCheckBzPPBaZiPanChildBean(
                        data?.baZiPan,
                        position
                    )?.day.stringToListExt("#"), 0
                ) ?: ""
            }

            5 -> {
                return getListItemExt(
                    BaZiChartBinder.bindCheckBzPPBaZiPanChildBean(
                        data?.baZiPan,
                        position
                    )?.day.stringToListExt("#"), 1
                ) ?: ""
            }

            6 -> {
                return getListItemExt(
                    BaZiChartBinder.bindCheckBzPPBaZiPanChildBean(
                        data?.baZiPan,
                        position
                    )?.hour.stringToListExt("#"), 0
                ) ?: ""
            }

            7 -> {
                return getListItemExt(
                    BaZiChartBinder.bindCheckBzPPBaZiPanChildBean(
                        data?.baZiPan,
                        position
                    )?.hour.stringToListExt("#"), 1
                ) ?: ""
            }
        }
        return ""
    }

    /**
     * The fixed 7 goes into getFormatData's position slot, and the caller's position becomes the
     * item. So position 0–7 picks the pillar and half from baZiPan child 7, which is then mapped
     * to a five-element image.
     */
    fun getZhuImgForPosition(data: BzPPBean?, position: Int): Drawable {
        return getDrawableForResExt(
            BaZiChartBinder.getImgForWuXing(
                getFormatData(
                    data,
                    7,
                    position
                )
            )
        )
    }

    /**
     * Same swap as above: the caller's position selects the pillar and half, read from baZiPan
     * child 1.
     */
    fun getZhuForPosition(data: BzPPBean?, position: Int): String {
        return getFormatData(data, 1, position)

    }

    /**
     * Reads the same cell as getZhuImgForPosition, but maps it to a color resource.
     */
    fun getZhuColorForPosition(data: BzPPBean?, position: Int): Int {
        return getColorForResExt(
            BaZiChartBinder.getColorForWuXing(
                getFormatData(
                    data,
                    7,
                    position
                )
            )
        )
    }

    /**
     * Does nothing when the host activity is not an InnateChartActivity.
     */
    fun goToShiShen() {
        (getActivity() as? InnateChartActivity)?.checkPosition(2)
    }

    /**
     * Uses position as an index into daYun. The selected entry's liuNian list becomes the year
     * list, and the month selection returns to 0. When no entry is found, all three LiveData keep
     * their values.
     */
    fun refreshLiuYearData(position: Int) {
        val liuNian = getListItemExt(mBzPPBean.value?.daYun, position)
        liuNian?.let {
            mLiuYearBean.value = liuNian!!.liuNian
            mLiuYearPosition.value = position
            // This call must come after mLiuYearBean is set, because refreshLiuMonthData reads
            // that list.
            refreshLiuMonthData(0)
        }
    }

    /**
     * Indexes the current year list; when no entry is found, the month list and position are left
     * unchanged.
     */
    fun refreshLiuMonthData(position: Int) {
        val data = getListItemExt(mLiuYearBean.value, position)
        data?.let {
            mLiuMonthBean.value = data!!.liuYue
            mLiuMonthPosition.value = position
        }
    }
}
