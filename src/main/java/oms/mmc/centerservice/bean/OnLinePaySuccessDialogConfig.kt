/*
 * Carries Gson-mapped settings for an image dialog and lets them travel between Android components
 * in a Parcel. writeToParcel and CREATOR.createFromParcel must handle the five fields in the same
 * order. dimensionRatio derives a width-to-height string from the image size.
 */
package oms.mmc.centerservice.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OnLinePaySuccessDialogConfig(
    @SerializedName("isShow") val isShow: Boolean?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("image_width") val imageWidth: Int?,
    @SerializedName("image_height") val imageHeight: Int?,
    @SerializedName("action") val action: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable Boolean or Int is written as a presence flag: 0 for null, or 1 followed by
        // the value. This lets nulls survive the round trip and tells the reader whether to read a
        // second int.
        if (isShow == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (isShow) 1 else 0)
        }
        out.writeString(imageUrl)
        if (imageWidth == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(imageWidth)
        }

        if (imageHeight == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(imageHeight)
        }

        out.writeString(action)

    }

    val dimensionRatio: String?
        get() {
            // For example, width 750 and height 1000 give "750:1000", while a missing or zero side
            // gives null.
            if ((imageWidth == null || imageWidth == 0) || (imageHeight == null || imageHeight == 0)) {
                return null
            }
            return "$imageWidth:$imageHeight"
        }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnLinePaySuccessDialogConfig> {
        override fun createFromParcel(parcel: Parcel): OnLinePaySuccessDialogConfig {
            // Kotlin evaluates these arguments left to right, so each flag is read just before its
            // value, in the same order the fields were written.
            return OnLinePaySuccessDialogConfig(
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt()),
                if (parcel.readInt() == 0) null else (parcel.readInt()),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<OnLinePaySuccessDialogConfig?> {
            return arrayOfNulls(size)
        }
    }
}
