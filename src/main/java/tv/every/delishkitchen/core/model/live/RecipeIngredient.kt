/*
 * Makes an ingredient row Parcelable, holding an ingredient's name, group id and five per-serving
 * amount strings. writeToParcel writes every field in constructor order, and
 * Creator.createFromParcel reads them back in that same order. No field is nullable, so the parcel
 * carries no presence flags.
 */
package tv.every.delishkitchen.core.model.live

import android.os.Parcel
import android.os.Parcelable

data class RecipeIngredient(
    val recipeId: Long,
    val recipeIdStr: String,
    val ingredientId: Long,
    val name: String,
    val ingredientGroupId: Long,
    val servings1: String,
    val servings2: String,
    val servings3: String,
    val servings4: String,
    val servings5: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeIngredient> = RecipeIngredient.Creator()
    }

    class Creator : Parcelable.Creator<RecipeIngredient> {
        /**
         * Each !! throws if a null string was written, so every string field must be non-null on
         * both sides. Changing the order here without changing writeToParcel misreads every later
         * field.
         */
        override fun createFromParcel(parcel: Parcel): RecipeIngredient {
            return RecipeIngredient(
                parcel.readLong(), // recipeId
                parcel.readString()!!, // recipeIdStr
                parcel.readLong(), // ingredientId
                parcel.readString()!!, // name
                parcel.readLong(), // ingredientGroupId
                parcel.readString()!!, // servings1
                parcel.readString()!!, // servings2
                parcel.readString()!!, // servings3
                parcel.readString()!!, // servings4
                parcel.readString()!!, // servings5
            )
        }

        /**
         * Supplies a typed array of the given size, filled with nulls.
         */
        override fun newArray(size: Int): Array<RecipeIngredient?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(recipeId)
        out.writeString(recipeIdStr)
        out.writeLong(ingredientId)
        out.writeString(name)
        out.writeLong(ingredientGroupId)
        out.writeString(servings1)
        out.writeString(servings2)
        out.writeString(servings3)
        out.writeString(servings4)
        out.writeString(servings5)
    }
}
