/*
 * Holds one curation (id, title, optional description, optional recipe list, poster URL and PR
 * flag) that can be shown in a feed and passed between Android components as a Parcelable. The
 * secondary constructor rebuilds an instance from a Parcel, and writeToParcel flattens one into a
 * Parcel. CREATOR connects the two for the framework. The nested Curation and Curations types wrap
 * one item or a list of items for payloads.
 */
package tv.every.delishkitchen.core.model.curation

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.Feedable
import tv.every.delishkitchen.core.model.premium.PremiumConversionProperty
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class CurationDto(
    var id: Long,
    var title: String,
    var description: String?,
    var recipes: List<RecipeDto>?,
    var posterUrl: String,
    var isPr: Boolean
) : Feedable, Parcelable {

  data class Curation(
      val curation: CurationDto,
      val premiumConversionProperty: PremiumConversionProperty?
  )

  data class Curations(
      val curations: List<CurationDto>
  )

  /**
   * Reads the fields in the same order writeToParcel writes them. Title and posterUrl use !!, so a
   * null string in either slot throws.
   */
  constructor(src: Parcel) : this(
      id = src.readLong(),
      title = src.readString()!!,
      description = src.readString(),
      recipes = src.createTypedArrayList(RecipeDto.CREATOR),
      posterUrl = src.readString()!!,
      isPr = (src.readByte().toInt() != 0)
  )

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(id)
    dest.writeString(title)
    dest.writeString(description)
    dest.writeTypedList(recipes)
    dest.writeString(posterUrl)
    dest.writeInt(if (isPr) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CurationDto> = object : Parcelable.Creator<CurationDto> {
      override fun createFromParcel(source: Parcel): CurationDto {
        return CurationDto(source)
      }

      override fun newArray(size: Int): Array<CurationDto?> {
        return arrayOfNulls(size)
      }
    }
  }
}
