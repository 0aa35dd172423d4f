/*
 * Holds three nullable strings and is both Serializable and Parcelable, with the Parcelable side
 * written by hand: writeToParcel writes the fields in declaration order and Creator reads them
 * back in that same order.
 */
package oms.mmc.lib_im.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class UserSign(
    val im_usersig: String?=null,
    val cloud_username: String?=null,
    val im_usersig_expire: String?=null
) : Parcelable, Serializable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSign> = Creator()
    }

    class Creator : Parcelable.Creator<UserSign>{
        override fun createFromParcel(parcel: Parcel): UserSign {
            // Reads in the order writeToParcel wrote, so reordering either side swaps values.
            return UserSign(parcel.readString(),parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<UserSign?> {
            return arrayOfNulls(size)
        }

    }




    override fun describeContents(): Int {
       return 0
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(im_usersig)
        out.writeString(cloud_username)
        out.writeString(im_usersig_expire)
    }
}
