/*
 * Carries a menu tag's id, name and image URL, and lets Android pass it between components by
 * writing and reading those three values through a Parcel.
 */
package tv.every.delishkitchen.core.model.menu

import android.os.Parcel
import android.os.Parcelable

data class MealMenuTagDto(
    val id: Long,
    val name: String,
    val imageUrl: String
) : Parcelable {
    /**
     * Reads the values in the order writeToParcel writes them; a null string throws on the !!
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MealMenuTagDto> {
        override fun createFromParcel(parcel: Parcel): MealMenuTagDto {
            return MealMenuTagDto(parcel)
        }

        override fun newArray(size: Int): Array<MealMenuTagDto?> {
            return arrayOfNulls(size)
        }
    }
}
