/*
 * Describes a menu ingredient (id, image flag and URL, name and servings text) and makes it
 * Parcelable so it can travel between Android components.
 */
package tv.every.delishkitchen.core.model.menu

import android.os.Parcel
import android.os.Parcelable

data class MenuIngredientDto(
    var id: Long,
    var hasImageUrl: Boolean,
    var imageUrl: String,
    var name: String,
    var servings: String
) : Parcelable {

    /**
     * Rebuilds the object from a Parcel; each readString()!! throws if the stored string is null,
     * so all three strings must be present.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readByte() != 0.toByte(),
        src.readString()!!,
        src.readString()!!,
        src.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(if (hasImageUrl) 1 else 0)
        dest.writeString(imageUrl)
        dest.writeString(name)
        dest.writeString(servings)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuIngredientDto> =
            object : Parcelable.Creator<MenuIngredientDto> {
                override fun createFromParcel(source: Parcel): MenuIngredientDto {
                    return MenuIngredientDto(source)
                }

                override fun newArray(size: Int): Array<MenuIngredientDto?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
