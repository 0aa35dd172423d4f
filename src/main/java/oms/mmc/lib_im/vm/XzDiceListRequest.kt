package oms.mmc.lib_im.vm

import app.endpoints2.ApiConfig
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.liba_power.tool.bean.StarDiceBean

/**
 * The star, planet and palace faces of the astrology dice (/tarot/astr_list, as the tool's
 * ToolXzDiceVM asks them). Blocks until the answer comes, so it runs inside withIOResult; a failed
 * call comes back as a failed result with the server's (or a generic) message.
 */
internal fun requestToolXzDiceList(): CoroutineResultBean<StarDiceBean> {
    val type = object : TypeToken<StarDiceBean>() {}.type
    val request = OkGo.get<StarDiceBean>(ApiConfig.BASE_YIQIWEN_URL + "/tarot/astr_list")
        .headers(PlusNetManager.addCommonParams())
        .converter(SuperHttpExt.GsonConverter<StarDiceBean>(type))
    return try {
        val response = request.adapt().execute()
        when {
            response == null -> CoroutineResultBean(null, false, R.string.dramevex_data_error.getStringForResExt(), -1)
            response.isSuccessful && response.body() != null -> CoroutineResultBean(response.body(), true)
            else -> {
                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
            }
        }
    } catch (e: Exception) {
        CoroutineResultBean(null, false, R.string.dramevex_data_error.getStringForResExt(), -1)
    }
}
