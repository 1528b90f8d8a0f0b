/*
 * Carries an optional list of recipes across a Parcel. The list is written as a typed list and
 * read back the same way, and the companion object serves as the creator Android uses to rebuild
 * it.
 */
package tv.every.delishkitchen.core.model.menu

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class HomeMealMenusDto(
    var recipes: ArrayList<RecipeDto>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(RecipeDto.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(recipes)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<HomeMealMenusDto> {
        override fun createFromParcel(parcel: Parcel): HomeMealMenusDto {
            return HomeMealMenusDto(parcel)
        }

        override fun newArray(size: Int): Array<HomeMealMenusDto?> {
            return arrayOfNulls(size)
        }
    }
}
