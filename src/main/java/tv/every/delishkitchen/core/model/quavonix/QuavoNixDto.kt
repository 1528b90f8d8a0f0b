/*
 * Holds one recipe-linked entry as a Parcelable: its image, comment, rate, like count and flag,
 * state, author profile, optional reply and timestamps. The nested QuavoNixUserDto and
 * QuavoNixReplyDto are written and read through their own Parcelable code.
 */
package tv.every.delishkitchen.core.model.quavonix

import android.os.Parcel
import android.os.Parcelable

data class QuavoNixDto(
    val id: Long,
    val recipeId: Long,
    val imageUrl: String,
    val comment: String,
    val rate: Int,
    val likesCount: Int,
    val liked: Boolean,
    val state: Int,
    val userProfile: QuavoNixUserDto,
    val reply: QuavoNixReplyDto?,
    val createdAt: String,
    val updatedAt: String,
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. Each class loader lets its nested
     * Parcelable be rebuilt. The !! makes a missing userProfile or string throw, while reply stays
     * nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readParcelable(QuavoNixUserDto::class.java.classLoader)!!,
        parcel.readParcelable(QuavoNixReplyDto::class.java.classLoader),
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeLong(recipeId)
            writeString(imageUrl)
            writeString(comment)
            writeInt(rate)
            writeInt(likesCount)
            writeInt(if (liked) 1 else 0)
            writeInt(state)
            writeParcelable(userProfile, flags)
            // When reply is null, writeParcelable writes a null marker, and readParcelable turns
            // it back into null.
            writeParcelable(reply, flags)
            writeString(createdAt)
            writeString(updatedAt)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuavoNixDto> {
            override fun createFromParcel(parcel: Parcel) =
                QuavoNixDto(parcel)

            override fun newArray(size: Int) = arrayOfNulls<QuavoNixDto>(size)
        }
    }
}
