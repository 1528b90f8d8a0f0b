/*
 * Carries a single recipe id and lets Android pass it through a Parcel by writing and reading that
 * one long.
 */
package tv.every.delishkitchen.core.model.favorite

import android.os.Parcel
import android.os.Parcelable

data class PutFavorite(val recipeId: Long) : Parcelable {
    /**
     * Reads back the only value writeToParcel writes, so both sides stay a single long.
     */
    constructor(src: Parcel) : this(
        src.readLong()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(recipeId)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to rebuild the object
         * from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PutFavorite> = object : Parcelable.Creator<PutFavorite> {
            override fun createFromParcel(source: Parcel): PutFavorite {
                return PutFavorite(
                    source
                )
            }

            override fun newArray(size: Int): Array<PutFavorite?> {
                return arrayOfNulls(size)
            }
        }
    }
}
