/*
 * Carries a favorite group and its recipes through Android Parcels, and wraps one group or a list
 * of groups for response payloads.
 */
package tv.every.delishkitchen.core.model.favorite

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class FavoriteGroupDto(
    val groupId: Long,
    var name: String,
    var num: Int,
    val recipeCount: Int,
    val recipes: List<RecipeDto>
) : Parcelable {

    /**
     * Reads in writeToParcel's order; the !! asserts throw if the parcel yields a null name or
     * recipe list.
     */
    constructor(src: Parcel) : this(
        groupId = src.readLong(),
        name = src.readString()!!,
        num = src.readInt(),
        recipeCount = src.readInt(),
        recipes = src.createTypedArrayList(RecipeDto.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(groupId)
        dest.writeString(name)
        dest.writeInt(num)
        dest.writeInt(recipeCount)
        // Each recipe goes through RecipeDto's own Parcelable code, so its format must match the
        // RecipeDto.CREATOR used when reading.
        dest.writeTypedList(recipes)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class FavoriteGroups(
        val favoriteGroups: List<FavoriteGroupDto>
    )

    data class FavoriteGroup(
        val favoriteGroup: FavoriteGroupDto
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteGroupDto> = object : Parcelable.Creator<FavoriteGroupDto> {
            override fun createFromParcel(source: Parcel): FavoriteGroupDto = FavoriteGroupDto(source)
            override fun newArray(size: Int): Array<FavoriteGroupDto?> = arrayOfNulls(size)
        }
    }
}
