/*
 * Describes a user profile as a Parcelable so QuavoNixDto can nest it. The profile has an id, a
 * name, an optional image URL, and the hasName and hasImage flags stored next to them.
 */
package tv.every.delishkitchen.core.model.quavonix

import android.os.Parcel
import android.os.Parcelable

data class QuavoNixUserDto(
    val id: Long,
    val hasName: Boolean,
    val name: String,
    val hasImage: Boolean,
    val imageUrl: String?,
) : Parcelable {
    /**
     * The name is read with !! and throws when null, while imageUrl passes a null read through
     * unchanged. The field order follows writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeInt(if (hasName) 1 else 0)
            writeString(name)
            writeInt(if (hasImage) 1 else 0)
            writeString(imageUrl)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuavoNixUserDto> {
            override fun createFromParcel(parcel: Parcel) =
                QuavoNixUserDto(parcel)

            override fun newArray(size: Int) =
                arrayOfNulls<QuavoNixUserDto>(size)
        }
    }
}
