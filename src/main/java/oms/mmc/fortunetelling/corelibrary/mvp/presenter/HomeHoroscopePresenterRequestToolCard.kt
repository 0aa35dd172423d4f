/*
 * Fetches tool-card data for one birth record and feeds it into three of the presenter's card
 * models, then refreshes the adapter row for each card. Invoking this suspend function object
 * builds and runs the request in the block passed to presenter.doIOAsyncAndAwait, which yields a
 * CoroutineResultBean rather than throwing. Only a result with a non-null bean and non-null data
 * changes presenter state. The code reads and writes the presenter's bzIntroduceModel,
 * zwMineModel, zwIntroduceModel, itemList and mView, so the models must exist before invoke. A
 * failed request leaves every model unchanged.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import app.base.lib.common.config.ApiUrls
import app.http.convert.ResponseConverter
import app.base.lib.common.manager.CalraVioAdManager
import app.base.lib.common.util.DateUtils
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.model.HttpParams
import i.l.c.u.a
import com.velviria.base.http.HttpClient
import net.http.client.util.ErrorInfoUtils
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeBZIntroduceBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeZWIntroduceBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeZWMineBinder
import oms.mmc.fortunetelling.corelibrary.bean.HomeToolCardBean

/**
 * HomeHoroscopePresenterRequestToolCard 工具卡片
 */
class HomeHoroscopePresenterRequestToolCard(private val presenter: HomeHoroscopePresenter, private val recordModel: RecordModel): suspend () -> Unit {

    override suspend fun invoke() {
        val coroutineResultBean: CoroutineResultBean<HomeToolCardBean> = presenter.doIOAsyncAndAwait {
            val name = recordModel.name
            // Reformats the stored birthday from the first pattern to the second, dropping the
            // seconds: "20000101083015" becomes "200001010830".
            val birthday = DateUtils.getSuperFormatDateString(recordModel.birthday, "yyyyMMddHHmmss", "yyyyMMddHHmm")
            val gender = recordModel.gender

            val httpParams = HttpParams()
            httpParams.put("name", name)
            httpParams.put("birthday", birthday)
            httpParams.put("gender", gender)
            // Both module names go as one JSON array literal in a single parameter, not as
            // repeated parameters.
            httpParams.put("module", "[\"fenxi_card\",\"ziwei_card\"]")

            val headers = CalraVioAdManager.addCommonParams()

            val OkGoRequest = HttpClient.get<HomeToolCardBean>(ApiUrls.BASE_URL_CHAT + "/v3/tool/card")
            OkGoRequest.params(httpParams)
            // Common headers are attached only when addCommonParams returns a value; otherwise the
            // request goes without them.
            if (headers != null) OkGoRequest.headers(headers)
            OkGoRequest.converter(ResponseConverter(object : a<HomeToolCardBean>() {}.type))
            try {
                // execute runs the call directly and returns its response. It sits inside try so
                // that any exception from the network or the converter becomes a failure bean and
                // never escapes.
                val response = OkGoRequest.adapt().execute()
                if (response != null) {
                    // Success needs both a successful status and a non-null body. Otherwise
                    // ErrorInfoUtils supplies the message and code.
                    if (response.isSuccessful && response.body() != null) {
                        CoroutineResultBean(response!!.body()!!, true)
                    } else {
                        val errorInfo = ErrorInfoUtils.getErrorInfo(response)
                        CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
                    }
                } else {
                    // A null response gets the same generic data-error string and code -1 as the
                    // exception path below.
                    CoroutineResultBean(null, false, oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error.getStringForResExt(), -1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CoroutineResultBean(null, false, oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error.getStringForResExt(), -1)
            }

        }
        // Only the bean is checked here. The message and code of a failed result are ignored, so a
        // failure skips all updates.
        val bean = coroutineResultBean.bean
        if (bean != null) {
            bean.data?.apply {
                presenter.bzIntroduceModel.setList(fenxiCard)
                presenter.bzIntroduceModel.setName(recordModel.name)
                // indexOfFirst gives -1 when no row of that type exists, and takeIf turns that
                // into null. A null itemList also gives null, so updateAdapterItem gets null
                // instead of an invalid index.
                presenter.mView?.updateAdapterItem(this@HomeHoroscopePresenterRequestToolCard.presenter.itemList?.indexOfFirst {
                    it is HomeHoroscopeBZIntroduceBinder.Item
                }?.takeIf { it >= 0 })
                // When elrevanCard is null, both Ziwei models receive a null list but still get
                // the record's name.
                presenter.zwMineModel.setList(elrevanCard?.minGong)
                presenter.zwMineModel.setName(recordModel.name)
                presenter.zwMineModel.setTitle(R.string.dramevex_elrevan_title.getStringForResExt())
                presenter.mView?.updateAdapterItem(this@HomeHoroscopePresenterRequestToolCard.presenter.itemList?.indexOfFirst {
                    it is HomeHoroscopeZWMineBinder.MineItem
                }?.takeIf { it >= 0 })
                presenter.zwIntroduceModel.setList(elrevanCard?.list)
                presenter.zwIntroduceModel.setName(recordModel.name)
                presenter.mView?.updateAdapterItem(this@HomeHoroscopePresenterRequestToolCard.presenter.itemList?.indexOfFirst {
                    it is HomeHoroscopeZWIntroduceBinder.IntroduceItem
                }?.takeIf { it >= 0 })
            }

        }

    }


}
