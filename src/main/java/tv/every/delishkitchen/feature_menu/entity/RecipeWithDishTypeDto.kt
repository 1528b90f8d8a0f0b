/*
 * Pairs a recipe with its dish type and keywords so Android can parcel it. writeToParcel writes
 * recipe, dish type and keywords in that order, and CREATOR builds the object through the Parcel
 * constructor, which reads them back in the same order.
 */
package tv.every.delishkitchen.feature_menu.entity

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.feature_menu.type.DishType

data class RecipeWithDishTypeDto(
    val recipe: RecipeDto,
    val dishType: DishType,
    val keywords: List<String>
) : Parcelable {

    /**
     * Reads in the order written. A null recipe or keyword list throws here.
     */
    constructor(src: Parcel) : this(
        src.readParcelable(RecipeDto::class.java.classLoader)!!,
        src.readSerializable() as DishType,
        src.createStringArrayList()!!.toList()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(recipe, flags)
        // Goes through Java serialization, so the constructor must cast it back to DishType.
        dest.writeSerializable(dishType)
        dest.writeStringList(keywords)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeWithDishTypeDto> =
            object : Parcelable.Creator<RecipeWithDishTypeDto> {
                override fun createFromParcel(source: Parcel): RecipeWithDishTypeDto =
                    RecipeWithDishTypeDto(source)

                override fun newArray(size: Int): Array<RecipeWithDishTypeDto?> =
                    arrayOfNulls(size)
            }
    }
}
