/*
 * Fetches the wish cards for a category from the v4 wish default endpoint and pads the list so it
 * fills complete rows of three. requestWishCardData runs the HTTP call inside doIOAsyncAndAwaitX
 * within doUILaunchX, then stores the padded list in mCardList before passing it to the callback.
 */
package oms.mmc.aldalor.power.shop

import androidx.lifecycle.MutableLiveData
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.aldalor.bean.AldaLorBean
import oms.mmc.aldalor.bean.AldaLorData

class WishShopModel : BaseSuperXViewModel() {
    // 心愿数据
    val mCardList = MutableLiveData<MutableList<AldaLorData>>()

    fun requestWishCardData(type: String?, callback: (Boolean, MutableList<AldaLorData>?, String?) -> Unit) {
        doUILaunchX({
            var newType: String? = type

            // The category "0" is treated as no category, so the request then goes out without a
            // wish_category parameter.
            if (newType == "0") {
                newType = null
            }

            val aldaLorRes =
                doIOAsyncAndAwaitX {
                    val params = HttpParams()
                    params.put("version", "v4")
                    if (!newType.isNullOrEmpty()) {
                        params.put("wish_category", newType)
                    }
                    val requestHead = PlusNetManager.addCommonParams()

                    SuperHttpExt.getResult<AldaLorBean>(
                        url = "${ApiConfig.ALDALOR_BASE_URL}/api/v4/wish/default",
                        headers = requestHead,
                        params = params
                    )
                }
            val aldaLorBean = aldaLorRes.bean
            val datas = aldaLorBean?.list

            // A missing bean or list is reported as a failure with the response message. An empty
            // list still counts as success and is published unpadded.
            if (datas != null) {
                val newData: MutableList<AldaLorData> = mutableListOf()
                if (datas.isNotEmpty()) {
                    // Pad the list with empty cards so it fills complete rows of three
                    val mod = datas.size % 3
                    newData.addAll(datas)
                    when {
                        // Example: 7 cards give mod 1, so two blank AldaLorData are added (9
                        // total). 8 cards get one blank, and a multiple of three gets none.
                        mod in 1..2 -> {
                            for (i in 0 until 3 - mod) {
                                newData.add(AldaLorData())
                            }

                        }

                    }
                }

                // mCardList is set before the callback, so observers and the caller receive the
                // same list instance.
                mCardList.value = newData
                callback.invoke(true, newData, null)
            } else {
                callback.invoke(false, null, aldaLorRes.msg)
            }
        })
    }
}
