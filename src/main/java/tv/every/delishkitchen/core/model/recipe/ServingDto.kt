/*
 * Pairs a servings number with a name and moves both through a Parcel, the Int first and then the
 * String.
 */
package tv.every.delishkitchen.core.model.recipe

import android.os.Parcel
import android.os.Parcelable

data class ServingDto(var servings: Int, var name: String) : Parcelable {
    /**
     * The !! turns a null string in the Parcel into a NullPointerException, since name is
     * non-null.
     */
    constructor(src: Parcel) : this(
        src.readInt(),
        src.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(servings)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServingDto> = object : Parcelable.Creator<ServingDto> {
            override fun createFromParcel(source: Parcel): ServingDto = ServingDto(source)
            override fun newArray(size: Int): Array<ServingDto?> = arrayOfNulls(size)
        }
    }
}
