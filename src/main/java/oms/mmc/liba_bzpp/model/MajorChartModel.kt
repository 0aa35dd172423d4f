/*
 * Loads a BaZi chart for a birth record from an encrypted HTTP endpoint and exposes it to the
 * chart screen as LiveData. It also exposes the chart's nested year and month lists for the
 * current selection. getChartData fills mBzPPBean, then selection cascades: the chosen daYun entry
 * supplies mLiuYearBean, and the chosen entry of that list supplies mLiuMonthBean. The selected
 * indexes are kept beside each list. The getFormatData helpers read "#"-joined cells from the
 * chart's baZiPan grid and map them to text, colors and images.
 */
package oms.mmc.liba_bzpp.model

import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData

import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams

import app.bazi.BaZiChartBinder
import app.http2.MMCHttp

import oms.mmc.centerservice.bean.BzPPBaZiPanChildBean
import oms.mmc.centerservice.bean.BzPPBean
import oms.mmc.centerservice.bean.BzPPLiuNian
import oms.mmc.centerservice.bean.BzPPLiuYue
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.stringToListExt
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_bzpp.activity.InnateChartActivity

class MajorChartModel : BaseSuperXViewModel() {
    val mBzPPBean = MutableLiveData<BzPPBean>()

    val mName = MutableLiveData<String>()

    val mLiuYearBean = MutableLiveData<List<BzPPLiuNian>>()
    /**
     * Index into daYun of the entry whose liuNian list is in mLiuYearBean; it is only updated by
     * refreshLiuYearData.
     */
    val mLiuYearPosition = MutableLiveData(0)

    val mLiuMonthBean = MutableLiveData<List<BzPPLiuYue>>()
    /**
     * Index into mLiuYearBean of the entry whose liuYue list is in mLiuMonthBean.
     */
    val mLiuMonthPosition = MutableLiveData(0)

    var mIsOnlyShowDetail = MutableLiveData(false)

    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()

    /**
     * 获取八字排盘数据
     */
    fun getChartData(recordDetailBean: RecordDetailBean? = null, callback: (Boolean, String?) -> Unit) {
        doUILaunchX({
            // True only when a record was passed in; with null the user manager supplies the
            // input.
            mIsOnlyShowDetail.value = recordDetailBean != null
            val inputBean = LJUserManage.recordDetailBeanToRecordModel(recordDetailBean)
            mName.value = inputBean.name

            val bean = doIOAsyncAndAwaitX {
                val name = inputBean.name
                // Reformats the stored birthday, e.g. "20000101083000" becomes "2000-01-01 08".
                val birthday = DateUtil.getFormatType(inputBean.birthday, "yyyyMMddHHmmss", "yyyy-MM-dd HH")
                val gender = inputBean.gender

                val params = HttpParams()
                params.put("name", name)
                params.put("birthday", birthday)
                params.put("gender", gender)
                params.put("encryption", "yes")
                val heads = PlusNetManager.addCommonParams()
                // The header is built for the GET method and the same path that the request below
                // uses, so keep the two in step.
                heads.put(PayRequest.genDefaultHeads(PayRequest.getAppHost(), HttpMethod.GET.toString(), "/algorithm/v2/bazi/base/all"))
                heads.put(PlusNetManager.addTokenParams())

                // 聊天上报
                liveImChatReportBean.postValue(IMChatReportBean("zhuanyepaipan", EncryptionHelper.getCipherText(params)))

                val request = MMCHttp.get<String>(PayRequest.genUrl("/algorithm/v2/bazi/base/all"))
                SuperHttpExt.httpStringExt(request, EncryptionHelper.encryptionForHttpParams(params), heads, 1)
            }

            // The response body is decrypted first; only then can it be parsed as a BzPPBean.
            val json = EncryptionHelper.analysisNormalData(bean.bean)
            val chartBean = JsonUtils.fromJson(json, BzPPBean::class.java)

            if (chartBean != null) {
                mBzPPBean.value = chartBean

                // This resets the selection to the first daYun entry and its first liuNian. It
                // must run after mBzPPBean is set, because it reads that value.
                refreshLiuYearData(0)
                refreshLiuMonthData(0)

                callback(true, null)
            } else {
                // On a parse failure the listeners keep their old values and the caller gets the
                // server message.
                callback(false, bean.msg)
            }
        })
    }

