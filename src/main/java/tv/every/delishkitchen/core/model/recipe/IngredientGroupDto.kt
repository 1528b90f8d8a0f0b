/*
 * Groups a set of ingredients under one id and an optional name, and parcels them as one unit.
 * Each IngredientDto is nested through its own CREATOR, so the whole group travels as a single
 * Parcelable.
 */
package tv.every.delishkitchen.core.model.recipe

import android.os.Parcel
import android.os.Parcelable

data class IngredientGroupDto(
    var id: Long,
    var name: String?,
    var recipeIngredients: MutableList<IngredientDto>
) : Parcelable {
    /**
     * Rebuilds the list with IngredientDto.CREATOR to match writeTypedList. The !! assertion
     * throws if the parcel carried a null list instead.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readString(),
        src.createTypedArrayList(IngredientDto.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(name)
            writeTypedList(recipeIngredients)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IngredientGroupDto> =
            object : Parcelable.Creator<IngredientGroupDto> {
                override fun createFromParcel(source: Parcel): IngredientGroupDto =
                    IngredientGroupDto(source)

                override fun newArray(size: Int): Array<IngredientGroupDto?> = arrayOfNulls(size)
            }
    }
}
