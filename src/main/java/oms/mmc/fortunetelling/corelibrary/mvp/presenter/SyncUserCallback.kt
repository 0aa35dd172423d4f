/*
 * Handles the sync response for one captured user and context; both outcomes lead to the same
 * per-user preference write, with errors counted as done for only one server code.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.content.Context
import app.http.callback.StringCallback
import app.http3.ApiResponse
import com.velviria.talvavan.login.http.TalvavanUserInFo
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils
import org.json.JSONObject

/**
 * Marks the user as synced in PreferenceUtils under the key userId + "syncuser", so syncUser skips the
 * request later.
 */
internal class SyncUserCallback(
    private val userInfo: TalvavanUserInFo,
    private val context: Context
) : StringCallback() {

    override fun onError(response: ApiResponse<String>) {
        // Any failure reading or parsing the body, such as a null body or a missing code field, is
        // caught and printed, so the flag stays unset and syncUser sends the request again next
        // time.
        try {
            val body = response.rawResponse.body()
            val str = body?.string()
            // 返回码300035时同样记录为已同步
            if (JSONObject(str!!).getInt("code") == 300035) {
                PreferenceUtils.put(context, "${userInfo.userId}${"syncuser"}", "success")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSuccess(response: ApiResponse<String>) {
        PreferenceUtils.put(context, "${userInfo.userId}${"syncuser"}", "success")
    }

}
