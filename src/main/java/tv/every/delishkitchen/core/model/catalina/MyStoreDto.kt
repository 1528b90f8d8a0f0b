/*
 * Holds a store entry with its name, picture URL, registered flag and nested MyStoreItemDto list.
 * It can be written to and rebuilt from an Android Parcel through CREATOR, and it also serves as a
 * Feedable item.
 */
package tv.every.delishkitchen.core.model.catalina

import android.os.Parcel
import android.os.Parcelable

import tv.every.delishkitchen.core.model.Feedable

data class MyStoreDto(
    var id: Long,
    var name: String,
    var pictureUrl: String,
    var registered: Boolean,
    val stores: List<MyStoreItemDto>
) : Parcelable, Feedable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds an instance from a Parcel; each !! throws if that read returns null.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readString()!!,
        src.readString()!!,
        src.readByte() != 0.toByte(),
        src.createTypedArrayList(MyStoreItemDto.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
        writeString(pictureUrl)
        writeInt((if (registered) 1 else 0))
        writeTypedList(stores)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MyStoreDto> = object : Parcelable.Creator<MyStoreDto> {
            override fun createFromParcel(source: Parcel): MyStoreDto = MyStoreDto(source)
            override fun newArray(size: Int): Array<MyStoreDto?> = arrayOfNulls(size)
        }
    }

    /**
     * Shape of the list carried in GetMyStoresDto.data.
     */
    data class Items(
        val items: List<MyStoreDto>
    )
}
