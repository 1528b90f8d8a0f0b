/*
 * Holds one label for a recipe id, with content, color and alpha kept as strings, and flattens it
 * into a Parcel and back.
 */
package tv.every.delishkitchen.core.model.recipe

import android.os.Parcel
import android.os.Parcelable

data class RecipeLabelDto(
    var recipeId: Long,
    var content: String,
    var color: String,
    var alpha: String
) : Parcelable {
    /**
     * The read order must mirror writeToParcel, with the long first and then content, color and
     * alpha; a mismatch shifts every later value.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readString()!!,
        src.readString()!!,
        src.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(recipeId)
        dest.writeString(content)
        dest.writeString(color)
        dest.writeString(alpha)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeLabelDto> =
            object : Parcelable.Creator<RecipeLabelDto> {
                override fun createFromParcel(source: Parcel): RecipeLabelDto = RecipeLabelDto(source)
                override fun newArray(size: Int): Array<RecipeLabelDto?> = arrayOfNulls(size)
            }
    }
}
