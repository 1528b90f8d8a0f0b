/*
 * Links a dish type to an optional weekly meal menu id and carries both across a Parcel, with a
 * nullable id.
 */
package tv.every.delishkitchen.core.model.menu

import android.os.Parcel
import android.os.Parcelable

data class MealMenuDto(
    var weeklyMealMenuId: Long?,
    var dishType: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores a type tag with the value, so a null id comes back as null through
        // readValue and the as? Long cast.
        parcel.writeValue(weeklyMealMenuId)
        parcel.writeString(dishType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MealMenuDto> {
        override fun createFromParcel(parcel: Parcel): MealMenuDto {
            return MealMenuDto(parcel)
        }

        override fun newArray(size: Int): Array<MealMenuDto?> {
            return arrayOfNulls(size)
        }
    }
}
