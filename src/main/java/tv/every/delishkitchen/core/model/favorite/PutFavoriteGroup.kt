/*
 * Describes a favorite group by an optional id, a name and an optional count, and makes it
 * Parcelable. The Parcel constructor must read the three fields in the same order that
 * writeToParcel writes them: groupId, name, num.
 */
package tv.every.delishkitchen.core.model.favorite

import android.os.Parcel
import android.os.Parcelable

data class PutFavoriteGroup(val groupId: Long?, val name: String, val num: Int?) : Parcelable {
    /**
     * readValue gives back null when null was written, so a missing groupId or num round-trips.
     * The !! on name holds because the writer always stores the non-null name.
     */
    constructor(src: Parcel) : this(
        src.readValue(Long::class.java.classLoader) as Long?,
        src.readString()!!,
        src.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(groupId)
        dest.writeString(name)
        dest.writeValue(num)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PutFavoriteGroup> =
            object : Parcelable.Creator<PutFavoriteGroup> {
                override fun createFromParcel(source: Parcel): PutFavoriteGroup {
                    return PutFavoriteGroup(
                        source
                    )
                }

                override fun newArray(size: Int): Array<PutFavoriteGroup?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
