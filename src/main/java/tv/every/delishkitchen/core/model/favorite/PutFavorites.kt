/*
 * Carries one or more recipe ids and an optional group id, and makes them Parcelable. The
 * single-id constructor builds a one-element list with no group. The Parcel constructor rebuilds
 * both fields in write order.
 */
package tv.every.delishkitchen.core.model.favorite

import android.os.Parcel
import android.os.Parcelable

data class PutFavorites(private val recipeIds: List<Long>, private val groupId: Long? = null) :
    Parcelable {
    /**
     * An empty list is written as an empty array, not null, so the !! holds for any parcel made by
     * writeToParcel.
     */
    constructor(src: Parcel) : this(
        src.createLongArray()!!.toList(),
        src.readValue(Long::class.java.classLoader) as Long?
    )

    constructor(recipeId: Long) : this(listOf(recipeId))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Same order and format as the Parcel constructor reads them
        dest.writeLongArray(recipeIds.toLongArray())
        // writeValue tags the value's type, so a null groupId is read back as null.
        dest.writeValue(groupId)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PutFavorites> = object : Parcelable.Creator<PutFavorites> {
            override fun createFromParcel(source: Parcel): PutFavorites {
                return PutFavorites(
                    source
                )
            }

            override fun newArray(size: Int): Array<PutFavorites?> {
                return arrayOfNulls(size)
            }
        }
    }
}
