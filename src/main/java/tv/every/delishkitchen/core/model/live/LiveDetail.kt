/*
 * Carries a live stream's details and lets Android pass them between components as a Parcelable.
 * writeToParcel writes the fields in a fixed sequence, and the nested Creator reads them back in
 * exactly that sequence, so the two must change together. CREATOR exposes that Creator to the
 * framework.
 */
package tv.every.delishkitchen.core.model.live

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto

data class LiveDetail(
    val id: Long,
    val title: String,
    val thumbnailUrl: String,
    val description: String,
    val playbackUrl: String,
    val archiveUrl: String,
    val viewerCount: Long,
    val reactionCount: Int,
    val startAt: String,
    val endAt: String,
    val state: LiveState,
    val isPr: Boolean,
    val advertiser: AdvertiserDto?,
    val products: List<Product>?,
    val recipes: List<Recipe>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(thumbnailUrl)
        out.writeString(description)
        out.writeString(playbackUrl)
        out.writeString(archiveUrl)
        out.writeLong(viewerCount)
        out.writeInt(reactionCount)
        out.writeString(startAt)
        out.writeString(endAt)
        // The enum is stored by name, and reading uses LiveState.valueOf, which throws for a name
        // the enum does not have.
        out.writeString(state.name)
        // The Boolean is written as an int, 1 for true and 0 for false. Reading treats any nonzero
        // value as true.
        out.writeInt(if (isPr) 1 else 0)
        out.writeParcelable(advertiser, flags)
        // A 0/1 marker keeps a null list distinct from an empty one. Null writes only 0, while an
        // empty list writes 1 followed by a size of 0.
        if (products == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(out, flags)
            }
        }
        // recipes is non-null, so no marker is written, only the count followed by each recipe.
        out.writeInt(recipes.size)
        for (recipe in recipes) {
            recipe.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<LiveDetail> {
        override fun createFromParcel(parcel: Parcel): LiveDetail = LiveDetail(
            id = parcel.readLong(),
            title = parcel.readString()!!,
            thumbnailUrl = parcel.readString()!!,
            description = parcel.readString()!!,
            playbackUrl = parcel.readString()!!,
            archiveUrl = parcel.readString()!!,
            viewerCount = parcel.readLong(),
            reactionCount = parcel.readInt(),
            startAt = parcel.readString()!!,
            endAt = parcel.readString()!!,
            state = LiveState.valueOf(parcel.readString()!!),
            isPr = parcel.readInt() != 0,
            advertiser = parcel.readParcelable(LiveDetail::class.java.classLoader),
            products = if (parcel.readInt() == 0) {
                null
            } else {
                // The size read here both presizes the list and bounds the loop, so it must be the
                // count written after the marker.
                val size = parcel.readInt()
                ArrayList<Product>(size).apply {
                    repeat(size) {
                        add(Product.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            recipes = parcel.readInt().let { size ->
                ArrayList<Recipe>(size).apply {
                    repeat(size) {
                        add(Recipe.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<LiveDetail?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveDetail> = Creator()
    }
}
