/*
 * Pairs an update-time string with a list of keyword-recipe groups and makes both parcelable. Each
 * KeywordsRecipesDto in the list is written, and later rebuilt, through its own CREATOR, so the
 * nested recipe lists travel with it.
 */
package tv.every.delishkitchen.core.model.keyword

import android.os.Parcel
import android.os.Parcelable

data class TrendKeywordsRecipesDto(
    var updatedAt: String,
    var keywordsRecipes: List<KeywordsRecipesDto>
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order, update time first, or the fields come back
     * misaligned.
     */
    constructor(src: Parcel) : this(
        src.readString()!!,
        src.createTypedArrayList(KeywordsRecipesDto.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(updatedAt)
            writeTypedList(keywordsRecipes)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrendKeywordsRecipesDto> {
            override fun createFromParcel(source: Parcel): TrendKeywordsRecipesDto {
                return TrendKeywordsRecipesDto(source)
            }

            override fun newArray(size: Int): Array<TrendKeywordsRecipesDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
