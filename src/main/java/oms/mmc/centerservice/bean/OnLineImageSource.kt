/*
 * Parcelable image entry whose Gson names map JSON keys to URL, size and action. writeToParcel and
 * the Parcel constructor must keep the same order: URL, width flag and value, height flag and
 * value, then action. isValid needs a URL and a ratio from getDimensionRatio.
 */
package oms.mmc.centerservice.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import oms.mmc.fortunetelling.baselibrary.ext.isNotNullOrEmpty

data class OnLineImageSource(
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("image_width")
    val imageWidth: Int?,
    @SerializedName("image_height")
    val imageHeight: Int?,
    @SerializedName("action")
    val action: String?
) : Parcelable {
    /**
     * Reads in writeToParcel's order; a 0 flag means null, otherwise the next int is the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()
    )

    /**
     * Example: 750 and 300 give "750:300"; a null or zero side gives null.
     */
    fun getDimensionRatio(): String? {
        if (imageWidth == null || imageWidth == 0 || imageHeight == null || imageHeight == 0) return null
        return "$imageWidth:$imageHeight"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(imageUrl)
            // The 1 marker lets the reader tell null apart from any real int, including 0.
            imageWidth.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            imageHeight.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            writeString(action)
        }

    }


    /**
     * False when either size is null or zero, even if a URL is present.
     */
    fun isValid(): Boolean {
        return imageUrl.isNotNullOrEmpty() && getDimensionRatio().isNotNullOrEmpty()
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnLineImageSource> {
            override fun createFromParcel(parcel: Parcel): OnLineImageSource {
                return OnLineImageSource(parcel)
            }

            override fun newArray(size: Int): Array<OnLineImageSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
