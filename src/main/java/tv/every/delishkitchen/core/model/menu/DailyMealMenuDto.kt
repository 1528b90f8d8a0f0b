/*
 * Holds one day's meal menu (images, cooking time, recipes, nutrients, name, advice) and flattens
 * it into an Android Parcel and rebuilds it. writeToParcel and the Parcel constructor handle the
 * fields in one fixed order, and CREATOR routes unparceling back through that constructor.
 */
package tv.every.delishkitchen.core.model.menu

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.Feedable
import tv.every.delishkitchen.core.model.recipe.NutrientItemDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class DailyMealMenuDto(
    var id: Long,
    var rectImageUrl: String,
    var squareImageUrl: String,
    var cookingTime: String,
    var recipes: List<RecipeDto>?,
    var nutrientItems: List<NutrientItemDto>,
    var name: String,
    var advice: String
) : Parcelable, Feedable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; if either order changes,
     * values land in the wrong fields. A null string read back throws at the !! assertion.
     */
    constructor(src: Parcel) : this(
        id = src.readLong(),
        rectImageUrl = src.readString()!!,
        squareImageUrl = src.readString()!!,
        cookingTime = src.readString()!!,
        recipes = src.createTypedArrayList(RecipeDto.CREATOR),
        nutrientItems = src.createTypedArrayList(NutrientItemDto.CREATOR)!!,
        name = src.readString()!!,
        advice = src.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeLong(id)
        writeString(rectImageUrl)
        writeString(squareImageUrl)
        writeString(cookingTime)
        // A null recipes list is written as a null marker, so createTypedArrayList returns null
        // for recipes on the way back.
        writeTypedList(recipes)
        writeTypedList(nutrientItems)
        writeString(name)
        writeString(advice)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyMealMenuDto> =
            object : Parcelable.Creator<DailyMealMenuDto> {
                override fun createFromParcel(source: Parcel): DailyMealMenuDto =
                    DailyMealMenuDto(source)

                override fun newArray(size: Int): Array<DailyMealMenuDto?> =
                    arrayOfNulls(size)
            }
    }
}
