/*
 * Carries the five arguments of a recipe detail pager between navigation destinations. toBundle
 * writes them into a Bundle under fixed string keys, and fromBundle reads them back under the same
 * keys. Any key missing from a bundle falls back to the constructor's default for that value.
 */
package recipedetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class RecipeDetailPagerArgs(
  val recipes: Array<RecipeDto>? = null,
  val position: Int = 0,
  val isMenuConfirmBtnEnable: Boolean = true,
  val premiumMealMenuName: String? = null,
  val sectionTypeString: String? = null,
) : NavArgs {

  /**
   * All five keys are written, nulls included. A bundle built here therefore makes fromBundle take
   * every value from the bundle and none from its defaults.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("recipes", this.recipes)
    result.putInt("position", this.position)
    result.putBoolean("isMenuConfirmBtnEnable", this.isMenuConfirmBtnEnable)
    result.putString("premiumMealMenuName", this.premiumMealMenuName)
    result.putString("sectionTypeString", this.sectionTypeString)
    return result
  }


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as RecipeDetailPagerArgs

    if (recipes != other.recipes) return false
    if (position != other.position) return false
    if (isMenuConfirmBtnEnable != other.isMenuConfirmBtnEnable) return false
    if (premiumMealMenuName != other.premiumMealMenuName) return false
    if (sectionTypeString != other.sectionTypeString) return false

    return true
  }

  /**
   * Array contents and nullable strings are folded into a chain with multiplier 31, where null and
   * false count as 0. For example, null recipes, position 2, true and two null strings give 2,
   * then 63, then 1953, then 60543.
   */
  override fun hashCode(): Int {
    var result = recipes?.contentHashCode() ?: 0
    result = 31 * result + position
    result = 31 * result + (if (isMenuConfirmBtnEnable) 1 else 0)
    result = 31 * result + (premiumMealMenuName?.hashCode() ?: 0)
    result = 31 * result + (sectionTypeString?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "CustomMealMenuRecipeDetailPagerFragmentArgs" +
      "(recipes=${recipes?.contentToString()}" +
      ", position=$position" +
      ", isMenuConfirmBtnEnable=$isMenuConfirmBtnEnable" +
      ", premiumMealMenuName=$premiumMealMenuName" +
      ", sectionTypeString=$sectionTypeString)"
  }

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): RecipeDetailPagerArgs {
      // The class loader is set before any read so the parcelable elements can be unmarshalled as
      // RecipeDto.
      bundle.classLoader = RecipeDetailPagerArgs::class.java.classLoader
      val recipes: Array<RecipeDto>?
      if (bundle.containsKey("recipes")) {
        // The platform returns a Parcelable array and each element is cast, so an element of
        // another type throws ClassCastException. A key stored with a null value gives null
        // recipes.
        recipes =
          bundle.getParcelableArray("recipes")?.map { it as RecipeDto }?.toTypedArray()
      } else {
        recipes = null
      }
      val position: Int = if (bundle.containsKey("position")) {
        bundle.getInt("position")
      } else {
        0
      }
      val isMenuConfirmBtnEnable: Boolean =
        if (bundle.containsKey("isMenuConfirmBtnEnable")) {
          bundle.getBoolean("isMenuConfirmBtnEnable")
        } else {
          true
        }
      val premiumMealMenuName: String?
      if (bundle.containsKey("premiumMealMenuName")) {
        premiumMealMenuName = bundle.getString("premiumMealMenuName")
      } else {
        premiumMealMenuName = null
      }
      val sectionTypeString: String?
      if (bundle.containsKey("sectionTypeString")) {
        sectionTypeString = bundle.getString("sectionTypeString")
      } else {
        sectionTypeString = null
      }
      return RecipeDetailPagerArgs(
        recipes,
        position,
        isMenuConfirmBtnEnable,
        premiumMealMenuName,
        sectionTypeString
      )
    }
  }
}
