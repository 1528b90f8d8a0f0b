/*
 * Holds one recommended menu of several recipes with its ingredient summary, annotation kinds,
 * calorie and cooking-time strings, and makes it Parcelable; writeToParcel and the Parcel
 * constructor must handle the five fields in the same order.
 */
package tv.every.delishkitchen.feature_menu.entity

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationKindDto

data class RecommendMultipleMenuDto(
  val recipes: List<RecipeWithDishTypeDto>,
  val ingredientsSummary: List<String>,
  val primaryAnnotationKinds: List<RecipeAnnotationKindDto>,
  val totalCalorie: String,
  val totalCookingTime: String,
) : Parcelable {
  /**
   * Reads the fields in exactly the order writeToParcel writes them; each !! throws if a list or
   * string comes back null.
   */
  constructor(src: Parcel) : this(
    src.createTypedArrayList(RecipeWithDishTypeDto.CREATOR)!!,
    src.createStringArrayList()!!,
    src.createTypedArrayList(RecipeAnnotationKindDto.CREATOR)!!,
    src.readString()!!,
    src.readString()!!,
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeTypedList(recipes)
    parcel.writeStringList(ingredientsSummary)
    parcel.writeTypedList(primaryAnnotationKinds)
    parcel.writeString(totalCalorie)
    parcel.writeString(totalCookingTime)
  }

  /**
   * Lets Android rebuild instances from a Parcel through the secondary constructor.
   */
  companion object CREATOR : Parcelable.Creator<RecommendMultipleMenuDto> {
    override fun createFromParcel(parcel: Parcel): RecommendMultipleMenuDto {
      return RecommendMultipleMenuDto(parcel)
    }

    override fun newArray(size: Int): Array<RecommendMultipleMenuDto?> {
      return arrayOfNulls(size)
    }
  }
}
