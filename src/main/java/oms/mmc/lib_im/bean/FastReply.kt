/*
 * Describes one quick-reply message. Gson maps its snake_case JSON keys, and a hand-written
 * Parcelable lets it pass through Android Intents or Bundles.
 */
package oms.mmc.lib_im.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FastReply(
    val id: String? = null,
    var content: String? = null,
    val type: String? = null,
    @SerializedName("anchor_uid")val anchorUid: String? = null,
    @SerializedName("app_id")val appId: String? = null,
    @SerializedName("a_id")val aId: String? = null,
    @SerializedName("reply_type")val replyType: String? = null,
) : Parcelable {
    /**
     * Only the exact string "default" matches; a null or any other type gives false.
     */
    fun isDefault() = type == "default"

    /**
     * Writes all seven fields in constructor order. createFromParcel reads them back by position,
     * so reordering either side puts values in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(content)
        out.writeString(type)
        out.writeString(anchorUid)
        out.writeString(appId)
        out.writeString(aId)
        out.writeString(replyType)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<FastReply> {
        override fun createFromParcel(parcel: Parcel) = FastReply(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<FastReply?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FastReply> = Creator()
    }
}
