/*
 * Packs the arguments of the custom meal menu suggestion screen into a Bundle and reads them back.
 * toBundle stores each property under a key equal to its name, and fromBundle reads the same keys,
 * so a key renamed on one side breaks the round trip. For each object type, a runtime check on the
 * class picks the Parcelable or the Serializable form. On reading, an absent key gives null for
 * every property except recipeSuggestType, which falls back to NORMAL and rejects an explicit
 * null.
 */
package tv.every.delishkitchen.feature_menu.ui.create.suggest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tv.every.delishkitchen.core.model.menu.HomeMealMenusDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.feature_menu.entity.MenuDataDto
import tv.every.delishkitchen.feature_menu.entity.RecommendMultipleMenuDto
import tv.every.delishkitchen.feature_menu.type.RecipeSuggestType

/**
 * Holds the screen's arguments as one value. Every property except recipeSuggestType may be null,
 * and callers must handle null for each of them.
 */
data class CustomMealMenuSuggestFragmentArgs(
    val menu: MenuDataDto?,
    val recommendMenu: RecommendMultipleMenuDto?,
    val homeMealMenu: HomeMealMenusDto?,
    val dateString: String?,
    val ingredients: Array<String?>?,
    val recipes: Array<RecipeDto>?,
    val annotationIds: LongArray?,
    val recipeSuggestType: RecipeSuggestType
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If MenuDataDto implemented neither interface, nothing would be written under "menu", and
        // fromBundle would then return null for it because the key is absent.
        if (Parcelable::class.java.isAssignableFrom(MenuDataDto::class.java)) {
            result.putParcelable("menu", this.menu as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MenuDataDto::class.java)) {
            result.putSerializable("menu", this.menu as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(RecommendMultipleMenuDto::class.java)) {
            result.putParcelable("recommendMenu", this.recommendMenu as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RecommendMultipleMenuDto::class.java)) {
            result.putSerializable("recommendMenu", this.recommendMenu as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(HomeMealMenusDto::class.java)) {
            result.putParcelable("homeMealMenu", this.homeMealMenu as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HomeMealMenusDto::class.java)) {
            result.putSerializable("homeMealMenu", this.homeMealMenu as Serializable?)
        }
        // A null value is still stored under its key, so fromBundle finds the key and reads null
        // back rather than taking a default.
        result.putString("dateString", this.dateString)
        result.putStringArray("ingredients", this.ingredients)
        // The recipes go in as a Parcelable array, and fromBundle has to cast each element back to
        // RecipeDto.
        result.putParcelableArray("recipes", this.recipes)
        result.putLongArray("annotationIds", this.annotationIds)
        // No nullable cast is used here because recipeSuggestType is non-null, so this key is
        // always written with a value.
        if (Parcelable::class.java.isAssignableFrom(RecipeSuggestType::class.java)) {
            result.putParcelable("recipeSuggestType", this.recipeSuggestType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecipeSuggestType::class.java)) {
            result.putSerializable("recipeSuggestType", this.recipeSuggestType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomMealMenuSuggestFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal this module's Parcelable classes
            // when bundle.get is called below.
            bundle.classLoader = CustomMealMenuSuggestFragmentArgs::class.java.classLoader
            val __menu : MenuDataDto?
            if (bundle.containsKey("menu")) {
                if (Parcelable::class.java.isAssignableFrom(MenuDataDto::class.java) || Serializable::class.java.isAssignableFrom(MenuDataDto::class.java)) {
                    // The cast to the nullable type passes a stored null through unchanged. It
                    // throws ClassCastException if a value of another type sits under "menu".
                    __menu = bundle.get("menu") as MenuDataDto?
                } else {
                    throw UnsupportedOperationException(MenuDataDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __menu = null
            }
            val __recommendMenu : RecommendMultipleMenuDto?
            if (bundle.containsKey("recommendMenu")) {
                if (Parcelable::class.java.isAssignableFrom(RecommendMultipleMenuDto::class.java) || Serializable::class.java.isAssignableFrom(RecommendMultipleMenuDto::class.java)) {
                    __recommendMenu = bundle.get("recommendMenu") as RecommendMultipleMenuDto?
                } else {
                    throw UnsupportedOperationException(RecommendMultipleMenuDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __recommendMenu = null
            }
            val __homeMealMenu : HomeMealMenusDto?
            if (bundle.containsKey("homeMealMenu")) {
                if (Parcelable::class.java.isAssignableFrom(HomeMealMenusDto::class.java) || Serializable::class.java.isAssignableFrom(HomeMealMenusDto::class.java)) {
                    __homeMealMenu = bundle.get("homeMealMenu") as HomeMealMenusDto?
                } else {
                    throw UnsupportedOperationException(HomeMealMenusDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __homeMealMenu = null
            }
            val __dateString : String?
            if (bundle.containsKey("dateString")) {
                __dateString = bundle.getString("dateString")
            } else {
                __dateString = null
            }
            val __ingredients : Array<String?>?
            if (bundle.containsKey("ingredients")) {
                __ingredients = bundle.getStringArray("ingredients")
            } else {
                __ingredients = null
            }
            val __recipes : Array<RecipeDto>?
            if (bundle.containsKey("recipes")) {
                // The array comes back typed as Parcelable. Each element is cast to RecipeDto and
                // copied into a new typed array, and a stored null array stays null.
                __recipes = bundle.getParcelableArray("recipes")?.map { it as RecipeDto }?.toTypedArray()
            } else {
                __recipes = null
            }
            val __annotationIds : LongArray?
            if (bundle.containsKey("annotationIds")) {
                __annotationIds = bundle.getLongArray("annotationIds")
            } else {
                __annotationIds = null
            }
            // This is declared nullable only so the stored value can be checked; after the check
            // below it is known to be non-null.
            val __recipeSuggestType : RecipeSuggestType?
            if (bundle.containsKey("recipeSuggestType")) {
                if (Parcelable::class.java.isAssignableFrom(RecipeSuggestType::class.java) || Serializable::class.java.isAssignableFrom(RecipeSuggestType::class.java)) {
                    __recipeSuggestType = bundle.get("recipeSuggestType") as RecipeSuggestType?
                    if (__recipeSuggestType == null) {
                        // A present key holding null is rejected, while an absent key takes the
                        // NORMAL default below. Bundles written by toBundle never hit this case.
                        throw IllegalArgumentException("Argument \"recipeSuggestType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(RecipeSuggestType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An empty Bundle therefore yields all-null arguments with recipeSuggestType
                // NORMAL.
                __recipeSuggestType = RecipeSuggestType.NORMAL
            }
            return CustomMealMenuSuggestFragmentArgs(__menu, __recommendMenu, __homeMealMenu,
                    __dateString, __ingredients, __recipes, __annotationIds, __recipeSuggestType)
        }
    }
}
