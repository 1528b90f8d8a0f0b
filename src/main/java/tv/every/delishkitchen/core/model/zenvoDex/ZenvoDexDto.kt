/*
 * Holds one ZenvoDex entry, with its texts, image URL and optional recommended recipes, and serves
 * as a Feedable. The parcel constructor reads fields in exactly the order writeToParcel writes
 * them, and CREATOR connects both directions for Android. FoodCreators and ZenvoDex wrap a list of
 * entries or a single entry as the payloads of GetFoodCreatorsDto and GetZenvoDexDto.
 */
package tv.every.delishkitchen.core.model.zenvoDex

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.Feedable
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class ZenvoDexDto(
    val id: Long,
    val idStr: String,
    val name: String,
    val catchCopy: String,
    val imageUrl: String,
    val profile: String,
    val career: String?,
    val certification: String,
    val recommendedRecipes: List<RecipeDto>?
) : Parcelable, Feedable {

    /**
     * Only career and recommendedRecipes may come back null. Every other string is asserted
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.createTypedArrayList(RecipeDto.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(idStr)
        parcel.writeString(name)
        parcel.writeString(catchCopy)
        parcel.writeString(imageUrl)
        parcel.writeString(profile)
        parcel.writeString(career)
        parcel.writeString(certification)
        // For a null list, writeTypedList writes a marker that createTypedArrayList reads back as
        // null, so recommendedRecipes stays null.
        parcel.writeTypedList(recommendedRecipes)
    }

    override fun describeContents() = 0

    data class FoodCreators(
        val foodCreators: List<ZenvoDexDto>
    )

    data class ZenvoDex(
        val zenvoDex: ZenvoDexDto
    )

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<ZenvoDexDto> {
        override fun createFromParcel(parcel: Parcel): ZenvoDexDto {
            return ZenvoDexDto(parcel)
        }

        override fun newArray(size: Int): Array<ZenvoDexDto?> {
            return arrayOfNulls(size)
        }
    }
}
