/*
 * Represents one news notification as an id, a read flag, a title, a typed value and an opened-at
 * string, and can be passed through Android Parcels. The nested News type groups several
 * notifications into one list.
 */
package tv.every.delishkitchen.core.model.news

import android.os.Parcel
import android.os.Parcelable

data class NewsDto(
    var id: Long,
    var read: Boolean,
    var title: String,
    var valueType: String,
    var value: String,
    var openedAt: String
) : Parcelable {

    data class News(
        val notifications: List<NewsDto>
    )

    /**
     * Rebuilds an instance from a Parcel by reading the fields in the same order that
     * writeToParcel writes them. Each string read uses !!, so a null string in the parcel throws.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readByte() != 0.toByte(),
        src.readString()!!,
        src.readString()!!,
        src.readString()!!,
        src.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeLong(id)
        parcel?.writeInt(if (read) 1 else 0)
        parcel?.writeString(title)
        parcel?.writeString(valueType)
        parcel?.writeString(value)
        parcel?.writeString(openedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsDto> = object : Parcelable.Creator<NewsDto> {
            override fun createFromParcel(source: Parcel): NewsDto {
                return NewsDto(source)
            }

            override fun newArray(size: Int): Array<NewsDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
