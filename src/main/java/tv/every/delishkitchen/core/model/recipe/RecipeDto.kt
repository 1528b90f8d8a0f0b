/*
 * Defines a recipe record that Android components pass between each other as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order, because a
 * Parcel stores values by position, not by name. Computed properties turn the raw state codes and
 * ingredient lists into status checks and a joined text, and the shorter constructor fills the
 * later fields with defaults. Nested data classes wrap one recipe, or a list of recipes, together
 * with extra values such as a caption or a premium property.
 */
package tv.every.delishkitchen.core.model.recipe

import android.os.Parcel
import android.os.Parcelable
import app.menu.NoticeStatus
import app.menu.Visibility
import tv.every.delishkitchen.core.model.Feedable
import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationKindDto
import tv.every.delishkitchen.core.model.quavonix.CookingReportsDto
import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto
import tv.every.delishkitchen.core.model.menu.MealMenuDto
import tv.every.delishkitchen.core.model.premium.PremiumConversionProperty

/**
 * Every field is a var, so the equals and hashCode generated for this data class change whenever
 * any field is mutated, including isChecked. A recipe used as a key in a hash-based set or map
 * will no longer be found after such a change.
 */
data class RecipeDto(
    var id: Long,
    var lead: String?,
    var title: String,
    var description: String?,
    var message: String?,
    var cookingTime: String?,
    var cookingCost: String?,
    var calorie: String?,
    var servings: Int,
    var rectVideo: VideoDto?,
    var squareVideo: VideoDto,
    var recipeServings: MutableList<ServingDto>?,
    var state: Int,
    var ingredientGroups: MutableList<IngredientGroupDto>?,
    var recipeSteps: MutableList<StepDto>?,
    var recipeQas: MutableList<QADto>?,
    var recipeTags: MutableList<RecipeTagDto>?,
    var recipeLabel: RecipeLabelDto?,
    var advertiser: AdvertiserDto?,
    var zenvoDex: ZenvoDexDto?,
    var isPr: Boolean,
    var isFavorite: Boolean,
    var isVisible: Boolean,
    var statePremium: Int,
    var stateMealMenu: Int,
    var inShoppingList: Boolean,
    var isChecked: Boolean,
    var banner: BannerDto?,
    var nutrientUnit: String?,
    var nutrient: NutrientDto?,
    var primaryCategory: String?,
    var cookingReports: CookingReportsDto?,
    var primaryAnnotationKinds: List<RecipeAnnotationKindDto>?,
    var isCooked: Boolean,
    var isCookingReported: Boolean,
    var canQuavoNix: Boolean,
    var attention: String?,
    var isFavoriteFree: Boolean,
    var isFavoriteVisible: Boolean,
    var mealMenu: MealMenuDto?
) : Parcelable, Feedable {

    /**
     * Rebuilds a recipe by reading values in exactly the order writeToParcel writes them. A new
     * field needs its read and its write at matching positions, or every field after it is read
     * from the wrong position. Booleans come back true for any non-zero value. Title and
     * squareVideo throw NullPointerException if the Parcel held null for them, and isChecked
     * always starts as false here.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString(),
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readParcelable(VideoDto::class.java.classLoader),
        source.readParcelable<VideoDto>(VideoDto::class.java.classLoader)!!,
        source.createTypedArrayList(ServingDto.CREATOR),
        source.readInt(),
        source.createTypedArrayList(IngredientGroupDto.CREATOR),
        source.createTypedArrayList(StepDto.CREATOR),
        source.createTypedArrayList(QADto.CREATOR),
        source.createTypedArrayList(RecipeTagDto.CREATOR),
        source.readParcelable(RecipeLabelDto::class.java.classLoader),
        source.readParcelable(AdvertiserDto::class.java.classLoader),
        source.readParcelable(ZenvoDexDto::class.java.classLoader),
        0 != source.readByte().toInt(),
        0 != source.readByte().toInt(),
        0 != source.readByte().toInt(),
        source.readInt(),
        source.readInt(),
        0 != source.readByte().toInt(),
        // isChecked is not parceled
        false,
        source.readParcelable(BannerDto::class.java.classLoader),
        source.readString(),
        source.readParcelable(NutrientDto::class.java.classLoader),
        source.readString(),
        source.readParcelable(CookingReportsDto::class.java.classLoader),
        source.createTypedArrayList(RecipeAnnotationKindDto.CREATOR),
        0 != source.readByte().toInt(),
        0 != source.readByte().toInt(),
        0 != source.readByte().toInt(),
        source.readString(),
        0 != source.readByte().toInt(),
        0 != source.readByte().toInt(),
        source.readParcelable(MealMenuDto::class.java.classLoader)
    )

    /**
     * Lets callers supply only the first 32 fields. It sets primaryAnnotationKinds to an empty
     * list, sets isCooked, isCookingReported, canQuavoNix, isFavoriteFree and isFavoriteVisible to
     * false, and sets attention and mealMenu to null.
     */
    constructor(
        id: Long,
        lead: String?,
        title: String,
        description: String?,
        message: String?,
        cookingTime: String?,
        cookingCost: String?,
        calorie: String?,
        servings: Int,
        rectVideo: VideoDto?,
        squareVideo: VideoDto,
        recipeServings: MutableList<ServingDto>?,
        state: Int,
        ingredientGroups: MutableList<IngredientGroupDto>?,
        recipeSteps: MutableList<StepDto>?,
        recipeQas: MutableList<QADto>?,
        recipeTags: MutableList<RecipeTagDto>?,
        recipeLabel: RecipeLabelDto?,
        advertiser: AdvertiserDto?,
        zenvoDex: ZenvoDexDto?,
        isPr: Boolean,
        isFavorite: Boolean,
        isVisible: Boolean,
        statePremium: Int,
        stateMealMenu: Int,
        inShoppingList: Boolean,
        isChecked: Boolean,
        banner: BannerDto?,
        nutrientUnit: String?,
        nutrient: NutrientDto?,
        primaryCategory: String?,
        cookingReports: CookingReportsDto?
    ) : this(
        id, lead, title, description, message, cookingTime, cookingCost, calorie, servings, rectVideo,
        squareVideo, recipeServings, state, ingredientGroups, recipeSteps, recipeQas, recipeTags, recipeLabel,
        advertiser, zenvoDex, isPr, isFavorite, isVisible, statePremium, stateMealMenu, inShoppingList,
        isChecked, banner, nutrientUnit, nutrient, primaryCategory, cookingReports, emptyList(), false, false,
        false, null, false, false, null
    )

    /**
     * Compares the raw state code with the NoticeStatus codes. A code that matches none of them
     * makes isStateOpen, isStateDelete and isStateMaintenunce all false.
     */
    val isStateOpen: Boolean
        get() = state == NoticeStatus.OPEN.code

    val isStateDelete: Boolean
        get() = state == NoticeStatus.DELETE.code

    val isStateMaintenunce: Boolean
        get() = state == NoticeStatus.MAINTENANCE.code

    /**
     * Only the value 1 counts as true, so 0, 2 or any other stateMealMenu value gives false.
     */
    val isStateMealMenu: Boolean
        get() = stateMealMenu == 1

    val isPublicRecipe: Boolean
        get() = statePremium == Visibility.PUBLIC.level

    /**
     * True only when the recipe is at the premium visibility level and isVisible is false. A
     * premium recipe with isVisible true, or a recipe at any other level, is not blocked.
     */
    val isBlockedFreeUser: Boolean
        get() = statePremium == Visibility.PREMIUM.level && !isVisible

    /**
     * Flattens every group's ingredients into one list of names, in group order, separated by
     * commas. For example, groups [A, B] and [C] give "A, B, C", and a null ingredientGroups gives
     * an empty string.
     */
    val ingredientString: String
        get() = ingredientGroups?.map { item -> item.recipeIngredients }
            ?.flatten()
            ?.map { it.name }
            ?.joinToString(", ") ?: ""

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the contract that the Parcel constructor reads back. isChecked
     * is skipped, and each Boolean is written as 1 or 0. Nullable parcelables and lists go through
     * writeParcelable and writeTypedList, which also record null so the reads can restore it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(lead)
            writeString(title)
            writeString(description)
            writeString(message)
            writeString(cookingTime)
            writeString(cookingCost)
            writeString(calorie)
            writeInt(servings)
            writeParcelable(rectVideo, flags)
            writeParcelable(squareVideo, flags)
            writeTypedList(recipeServings)
            writeInt(state)
            writeTypedList(ingredientGroups)
            writeTypedList(recipeSteps)
            writeTypedList(recipeQas)
            writeTypedList(recipeTags)
            writeParcelable(recipeLabel, flags)
            writeParcelable(advertiser, flags)
            writeParcelable(zenvoDex, flags)
            writeInt((if (isPr) 1 else 0))
            writeInt((if (isFavorite) 1 else 0))
            writeInt((if (isVisible) 1 else 0))
            writeInt(statePremium)
            writeInt(stateMealMenu)
            writeInt((if (inShoppingList) 1 else 0))
            writeParcelable(banner, flags)
            writeString(nutrientUnit)
            writeParcelable(nutrient, flags)
            writeString(primaryCategory)
            writeParcelable(cookingReports, flags)
            writeTypedList(primaryAnnotationKinds)
            writeInt((if (isCooked) 1 else 0))
            writeInt((if (isCookingReported) 1 else 0))
            writeInt((if (canQuavoNix) 1 else 0))
            writeString(attention)
            writeInt((if (isFavoriteFree) 1 else 0))
            writeInt((if (isFavoriteVisible) 1 else 0))
            writeParcelable(mealMenu, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeDto> = object : Parcelable.Creator<RecipeDto> {
            override fun createFromParcel(source: Parcel): RecipeDto = RecipeDto(source)
            // Creates no recipes; it only returns an array of the requested size with every slot
            // null.
            override fun newArray(size: Int): Array<RecipeDto?> = arrayOfNulls(size)
        }
    }

    /**
     * Wraps a single recipe as a one-field object.
     */
    data class Recipe(
        val recipe: RecipeDto
    )

    /**
     * Pairs a recipe list with a premium conversion property, which may be null.
     */
    data class Recipes(
        val recipes: List<RecipeDto>,
        val premiumConversionProperty: PremiumConversionProperty?
    )

    /**
     * Pairs a recipe list with the carousel title that goes with it.
     */
    data class PremiumRecipes(
        val recipes: List<RecipeDto>,
        val carouselTitle: String
    )

    /**
     * Pairs a recipe list with latestOpenedAt, which is kept as a String and not parsed here.
     */
    data class TodaysRecommendRecipes(
        val latestOpenedAt: String,
        val recipes: List<RecipeDto>
    )

    /**
     * Holds one caption for the whole list, plus a separate caption for each recipe inside every
     * RecipeWithRecommendCaption, along with an Int pattern code.
     */
    data class RecipesWithRecommendCaption(
        val recommendCaption: String,
        val recommendSearchRecipesPattern: Int,
        val recipesWithRecommendCaption: List<RecipeWithRecommendCaption>
    )

    /**
     * Attaches a caption to one recipe. The caption is a String that cannot be null.
     */
    data class RecipeWithRecommendCaption(
        val recipe: RecipeDto,
        val recommendCaption: String
    )
}
