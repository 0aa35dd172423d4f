/*
 * Describes one quick-reply category, with a hand-written Parcelable so it can pass through
 * Android Intents or Bundles.
 */
package oms.mmc.lib_im.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FastReplyCate(@SerializedName("cate_sign")val cateSign: String? = null, val id: String? = null, val name: String? = null): Parcelable {
    /**
     * Keep this order (cateSign, id, name), because createFromParcel passes values back by
     * constructor position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cateSign)
        out.writeString(id)
        out.writeString(name)
    }

    override fun describeContents() = 0

    /**
     * Returns the name, or an empty string when it is null, so text built from toString never
     * shows "null".
     */
    override fun toString() = name ?: ""

    class Creator : Parcelable.Creator<FastReplyCate> {
        override fun createFromParcel(parcel: Parcel) = FastReplyCate(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<FastReplyCate?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FastReplyCate> = Creator()
    }
}
