/*
 * Holds a shop id, a content id and a page number, and moves them through a Parcel.
 */
package tv.every.delishkitchen.core.model.flyer

import android.os.Parcel
import android.os.Parcelable

data class ShufooDto(
    var shopId: Long,
    var contentId: Long,
    var page: Int
) : Parcelable {

    /**
     * Reads long, long, int in the same order writeToParcel writes them. Swapping the two reads
     * would silently exchange shopId and contentId.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readLong(),
        src.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(shopId)
        writeLong(contentId)
        writeInt(page)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShufooDto> = object : Parcelable.Creator<ShufooDto> {
            override fun createFromParcel(source: Parcel): ShufooDto = ShufooDto(source)
            override fun newArray(size: Int): Array<ShufooDto?> = arrayOfNulls(size)
        }
    }
}