    /**
     * 获取排盘数据 type:0、1 年柱，2、3 月柱，4、5 日柱，6、7 时柱；偶数取"#"分隔后的第一项，奇数取第二项
     */
    fun getFormatData(bean: BzPPBean?, position: Int, type: Int): String {
        // Returns the baZiPan row at the given index, as resolved by the chart binder.
        fun getChildBean(bean: BzPPBean?, position: Int): BzPPBaZiPanChildBean? {
            return BaZiChartBinder.bindCheckBzPPBaZiPanChildBean(bean?.baZiPan, position)
        }

        // Each pair of types picks one pillar: even takes the part before "#", odd the part after.
        // For example, type 3 with month "a#b" gives "b". A null row, field or missing part gives
        // "".
        return when (type) {
            0 -> getChildBean(bean, position)?.year.stringToListExt("#").getListItemExt(0).orEmpty()
            1 -> getChildBean(bean, position)?.year.stringToListExt("#").getListItemExt(1).orEmpty()
            2 -> getChildBean(bean, position)?.month.stringToListExt("#").getListItemExt(0).orEmpty()
            3 -> getChildBean(bean, position)?.month.stringToListExt("#").getListItemExt(1).orEmpty()
            4 -> getChildBean(bean, position)?.day.stringToListExt("#").getListItemExt(0).orEmpty()
            5 -> getChildBean(bean, position)?.day.stringToListExt("#").getListItemExt(1).orEmpty()
            6 -> getChildBean(bean, position)?.hour.stringToListExt("#").getListItemExt(0).orEmpty()
            7 -> getChildBean(bean, position)?.hour.stringToListExt("#").getListItemExt(1).orEmpty()
            else -> ""
        }
    }

    /**
     * 获取主字的颜色
     */
    fun getZhuColorForPosition(bean: BzPPBean?, position: Int): Int {
        // Reads row 7 and passes the caller's position as the type. Positions 0–7 therefore select
        // the pillar and half whose five-element value picks the color.
        return BaZiChartBinder.getColorForWuXing(getFormatData(bean, 7, position)).getColorForResExt()
    }

    /**
     * 获取主字
     */
    fun getZhuForPosition(bean: BzPPBean?, position: Int): String {
        // Reads row 1, with position used as the type selector.
        return getFormatData(bean, 1, position)
    }

    /**
     * 获取主字图片
     */
    fun getZhuImgForPosition(bean: BzPPBean?, position: Int): Drawable? {
        return BaZiChartBinder.getImgForWuXing(getFormatData(bean, 7, position)).getDrawableForResExt()
    }

    /**
     * 更新流年流月的数据
     */
    fun refreshLiuYearData(position: Int) {
        // An out-of-range position or a missing chart leaves all selection state unchanged.
        val bean = mBzPPBean.value?.daYun.getListItemExt(position) ?: return
        mLiuYearBean.value = bean.liuNian
        mLiuYearPosition.value = position
        // The month list is rebuilt after mLiuYearBean changes, because refreshLiuMonthData reads
        // the new year list.
        refreshLiuMonthData(0)
    }

    /**
     * 更新流月数据
     */
    fun refreshLiuMonthData(position: Int) {
        // Does nothing if no year list is loaded or the position has no entry.
        val bean = mLiuYearBean.value.getListItemExt(position) ?: return
        mLiuMonthBean.value = bean.liuYue
        mLiuMonthPosition.value = position
    }

    /**
     * 切换到十神页
     */
    fun goToShiShen() {
        (getActivity() as? InnateChartActivity)?.checkPosition(2)
    }
}
