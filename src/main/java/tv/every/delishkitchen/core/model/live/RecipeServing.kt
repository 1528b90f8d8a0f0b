/*
 * Makes a recipe's serving entry Parcelable. writeToParcel and Creator.createFromParcel handle id,
 * string id, servings count and name in one shared order, with no null flags.
 */
package tv.every.delishkitchen.core.model.live

import android.os.Parcel
import android.os.Parcelable

data class RecipeServing(
    val recipeId: Long,
    val recipeIdStr: String,
    val servings: Int,
    val name: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeServing> = RecipeServing.Creator()
    }

    class Creator : Parcelable.Creator<RecipeServing> {
        /**
         * The read order mirrors writeToParcel, and the !! calls throw on a null recipeIdStr or
         * name.
         */
        override fun createFromParcel(parcel: Parcel): RecipeServing {
            return RecipeServing(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<RecipeServing?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(recipeId)
        out.writeString(recipeIdStr)
        out.writeInt(servings)
        out.writeString(name)
    }
}
