/*
 * Makes a recipe record Parcelable so it can be passed through an Android Parcel. writeToParcel
 * and Creator.createFromParcel share one field order, and both must keep it. Each nullable number,
 * boolean or list is preceded by an int flag: 0 for null, 1 for present. Lists then carry their
 * size and each element, written by the element's own writeToParcel and read back through its
 * CREATOR.
 */
package tv.every.delishkitchen.core.model.live

import android.os.Parcel
import android.os.Parcelable

data class Recipe(
    val id: Long,
    val type: Int,
    val recipeId: Long?,
    val liveExternalRecipeId: Long?,
    val lead: String,
    val title: String,
    val thumbnailUrl: String,
    val externalUrl: String?,
    var isFavorite: Boolean?,
    val ingredientGroups: List<IngredientGroup>?,
    val recipeServings: List<RecipeServing>?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recipe> = Recipe.Creator()
    }

    class Creator : Parcelable.Creator<Recipe> {
        override fun createFromParcel(parcel: Parcel): Recipe {
            // Reads happen in exactly the order writeToParcel writes, so swapping any two reads
            // shifts every later value. The !! reads throw if the parcel held a null string for
            // lead, title or thumbnailUrl.
            return Recipe(
                parcel.readLong(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    IngredientGroup.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    RecipeServing.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<Recipe?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeInt(type)
        // The let block returns Unit rather than null, so the elvis write of 0 runs only when the
        // id is null.
        recipeId?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
        liveExternalRecipeId?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
        out.writeString(lead)
        out.writeString(title)
        out.writeString(thumbnailUrl)
        out.writeString(externalUrl)
        when (isFavorite) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(if (isFavorite!!) 1 else 0)
            }
        }
        ingredientGroups?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { ing -> ing.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
        recipeServings?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { rs -> rs.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
    }

    /**
     * Only a type value of 2 makes this true.
     */
    fun isExternalRecipe(): Boolean {
        return type == 2
    }
}
