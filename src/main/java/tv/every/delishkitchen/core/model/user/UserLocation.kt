/*
 * Holds a user's coordinates, postal code and optional address, and writes them to an Android
 * Parcel so the value can be passed between components.
 */
package tv.every.delishkitchen.core.model.user

import android.os.Parcel
import android.os.Parcelable

data class UserLocation(
    val latitude: Double,
    val longitude: Double,
    val postalCode: String,
    val address: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order, and createFromParcel reads them back in that order,
     * so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(postalCode)
        out.writeString(address)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserLocation> {

            override fun createFromParcel(parcel: Parcel) =
                UserLocation(parcel.readDouble(), parcel.readDouble(), parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<UserLocation>(size)
        }
    }
}
