package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import app.menu.ScreenName
import recipe.detail.LaunchType

/**
 * Builds the intents that open the recipe viewer (RecipeActivity) and the screens reached from
 * launch routing. A tap opens it normally, a tap in the top tabs as HOME, and a recipe opened
 * without a tap (splash, recommendations) as AUTO_PLAY.
 */
object RecipeViewerLauncher {

    fun createIntent(
        context: Context,
        recipes: List<RecipeDto>,
        initialIndex: Int,
        isFromMorningPush: Boolean = false,
    ): Intent = viewerIntent(context, recipes, initialIndex, isFromMorningPush, LaunchType.NORMAL)

    /**
     * A link opens whatever handles it (delish links reach LaunchActivity); null when the link is
     * empty or nothing handles it.
     */
    fun createIntent(context: Context, link: String?): Intent? {
        if (link.isNullOrBlank()) return null
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        return if (intent.resolveActivity(context.packageManager) != null) intent else null
    }

    fun createFreshHelpIntent(activity: Activity, link: String?): Intent? = createIntent(activity, link)

    fun createRecipeViewerIntent(context: Context, recipes: List<RecipeDto>, index: Int): Intent =
        createIntent(context, recipes, index)

    fun openRecipeViewer(context: Context, recipes: List<RecipeDto>, index: Int): Intent =
        createIntent(context, recipes, index)

    fun launch(context: Context, recipes: List<RecipeDto>, index: Int): Intent =
        createIntent(context, recipes, index)

    fun createRecipeListIntent(context: Context, recipes: List<RecipeDto>, index: Int, isFromMorningPush: Boolean): Intent =
        createIntent(context, recipes, index, isFromMorningPush)

    fun createRecipesIntent(context: Context, recipes: List<RecipeDto>, index: Int, isFromMorningPush: Boolean): Intent =
        createIntent(context, recipes, index, isFromMorningPush)

    fun newIntent(context: Context, recipes: List<RecipeDto>, index: Int): Intent =
        viewerIntent(context, recipes, index, false, LaunchType.HOME)

    fun newRecommendIntent(context: Context, recipes: List<RecipeDto>, index: Int): Intent =
        viewerIntent(context, recipes, index, false, LaunchType.AUTO_PLAY)

    fun recipeIntent(context: Context, recipes: List<RecipeDto>, index: Int): Intent =
        viewerIntent(context, recipes, index, false, LaunchType.AUTO_PLAY)

    fun liveIntent(context: Context, liveId: Long): Intent =
        Intent().setClassName(context, "tv.every.delishkitchen.features.live.live.LiveActivity")
            .putExtra("key_extra_live_id", liveId)
            .putExtra("key_extra_screen", ScreenName.SPLASH)

    // The extras RecipeActivity reads (see its companion factories).
    private fun viewerIntent(
        context: Context,
        recipes: List<RecipeDto>,
        index: Int,
        isFromMorningPush: Boolean,
        launchType: LaunchType,
    ): Intent = Intent().setClassName(context, "tv.every.delishkitchen.ui.recipe.RecipeActivity")
        .putParcelableArrayListExtra("RECIPE_DATASET_ARG", ArrayList(recipes))
        .putExtra("RECIPE_DEFAULT_POSITION_ARG", index)
        .putExtra("MOVE_TASK_TO_BACK_ARG", isFromMorningPush)
        .putExtra("LAUNCH_TYPE_ARG", launchType)
}
