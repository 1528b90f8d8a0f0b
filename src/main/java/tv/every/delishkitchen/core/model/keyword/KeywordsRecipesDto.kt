/*
 * Carries a keyword with its recipes through an Android Parcel. writeToParcel writes the keyword
 * first and then the recipe list, and the Parcel constructor reads them back in that same order,
 * so the two must change together.
 */
package tv.every.delishkitchen.core.model.keyword

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class KeywordsRecipesDto(
    var keyword: String,
    var recipes: List<RecipeDto>
) : Parcelable {

    /**
     * Throws if the parcel yields a null string or a null list, since both reads are asserted
     * non-null.
     */
    constructor(src: Parcel) : this(
        src.readString()!!,
        src.createTypedArrayList(RecipeDto.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(keyword)
            writeTypedList(recipes)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KeywordsRecipesDto> {
            override fun createFromParcel(source: Parcel): KeywordsRecipesDto {
                return KeywordsRecipesDto(source)
            }

            override fun newArray(size: Int): Array<KeywordsRecipesDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
