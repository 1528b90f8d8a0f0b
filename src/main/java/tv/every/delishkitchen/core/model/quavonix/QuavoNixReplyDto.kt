/*
 * Represents a reply as a Parcelable so QuavoNixDto can nest it. A reply has a comment, an update
 * time and a QuavoNixAccountDto as its author.
 */
package tv.every.delishkitchen.core.model.quavonix

import android.os.Parcel
import android.os.Parcelable

data class QuavoNixReplyDto(
    val id: Long,
    val comment: String,
    val updatedAt: String,
    val account: QuavoNixAccountDto,
) : Parcelable {
    /**
     * The read order must match writeToParcel: id, comment, updatedAt, then account. All four
     * fields are non-null, so any null read throws through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(QuavoNixAccountDto::class.java.classLoader)!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(comment)
            writeString(updatedAt)
            // The account is written with the same flags this reply received.
            writeParcelable(account, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuavoNixReplyDto> {
            override fun createFromParcel(parcel: Parcel) =
                QuavoNixReplyDto(parcel)

            override fun newArray(size: Int) =
                arrayOfNulls<QuavoNixReplyDto>(size)
        }
    }
}
