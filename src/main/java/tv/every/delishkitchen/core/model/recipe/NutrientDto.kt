/*
 * Bundles a recipe's nutrient entries with the recipe id in both numeric and string form. The
 * entries are parcelled as a typed list of NutrientItemDto.
 */
package tv.every.delishkitchen.core.model.recipe

import android.os.Parcel
import android.os.Parcelable

data class NutrientDto(
    var recipeId: Long,
    var recipeIdStr: String,
    var items: MutableList<NutrientItemDto>?
) : Parcelable {

    /**
     * Unlike in the ingredient group, items stays nullable, so a null list written by
     * writeTypedList reads back as null instead of throwing.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readString()!!,
        src.createTypedArrayList(NutrientItemDto.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(recipeId)
        dest.writeString(recipeIdStr)
        dest.writeTypedList(items)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NutrientDto> = object : Parcelable.Creator<NutrientDto> {
            override fun createFromParcel(source: Parcel): NutrientDto =
                NutrientDto(source)

            override fun newArray(size: Int): Array<NutrientDto?> = arrayOfNulls(size)
        }
    }
}
