/*
 * Carries the arguments of a custom meal menu screen between a Bundle and a typed object. toBundle
 * writes each field under its property name, and fromBundle reads the same keys back, so renaming
 * a key on only one side breaks the round trip. When a key is absent, fromBundle falls back to a
 * default: an empty string, a null recipe, or CUSTOM_MEAL_MENU. When a key is present but holds
 * null, fromBundle rejects it for every field except recipe.
 */
package app.menu3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.feature_menu.type.MealMenuType

data class CustomMealMenuArgs(
    val dateString: String,
    val recipe: RecipeDto?,
    val title: String,
    val mealMenuType: MealMenuType = MealMenuType.CUSTOM_MEAL_MENU
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle = Bundle().also {
        it.putString("dateString", dateString)
        // These class checks run at runtime and pick the Bundle putter. If RecipeDto were neither
        // Parcelable nor Serializable, no recipe key would be written, and fromBundle would yield
        // a null recipe.
        if (Parcelable::class.java.isAssignableFrom(RecipeDto::class.java)) {
            it.putParcelable("recipe", this.recipe as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RecipeDto::class.java)) {
            it.putSerializable("recipe", this.recipe as Serializable?)
        }
        it.putString("title", title)
        if (Parcelable::class.java.isAssignableFrom(MealMenuType::class.java)) {
            val mealMenuType = this.mealMenuType
            it.putParcelable("mealMenuType", mealMenuType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MealMenuType::class.java)) {
            val mealMenuType = this.mealMenuType
            it.putSerializable("mealMenuType", mealMenuType as Serializable)
        }
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CustomMealMenuArgs {
            // The class loader is set before any read so that Parcelable or Serializable values of
            // app classes can be unmarshalled with this class's loader.
            bundle.setClassLoader(CustomMealMenuArgs::class.java.classLoader)
            val dateString: String
            // For example, an empty Bundle gives a dateString of "", but a Bundle that maps
            // dateString to null throws IllegalArgumentException.
            if (bundle.containsKey("dateString")) {
                dateString = bundle.getString("dateString")
                    ?: throw IllegalArgumentException("Argument \"dateString\" is marked as non-null but was passed a null value.")
            } else {
                dateString = ""
            }
            val recipe: RecipeDto?
            if (bundle.containsKey("recipe")) {
                if (!Parcelable::class.java.isAssignableFrom(RecipeDto::class.java)
                    && !Serializable::class.java.isAssignableFrom(RecipeDto::class.java)
                ) {
                    throw UnsupportedOperationException(
                        RecipeDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The generic get is deprecated, which is why the function carries the
                // suppression. The cast is nullable, so a stored null stays null here.
                recipe = bundle.get("recipe") as RecipeDto?
            } else {
                recipe = null
            }
            val title: String
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                title = ""
            }
            val mealMenuType: MealMenuType
            if (bundle.containsKey("mealMenuType")) {
                if (!Parcelable::class.java.isAssignableFrom(MealMenuType::class.java)
                    && !Serializable::class.java.isAssignableFrom(MealMenuType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        MealMenuType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Unlike recipe, an explicit null here throws. Only a missing key falls back, and
                // it falls back to the same value as the constructor default.
                mealMenuType = bundle.get("mealMenuType") as MealMenuType?
                    ?: throw IllegalArgumentException("Argument \"mealMenuType\" is marked as non-null but was passed a null value.")
            } else {
                mealMenuType = MealMenuType.CUSTOM_MEAL_MENU
            }
            return CustomMealMenuArgs(dateString, recipe, title, mealMenuType)
        }
    }
}
