/*
 * Carries an account's id, name and image as a Parcelable, so a QuavoNixReplyDto can nest it. The
 * secondary constructor reads the fields in the same order that writeToParcel writes them.
 */
package tv.every.delishkitchen.core.model.quavonix

import android.os.Parcel
import android.os.Parcelable

data class QuavoNixAccountDto(
    val id: Long,
    val name: String,
    val image: String,
) : Parcelable {
    /**
     * Reads id, name and image in write order; the !! throws if a stored string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(name)
            writeString(image)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuavoNixAccountDto> {
            override fun createFromParcel(parcel: Parcel) =
                QuavoNixAccountDto(parcel)

            override fun newArray(size: Int) =
                arrayOfNulls<QuavoNixAccountDto>(size)
        }
    }
}
