/*
 * Holds a nested store entry with an id and a name. It can be written to and rebuilt from a
 * Parcel, so MyStoreDto can carry a list of them.
 */
package tv.every.delishkitchen.core.model.catalina

import android.os.Parcel
import android.os.Parcelable

import tv.every.delishkitchen.core.model.Feedable

data class MyStoreItemDto(
    var id: Long,
    var name: String
) : Parcelable, Feedable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads id, then name; the !! throws if the name read returns null.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readString()!!
    )

    /**
     * Writes id, then name, in the same order the Parcel constructor reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyStoreItemDto> = object : Parcelable.Creator<MyStoreItemDto> {
            override fun createFromParcel(source: Parcel): MyStoreItemDto = MyStoreItemDto(source)
            override fun newArray(size: Int): Array<MyStoreItemDto?> = arrayOfNulls(size)
        }
    }
}
