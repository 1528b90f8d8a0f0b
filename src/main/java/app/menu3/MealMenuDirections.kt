/*
 * Builds the navigation directions for three destinations reached from the menu create view pager
 * container. Each private data class pairs a fixed action id from ViewIds with an arguments Bundle
 * that is rebuilt from its fields on every read. Callers can obtain these objects only through the
 * companion factories, which return them as plain NavDirections. The Bundle keys are the property
 * names, so the receiving side must read the same names.
 */
package app.menu3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import java.io.Serializable
import tv.every.delishkitchen.core.model.menu.HomeMealMenusDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.feature_menu.entity.MenuDataDto
import tv.every.delishkitchen.feature_menu.entity.RecommendMultipleMenuDto
import tv.every.delishkitchen.feature_menu.type.RecipeSuggestType
import tv.every.delishkitchen.feature_menu.ui.premium.type.FromType

abstract class MealMenuDirections {

    /**
     * Every field except recipeSuggestType is nullable. A null value is still written, so the
     * receiver sees the key present with a null value rather than absent.
     */
    private data class ActionMenuCreateViewPagerContainerToMenuCreateMenuSuggest(
        private val menu: MenuDataDto?,
        private val recommendMenu: RecommendMultipleMenuDto?,
        private val homeMealMenu: HomeMealMenusDto?,
        private val dateString: String?,
        private val ingredients: Array<String>?,
        private val recipes: Array<RecipeDto>?,
        private val annotationIds: LongArray?,
        private val recipeSuggestType: RecipeSuggestType
    ) : NavDirections {

        /**
         * The action id is fixed per class and identifies which navigation action this direction
         * triggers.
         */
        override val actionId: Int = ViewIds.actionMenuCreateViewPagerContainerToMenuCreateMenuSuggest

        /**
         * Each object field goes through a runtime class check that chooses putParcelable or
         * putSerializable. A type implementing neither would be left out of the Bundle without any
         * error.
         */
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() = Bundle().also {
                if (Parcelable::class.java.isAssignableFrom(MenuDataDto::class.java)) {
                    it.putParcelable("menu", this.menu as Parcelable?)
                }
                else if (Serializable::class.java.isAssignableFrom(MenuDataDto::class.java)) {
                    it.putSerializable("menu", this.menu as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(RecommendMultipleMenuDto::class.java)) {
                    it.putParcelable("recommendMenu", this.recommendMenu as Parcelable?)
                }
                else if (Serializable::class.java.isAssignableFrom(RecommendMultipleMenuDto::class.java)) {
                    it.putSerializable("recommendMenu", this.recommendMenu as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(HomeMealMenusDto::class.java)) {
                    it.putParcelable("homeMealMenu", this.homeMealMenu as Parcelable?)
                }
                else if (Serializable::class.java.isAssignableFrom(HomeMealMenusDto::class.java)) {
                    it.putSerializable("homeMealMenu", this.homeMealMenu as Serializable?)
                }
                it.putString("dateString", this.dateString)
                it.putStringArray("ingredients", this.ingredients)
                // This cast requires the runtime array to be a Parcelable array, so it holds only
                // while RecipeDto implements Parcelable. A null array passes through as null.
                it.putParcelableArray("recipes", this.recipes as Array<Parcelable>?)
                it.putLongArray("annotationIds", this.annotationIds)
                // recipeSuggestType is non-null, so it is cast to a non-null Parcelable or
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(RecipeSuggestType::class.java)) {
                    val recipeSuggestType = this.recipeSuggestType
                    it.putParcelable("recipeSuggestType", recipeSuggestType as Parcelable)
                }
                else if (Serializable::class.java.isAssignableFrom(RecipeSuggestType::class.java)) {
                    val recipeSuggestType = this.recipeSuggestType
                    it.putSerializable("recipeSuggestType", recipeSuggestType as Serializable)
                }
            }
    }

    /**
     * Primitives and strings are written directly; only fromType goes through the class check.
     */
    private data class ActionMenuCreateViewPagerContainerToMenuPremiumTheme(
        private val weeklyMealMenuId: Long,
        private val dailyMealMenuPosition: Int,
        private val fromType: FromType,
        private val title: String,
        private val dateString: String
    ) : NavDirections {

        override val actionId: Int = ViewIds.actionMenuCreateViewPagerContainerToMenuPremiumTheme

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() = Bundle().also {
                it.putLong("weeklyMealMenuId", this.weeklyMealMenuId)
                it.putInt("dailyMealMenuPosition", this.dailyMealMenuPosition)
                if (Parcelable::class.java.isAssignableFrom(FromType::class.java)) {
                    val type = this.fromType
                    it.putParcelable("fromType", type as Parcelable)
                }
                else if (Serializable::class.java.isAssignableFrom(FromType::class.java)) {
                    val type = this.fromType
                    it.putSerializable("fromType", type as Serializable)
                }
                it.putString("title", this.title)
                it.putString("dateString", this.dateString)
            }
    }

    /**
     * This class holds only a Long and two Strings, so its Bundle needs no class checks or
     * suppressions.
     */
    private data class ActionMenuCreateViewPagerContainerToMenuPremiumWeekly(
        private val mealMenuTagId: Long,
        private val mealMenuTitle: String,
        private val dateString: String
    ) : NavDirections {

        override val actionId: Int = ViewIds.actionMenuCreateViewPagerContainerToMenuPremiumWeekly

        override val arguments: Bundle
            get() = Bundle().also {
                it.putLong("mealMenuTagId", this.mealMenuTagId)
                it.putString("mealMenuTitle", this.mealMenuTitle)
                it.putString("dateString", this.dateString)
            }
    }

    companion object {

        /**
         * Hides the private class behind the NavDirections interface. Because arguments is a
         * getter, the Bundle is built only when the navigation code reads it.
         */
        fun actionMenuCreateMenuSuggest(
            menu: MenuDataDto?,
            recommendMenu: RecommendMultipleMenuDto?,
            homeMealMenu: HomeMealMenusDto?,
            dateString: String?,
            ingredients: Array<String>?,
            recipes: Array<RecipeDto>?,
            annotationIds: LongArray?,
            recipeSuggestType: RecipeSuggestType
        ): NavDirections = ActionMenuCreateViewPagerContainerToMenuCreateMenuSuggest(menu, recommendMenu, homeMealMenu, dateString, ingredients, recipes, annotationIds, recipeSuggestType)

        /**
         * dailyMealMenuPosition is written as an Int and weeklyMealMenuId as a Long, so the
         * receiver must read each one with the matching type.
         */
        fun actionMenuCreatePremiumTheme(
            weeklyMealMenuId: Long,
            dailyMealMenuPosition: Int,
            fromType: FromType,
            title: String,
            dateString: String
        ): NavDirections = ActionMenuCreateViewPagerContainerToMenuPremiumTheme(weeklyMealMenuId, dailyMealMenuPosition, fromType, title, dateString)

        /**
         * The three values map one to one onto the mealMenuTagId, mealMenuTitle and dateString
         * keys.
         */
        fun actionMenuCreatePremiumWeekly(
            mealMenuTagId: Long,
            mealMenuTitle: String,
            dateString: String
        ): NavDirections = ActionMenuCreateViewPagerContainerToMenuPremiumWeekly(mealMenuTagId, mealMenuTitle, dateString)
    }
}
