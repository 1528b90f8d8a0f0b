/*
 * Carries an offer category's id and name and lets Android pass it between components as a
 * Parcelable. The parcel constructor reads both fields back in the order writeToParcel writes
 * them.
 */
package tv.every.delishkitchen.core.model.catalina

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.Feedable

data class OfferCategoryDto(
    var id: Long,
    var name: String
) : Parcelable, Feedable {
    /**
     * Throws if the parcel holds a null string for name, since the property is non-null.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferCategoryDto> = object : Parcelable.Creator<OfferCategoryDto> {
            override fun createFromParcel(parcel: Parcel): OfferCategoryDto {
                return OfferCategoryDto(parcel)
            }

            override fun newArray(size: Int): Array<OfferCategoryDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
