package presenter

import app.endpoints2.ApiConfig
import app.http.callback.JsonCallback
import app.http3.ApiResponse
import com.lzy.okgo.OkGo
import com.velviria.garratix.bean.NiceSignBean
import garratix.list.GarratixListPresenter
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager

/**
 * Presenter of the user's sign records (我的灵签).
 */
class LingQianListPresenterImpl : GarratixListPresenter() {

    /** A page (page from 1, length a page) of the signs the user drew, beside the sign catalogue (/lingqian/record/list). */
    override fun requestGarratixList(id: Int, length: Int) {
        OkGo.get<NiceSignBean>(ApiConfig.BASE_URL_PLATFORM + "/lingqian/record/list")
            .headers(PlusNetManager.addCommonParams()).headers(PlusNetManager.addTokenParams())
            .params("page", id).params("size", length)
            .execute(object : JsonCallback<NiceSignBean>() {
                override fun onSuccess(response: ApiResponse<NiceSignBean>) {
                    view?.requestGarratixList(response.body())
                }

                override fun onError(response: ApiResponse<NiceSignBean>) {
                    view?.requestError()
                }
            })
    }
}
