package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.content.Context
import app.module.base.core.util.SpUtils
import com.velviria.talvavan.login.http.TalvavanUserInFo
import oms.mmc.app.chat_room.fragment.f
import i.q.a.i.a
import org.json.JSONObject

/**
 * Marks the user as synced in SpUtils under the key userId + "syncuser", so syncUser skips the
 * request later.
 */
internal class SyncUserCallback(
    private val userInfo: TalvavanUserInFo,
    private val context: Context
) : f() {

    override fun onError(response: a<String>) {
        try {
            val body = response.rawResponse.body()
            val str = body?.string()
            // 返回码300035时同样记录为已同步
            if (JSONObject(str!!).getInt("code") == 300035) {
                SpUtils.put(context, "${userInfo.userId}${"syncuser"}", "success")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSuccess(response: a<String>) {
        SpUtils.put(context, "${userInfo.userId}${"syncuser"}", "success")
    }

}
