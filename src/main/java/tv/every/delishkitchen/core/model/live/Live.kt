/*
 * Live describes one live broadcast: its texts, URLs, schedule strings, state, PR flag, optional
 * advertiser and optional product list. It round-trips through an Android Parcel. writeToParcel
 * sets a positional layout that Creator.createFromParcel reads back in the same order. The
 * nullable product list is encoded as a presence flag followed by a count and the inline product
 * records.
 */
package tv.every.delishkitchen.core.model.live

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto

data class Live(
    val id: Long,
    val title: String,
    val thumbnailUrl: String,
    val description: String,
    val playbackUrl: String,
    val archiveUrl: String,
    val startAt: String,
    val endAt: String,
    val state: LiveState,
    val isPr: Boolean,
    val advertiser: AdvertiserDto?,
    val products: List<Product>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(description)
        parcel.writeString(playbackUrl)
        parcel.writeString(archiveUrl)
        parcel.writeString(startAt)
        parcel.writeString(endAt)
        parcel.writeString(state.name)
        // The Boolean is stored as an int, 1 or 0, and decoded as "non-zero means true".
        parcel.writeInt(if (isPr) 1 else 0)
        parcel.writeParcelable(advertiser, flags)
        // A presence flag keeps null apart from an empty list. Null writes only 0. A list writes
        // 1, then its size, then each product. For example, an empty list writes 1 and 0 and reads
        // back as an empty list, not as null.
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (product in products) {
                // Products are written inline with no class marker, so the reader calls
                // Product.CREATOR directly.
                product.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Live> {
        override fun createFromParcel(parcel: Parcel): Live {
            val id = parcel.readLong()
            val title = parcel.readString()
            val thumbnailUrl = parcel.readString()
            val description = parcel.readString()
            val playbackUrl = parcel.readString()
            val archiveUrl = parcel.readString()
            val startAt = parcel.readString()
            val endAt = parcel.readString()
            // valueOf throws if the stored name is not a LiveState constant.
            val state = LiveState.valueOf(parcel.readString()!!)
            val isPr = parcel.readInt() != 0
            val advertiser: AdvertiserDto? = parcel.readParcelable(Live::class.java.classLoader)
            // This mirrors the presence flag. When the flag is 0, no size or product records
            // follow.
            val products: ArrayList<Product>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Product>(size)
                repeat(size) {
                    list.add(Product.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // The !! checks hold for parcels produced by writeToParcel, since those String fields
            // are non-null.
            return Live(
                id,
                title!!,
                thumbnailUrl!!,
                description!!,
                playbackUrl!!,
                archiveUrl!!,
                startAt!!,
                endAt!!,
                state,
                isPr,
                advertiser,
                products
            )
        }

        override fun newArray(size: Int): Array<Live?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Live> = Creator()
    }
}
