/*
 * Links a recipe id to a tag id and a tag name, and round-trips the three values through a Parcel
 * in a fixed order.
 */
package tv.every.delishkitchen.core.model.recipe

import android.os.Parcel
import android.os.Parcelable

data class RecipeTagDto(
    var recipeId: Long,
    var tagId: Long,
    var tagName: String
) : Parcelable {
    /**
     * Reads recipeId before tagId because writeToParcel writes them in that order; both are longs,
     * so swapping them would go unnoticed.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readLong(),
        src.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(recipeId)
        dest.writeLong(tagId)
        dest.writeString(tagName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeTagDto> =
            object : Parcelable.Creator<RecipeTagDto> {
                override fun createFromParcel(source: Parcel): RecipeTagDto = RecipeTagDto(source)
                override fun newArray(size: Int): Array<RecipeTagDto?> = arrayOfNulls(size)
            }
    }
}
