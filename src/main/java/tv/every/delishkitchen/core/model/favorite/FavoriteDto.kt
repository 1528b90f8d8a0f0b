/*
 * Carries one favorite as three longs that travel through Android Parcels; the nested Favorite
 * pairs it with a loginAppeal flag.
 */
package tv.every.delishkitchen.core.model.favorite

import android.os.Parcel
import android.os.Parcelable

data class FavoriteDto(
    val id: Long,
    val userId: Long,
    val recipeId: Long
) : Parcelable {

    /**
     * Reads the longs in the order writeToParcel writes them; since all three share one type, a
     * reorder on either side swaps values without any error.
     */
    constructor(src: Parcel) : this(
        id = src.readLong(),
        userId = src.readLong(),
        recipeId = src.readLong()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(userId)
        dest.writeLong(recipeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Favorite(
        val favorite: FavoriteDto,
        val loginAppeal: Boolean
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteDto> = object : Parcelable.Creator<FavoriteDto> {
            override fun createFromParcel(source: Parcel): FavoriteDto = FavoriteDto(source)

            // Slots start null until filled.
            override fun newArray(size: Int): Array<FavoriteDto?> = arrayOfNulls(size)
        }
    }
}
