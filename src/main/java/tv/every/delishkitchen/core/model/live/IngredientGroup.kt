/*
 * IngredientGroup holds an id, an optional name and a list of RecipeIngredient, and it can be
 * written to and rebuilt from a Parcel. The list is stored as a count followed by each ingredient
 * written in place, so the reader must consume exactly that many ingredient records in order.
 */
package tv.every.delishkitchen.core.model.live

import android.os.Parcel
import android.os.Parcelable

data class IngredientGroup(
    val id: Long,
    val name: String?,
    val recipeIngredients: List<RecipeIngredient>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // The count prefix tells the reader how many ingredient records follow.
        parcel.writeInt(recipeIngredients.size)
        for (ingredient in recipeIngredients) {
            // Each ingredient is written inline with no class marker, so reading it back has to
            // call RecipeIngredient.CREATOR directly.
            ingredient.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IngredientGroup> {
        override fun createFromParcel(parcel: Parcel): IngredientGroup {
            val id = parcel.readLong()
            // The name is nullable, so it is read without a non-null check.
            val name = parcel.readString()
            val size = parcel.readInt()
            val recipeIngredients = ArrayList<RecipeIngredient>(size)
            // For example, a count of 3 reads three consecutive ingredient records. A count of 0
            // yields an empty list.
            repeat(size) {
                recipeIngredients.add(RecipeIngredient.CREATOR.createFromParcel(parcel))
            }
            return IngredientGroup(id, name, recipeIngredients)
        }

        override fun newArray(size: Int): Array<IngredientGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IngredientGroup> = Creator()
    }
}
