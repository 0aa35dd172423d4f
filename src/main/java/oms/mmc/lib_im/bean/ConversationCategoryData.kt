/*
 * Parcelable category record that Gson fills from snake_case JSON keys, with getters that work out
 * a display name and type flags again on every read.
 */
package oms.mmc.lib_im.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ConversationCategoryData(
    val id: String? = null,
    var name: String? = null,
    val type: String? = null,
    @SerializedName(value = "anchor_user_id")
    val anchorUserId: String? = null,
    @SerializedName(value = "live_app_id")
    val liveAppId: String? = null,
    @SerializedName(value = "sub_type")
    val subType: String? = null,
    @SerializedName(value = "user_list")
    var userList: List<String>? = null,
) : Parcelable {
    val shortName: String
        get() {
            // A name longer than five characters is cut to five and given an ellipsis, so
            // "abcdefg" becomes "abcde..."; a null name gives "".
            return if (name?.length ?: 0 > 5) {
                name?.substring(0, 5) + "..."
            } else {
                name
            } ?: ""
        }

    val isSystemType: Boolean
        get() {
            return "system" == type
        }

    val isAllType: Boolean
        get() {
            // True only when type is "system" and subType is exactly "0".
            return isSystemType && subType == "0"
        }

}
