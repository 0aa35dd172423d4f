/*
 * Sends the chosen package to the live recommend-send endpoint for the view model's user center
 * and tab, and returns the server's boolean result wrapper.
 */
package oms.mmc.lib_im.vm

import app.endpoints2.ApiConfig
import com.lzy.okgo.model.HttpParams
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager

/**
 * @param packageId 推荐商品id
 */
suspend fun TeacherPackageRecommendListVM.sendRecommendPackage(packageId: String?): BaseDataBean<Boolean> {
    val effectUserCenterId = userCenterId
    //使用Plus 的请求头
    val basicParams = PlusNetManager.addCommonParams()
    val tokenParams = PlusNetManager.addTokenParams()
    // Token params are merged into the common params, so one header set carries both.
    basicParams.put(tokenParams)
    val materials = HttpParams()
    materials.put("anchor_user_id", PlusNetManager.getUserId())
    materials.put("user_center_id", effectUserCenterId)
    materials.put("id", packageId)
    // A null tab sends the type as null.
    materials.put("type", tab?.type)
    // The cast to String? picks a typed put overload for the explicit null.
    materials.put("extend", null as String?)

    val uxx: BaseDataBean<Boolean> = SuperHttpExt.suspendsEncryption(
        url = ApiConfig.BASE_URL_PLATFORM + "/live/advanced/recommend/send",
        params = materials,
        headers = basicParams,
    )

    return uxx
}
