/*
 * Shows a recipe from a scheme route. If the recipe is open, it starts the recipe viewer and
 * finishes the activity. Otherwise it posts a dialog to the main thread explaining that the recipe
 * is deleted or under maintenance. The dialog cannot be cancelled, and dismissing it finishes the
 * activity, so every path ends by closing LaunchActivity.
 */
package tv.every.delishkitchen.scheme

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.config.AppLifecycleTracker
import app.util.RecipeViewerLauncher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.ui.top.TopActivity

suspend fun LaunchActivity.loadRecipeDialogRoute(
    recipeId: Long,
    context: Context,
    route: UrlSchemeRouter.Route
) {
    val recipeWrapperDto = recipeApi.getRecipeById(recipeId, true)
    val recipeDto = recipeWrapperDto.data.recipe
    // A recipe that is not open is either deleted or under maintenance, and the dialog chooses its
    // text and link by isStateDelete.
    if (recipeDto.isStateOpen) {
        val items = arrayListOf<Intent>()
        val intent = RecipeViewerLauncher.createIntent(
            context, listOf(recipeDto), 0,
            false
        )
        items.add(intent)
        // When createdCount is 1, TopActivity goes in at index 0. startActivities puts the last
        // intent on top, so the viewer sits above TopActivity.
        if (AppLifecycleTracker.createdCount == 1) {
            val intent1 = TopActivity.createIntent(this)
            items.add(0, intent1)
        }
        ContextCompat.startActivities(context, items.toTypedArray<Intent>(), null)
        logUriFromScheme(route.uri)
        finish()
    } else {
        // Posting to the main looper builds and shows the dialog on the UI thread.
        Handler(Looper.getMainLooper()).post {
            showRecipeStateDialog(context, recipeDto, this)
        }
    }
}

private fun showRecipeStateDialog(
    context: Context,
    recipeDto: RecipeDto,
    activity: LaunchActivity
) {
    // Either button dismisses the dialog, which triggers the dismiss listener and finishes the
    // activity.
    MaterialAlertDialogBuilder(context).setCancelable(false)
        .setOnDismissListener(DialogInterface.OnDismissListener {
            activity.finish()
        })
        .setMessage(
            if (recipeDto.isStateDelete) R.string.recipe_delete_desc else R.string.recipe_maintenance_desc
        )
        .setPositiveButton(R.string.close, null)
        .setNegativeButton(R.string.recipe_detail_link_text) { dialog, which ->
            if (recipeDto.isStateDelete) {
                // A deleted recipe links to the support contact page.
                activity.router.routeToWebView(
                    context,
                    AppConfig.Companion.getZendeskServiceContactUrl(),
                    context.getString(R.string.about_recipe_deleted)
                )
            } else {
                // A recipe under maintenance links to the maintenance page.
                activity.router.routeToWebView(
                    context,
                    AppConfig.Companion.getRecipeMaintenanceUrl(),
                    context.getString(R.string.about_recipe_maintenance)
                )
            }
        }
        .show()
}
