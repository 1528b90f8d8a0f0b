/*
 * Holds one ingredient line of a recipe, with five serving strings of which only the first is
 * required, and lets it cross Android component boundaries as a Parcelable. The Parcel constructor
 * and writeToParcel must handle the fields in the same order. CREATOR, exposed through JvmField,
 * rebuilds instances from a parcel.
 */
package tv.every.delishkitchen.core.model.recipe

import android.os.Parcel
import android.os.Parcelable

data class IngredientDto(
    var recipeId: Long,
    var ingredientId: Long,
    var name: String,
    var ingredientGroupId: Long,
    var servings1: String,
    var servings2: String?,
    var servings3: String?,
    var servings4: String?,
    var servings5: String?,
    var isZenvera: Boolean
) : Parcelable {
    /**
     * Reads fields strictly in the order writeToParcel writes them. The !! on name and servings1
     * means a parcel holding null in either slot throws here.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readLong(),
        src.readString()!!,
        src.readLong(),
        src.readString()!!,
        src.readString(),
        src.readString(),
        src.readString(),
        src.readString(),
        src.readByte() != 0.toByte()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(recipeId)
            writeLong(ingredientId)
            writeString(name)
            writeLong(ingredientGroupId)
            writeString(servings1)
            writeString(servings2)
            writeString(servings3)
            writeString(servings4)
            writeString(servings5)
            writeInt(if (isZenvera) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IngredientDto> = object : Parcelable.Creator<IngredientDto> {
            override fun createFromParcel(source: Parcel): IngredientDto =
                IngredientDto(source)

            override fun newArray(size: Int): Array<IngredientDto?> = arrayOfNulls(size)
        }
    }
}
