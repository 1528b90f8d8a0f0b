/*
 * Describes an advertiser with a Long id, six strings and five flags. It is an open class, not a
 * data class, so it supplies its own copy, equals, hashCode and Parcelable code. copy builds a new
 * instance in which null means "keep the current value". equals and hashCode cover all twelve
 * fields, so instances behave as values in hash collections. Because most fields are var, changing
 * one, such as isFollowed, alters hashCode, so an instance already stored as a hash key should not
 * be mutated.
 */
package tv.every.delishkitchen.core.model.recipe

import android.os.Parcel
import android.os.Parcelable

open class AdvertiserDto(
    var id: Long,
    var name: String,
    var description: String,
    var link: String,
    var url: String,
    var headerUrl: String,
    var imageUrl: String,
    var hasBrandPage: Boolean,
    var isFollowed: Boolean,
    val isFollowable: Boolean,
    val canPlaceAdsOnBrandPage: Boolean,
    val hasRecipes: Boolean
) : Parcelable {
    /**
     * The generated equals compares the advertiser through AdvertiserDto.equals and compares
     * recipes with List equality, element by element.
     */
    data class AdvertiserRecipes(val advertiser: AdvertiserDto, val recipes: List<RecipeDto>)

    /**
     * Fields are read by position: a Long, six strings, then five bytes in which nonzero means
     * true. Every string read uses !!, so a null string in the parcel throws NullPointerException.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readString()!!,
        src.readString()!!,
        src.readString()!!,
        src.readString()!!,
        src.readString()!!,
        src.readString()!!,
        src.readByte() != 0.toByte(),
        src.readByte() != 0.toByte(),
        src.readByte() != 0.toByte(),
        src.readByte() != 0.toByte(),
        src.readByte() != 0.toByte()
    )

    // Any argument left null keeps the current value.
    fun copy(
        id: Long? = null,
        name: String? = null,
        description: String? = null,
        link: String? = null,
        url: String? = null,
        headerUrl: String? = null,
        imageUrl: String? = null,
        hasBrandPage: Boolean? = null,
        isFollowed: Boolean? = null,
        isFollowable: Boolean? = null,
        canPlaceAdsOnBrandPage: Boolean? = null,
        hasRecipes: Boolean? = null
    ): AdvertiserDto {
        /**
         * Because null means "keep", copy can never clear a field, which the non-null types forbid
         * anyway. For example, copy(isFollowed = true) returns a new object in which the other
         * eleven values are unchanged.
         */
        return AdvertiserDto(
            id ?: this.id,
            name ?: this.name,
            description ?: this.description,
            link ?: this.link,
            url ?: this.url,
            headerUrl ?: this.headerUrl,
            imageUrl ?: this.imageUrl,
            hasBrandPage ?: this.hasBrandPage,
            isFollowed ?: this.isFollowed,
            isFollowable ?: this.isFollowable,
            canPlaceAdsOnBrandPage ?: this.canPlaceAdsOnBrandPage,
            hasRecipes ?: this.hasRecipes
        )
    }

    // Equality is decided by comparing every field of instances of the same class.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass instead of using "is" means that an instance of a subclass of this
        // open class never equals a plain AdvertiserDto, which keeps equals symmetric.
        if (javaClass != other?.javaClass) return false
        val o = other as AdvertiserDto
        return id == o.id && name == o.name && description == o.description && link == o.link &&
            url == o.url && headerUrl == o.headerUrl && imageUrl == o.imageUrl &&
            hasBrandPage == o.hasBrandPage && isFollowed == o.isFollowed &&
            isFollowable == o.isFollowable && canPlaceAdsOnBrandPage == o.canPlaceAdsOnBrandPage &&
            hasRecipes == o.hasRecipes
    }

    /**
     * Folds every field in with the 31 multiplier; adding or dropping a field here should be
     * matched in equals, which compares the same fields.
     */
    override fun hashCode(): Int {
        // Example with id = 1: the seed is 1, since Long.hashCode is id xor (id ushr 32). Each
        // step then multiplies by 31 and adds the next field's hash, with Booleans contributing
        // 1231 or 1237. Int overflow wraps silently.
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + link.hashCode()
        result = result * 31 + url.hashCode()
        result = result * 31 + headerUrl.hashCode()
        result = result * 31 + imageUrl.hashCode()
        result = result * 31 + hasBrandPage.hashCode()
        result = result * 31 + isFollowed.hashCode()
        result = result * 31 + isFollowable.hashCode()
        result = result * 31 + canPlaceAdsOnBrandPage.hashCode()
        result = result * 31 + hasRecipes.hashCode()
        return result
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the Long first, then the six strings in declaration order, then each flag as an
        // Int of 1 or 0.
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(link)
        dest.writeString(url)
        dest.writeString(headerUrl)
        dest.writeString(imageUrl)
        dest.writeInt(if (hasBrandPage) 1 else 0)
        dest.writeInt(if (isFollowed) 1 else 0)
        dest.writeInt(if (isFollowable) 1 else 0)
        dest.writeInt(if (canPlaceAdsOnBrandPage) 1 else 0)
        dest.writeInt(if (hasRecipes) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvertiserDto> = object : Parcelable.Creator<AdvertiserDto> {
            override fun createFromParcel(source: Parcel): AdvertiserDto {
                return AdvertiserDto(source)
            }

            override fun newArray(size: Int): Array<AdvertiserDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
