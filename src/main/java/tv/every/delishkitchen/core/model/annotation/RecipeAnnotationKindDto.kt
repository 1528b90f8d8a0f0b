/*
 * Makes an annotation kind, with its id, name and premium flag, Parcelable. writeToParcel writes a
 * long, a string and then the flag, and the Parcel constructor reads them back in that order when
 * CREATOR is called.
 */
package tv.every.delishkitchen.core.model.annotation

import android.os.Parcel
import android.os.Parcelable

data class RecipeAnnotationKindDto(
    val id: Long,
    val name: String,
    val isPremium: Boolean
) : Parcelable {
    /**
     * name uses !! because it is non-null, so a null string read from the parcel throws.
     */
    constructor(src: Parcel) : this(
        id = src.readLong(),
        name = src.readString()!!,
        isPremium = src.readByte() != 0.toByte()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(if (isPremium) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeAnnotationKindDto> = object : Parcelable.Creator<RecipeAnnotationKindDto> {
            override fun createFromParcel(source: Parcel): RecipeAnnotationKindDto = RecipeAnnotationKindDto(source)
            override fun newArray(size: Int): Array<RecipeAnnotationKindDto?> = arrayOfNulls(size)
        }
    }
}
