/*
 * Describes one nutrient row as three strings: a display name, an icon type and an amount,
 * parcelled in a fixed order.
 */
package tv.every.delishkitchen.core.model.recipe

import android.os.Parcel
import android.os.Parcelable

data class NutrientItemDto(
    var displayName: String,
    var iconType: String,
    var amount: String
) : Parcelable {

    /**
     * All three strings are asserted non-null and read in the order writeToParcel writes them, so
     * reordering either side scrambles the fields.
     */
    constructor(src: Parcel) : this(
        src.readString()!!,
        src.readString()!!,
        src.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayName)
        dest.writeString(iconType)
        dest.writeString(amount)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NutrientItemDto> =
            object : Parcelable.Creator<NutrientItemDto> {
                override fun createFromParcel(source: Parcel): NutrientItemDto =
                    NutrientItemDto(source)

                override fun newArray(size: Int): Array<NutrientItemDto?> = arrayOfNulls(size)
            }
    }
}
