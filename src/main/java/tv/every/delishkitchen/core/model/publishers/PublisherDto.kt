/*
 * Extends the advertiser model with an optional recipe, so that a publisher can be passed between
 * Android components as a Parcelable. CREATOR calls the Parcel constructor, which reads the values
 * in the same order that writeToParcel writes them. equals and hashCode cover the same thirteen
 * values, so equal objects always give equal hashes in hash-based collections.
 */
package tv.every.delishkitchen.core.model.publishers

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

class PublisherDto(
    id: Long,
    name: String,
    description: String,
    link: String,
    url: String,
    headerUrl: String,
    imageUrl: String,
    hasBrandPage: Boolean,
    isFollowed: Boolean,
    isFollowable: Boolean,
    canPlaceAdsOnBrandPage: Boolean,
    hasRecipes: Boolean,
    var recipe: RecipeDto?,
) : AdvertiserDto(
    id, name, description, link, url, headerUrl, imageUrl,
    hasBrandPage, isFollowed, isFollowable, canPlaceAdsOnBrandPage, hasRecipes
) {
    /**
     * Rebuilds a publisher from a Parcel. The reads must follow the write order exactly:
     * superclass fields first and recipe last. Each boolean is a byte, and any nonzero value means
     * true. A null in any of the seven string slots makes its !! throw.
     */
    constructor(src: Parcel) : this(
        id = src.readLong(),
        name = src.readString()!!,
        description = src.readString()!!,
        link = src.readString()!!,
        url = src.readString()!!,
        headerUrl = src.readString()!!,
        imageUrl = src.readString()!!,
        hasBrandPage = src.readByte().toInt() != 0,
        isFollowed = src.readByte().toInt() != 0,
        isFollowable = src.readByte().toInt() != 0,
        canPlaceAdsOnBrandPage = src.readByte().toInt() != 0,
        hasRecipes = src.readByte().toInt() != 0,
        recipe = src.readParcelable(RecipeDto::class.java.classLoader)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact class, so an instance of a subclass with identical values is never
        // equal to a PublisherDto.
        if (PublisherDto::class.java != other?.javaClass) {
            return false
        }
        // Compares every field that hashCode folds in.
        other as PublisherDto
        return id == other.id && name == other.name && description == other.description &&
            link == other.link && url == other.url && headerUrl == other.headerUrl &&
            imageUrl == other.imageUrl && hasBrandPage == other.hasBrandPage &&
            isFollowed == other.isFollowed && isFollowable == other.isFollowable &&
            canPlaceAdsOnBrandPage == other.canPlaceAdsOnBrandPage &&
            hasRecipes == other.hasRecipes && recipe == other.recipe
    }

    override fun hashCode(): Int {
        // Folds each field in with the usual multiply-by-31 step, and Int overflow simply wraps.
        // With id 1, the next step gives 31 * 1 + name.hashCode().
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + headerUrl.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + hasBrandPage.hashCode()
        result = 31 * result + isFollowed.hashCode()
        result = 31 * result + isFollowable.hashCode()
        result = 31 * result + canPlaceAdsOnBrandPage.hashCode()
        result = 31 * result + hasRecipes.hashCode()
        // A null recipe contributes 0. Because recipe is a var, changing it after the object is
        // used as a hash set entry or map key changes this value and breaks lookup.
        result = 31 * result + (recipe?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parent writes its fields first. recipe must go last to match the order in which the
        // Parcel constructor reads.
        super.writeToParcel(dest, flags)
        dest.writeParcelable(recipe, flags)
    }

    override fun describeContents(): Int {
        // Returning 0 flags no special contents, such as file descriptors.
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PublisherDto> = object : Parcelable.Creator<PublisherDto> {
            override fun createFromParcel(source: Parcel): PublisherDto {
                return PublisherDto(source)
            }

            override fun newArray(size: Int): Array<PublisherDto?> {
                // Returns an array of nulls for the framework to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
