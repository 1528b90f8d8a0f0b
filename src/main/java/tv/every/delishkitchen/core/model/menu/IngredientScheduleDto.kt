/*
 * Describes one group of menu ingredients under a title, with a title type and a low-priority
 * flag. Both writeToParcel and the Parcel constructor handle the fields in the order title, title
 * type, flag, ingredient list, and CREATOR rebuilds an instance through that constructor.
 */
package tv.every.delishkitchen.core.model.menu

import android.os.Parcel
import android.os.Parcelable

data class IngredientScheduleDto(
    var title: String,
    var titleType: String,
    var isLowPriority: Boolean,
    var ingredients: List<MenuIngredientDto>
) : Parcelable {
    /**
     * Must mirror the write order in writeToParcel; a null title, title type or ingredient list
     * read back fails at the !! assertion.
     */
    constructor(src: Parcel) : this(
        title = src.readString()!!,
        titleType = src.readString()!!,
        isLowPriority = src.readByte() != 0.toByte(),
        ingredients = src.createTypedArrayList(MenuIngredientDto.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(title)
        writeString(titleType)
        writeInt(if (isLowPriority) 1 else 0)
        // The ingredient list is read back with MenuIngredientDto.CREATOR, so each element must be
        // that Parcelable type.
        writeTypedList(ingredients)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IngredientScheduleDto> =
            object : Parcelable.Creator<IngredientScheduleDto> {
                override fun createFromParcel(source: Parcel): IngredientScheduleDto =
                    IngredientScheduleDto(source)

                override fun newArray(size: Int): Array<IngredientScheduleDto?> =
                    arrayOfNulls(size)
            }
    }
}
