/*
 * Shows a curation's recipe list under a collapsing toolbar header. The activity is started with a
 * curation object and its id as extras. It hosts a list fragment for that id and draws the header
 * from whatever curation it currently holds. The view model later pushes fresh curation data,
 * which replaces the held value and redraws the header. It also pushes favorite events, and each
 * one that yields a payload raises a snackbar offering a follow-up action.
 */
package tv.every.delishkitchen.features.feature_curation

import base.BaseDelishActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.core.BitmapUtils
import app.favoritegroup.FavoriteGroupSheet
import app.image.ImageViewExtKt
import app.layout.binding.CollapsingToolbarBinding
import com.google.android.material.snackbar.Snackbar
import curation.feed.CurationDetailListFragment
import curation.feed.CurationViewModel
import curation.feed.DrawableRes
import curation.feed.FavoriteCampaignKind
import curation.feed.LayoutRes
import curation.feed.StringRes
import navigation.ActivityNavigator
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.param.PremiumConversionHolder
import tv.every.delishkitchen.core.model.curation.CurationDto
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

class CurationDetailListActivity : BaseDelishActivity() {

  companion object {
    private const val CURATION_DATA_EXTRA = "CURATION_DATA_EXTRA"
    private const val CURATION_ID_EXTRA = "CURATION_ID_EXTRA"

    /**
     * Both the whole object and its id are stored; onCreate uses the object's id first and falls
     * back to the separate long extra.
     */
    fun createIntent(context: Context, data: CurationDto): Intent =
      Intent(context, CurationDetailListActivity::class.java).apply {
        putExtra(CURATION_DATA_EXTRA, data)
        putExtra(CURATION_ID_EXTRA, data.id)
      }
  }

  /**
   * Yields -1 when the extra is absent; it is read only when the parcelled curation is null.
   */
  private val curationId: Long by lazy { intent.getLongExtra(CURATION_ID_EXTRA, -1) }
  private val favoriteAction: AppRouter by inject()
  private val viewModel: CurationViewModel by viewModel()
  private lateinit var binding: CollapsingToolbarBinding
  /**
   * Stays null until the intent extra or a view-model update supplies it; while it is null,
   * updateViews hides the header.
   */
  private var curation: CurationDto? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // DataBinding
    binding = DataBindingUtil.setContentView(this, LayoutRes.activityCurationDetailList)

    // data
    curation = intent.getParcelableExtra(CURATION_DATA_EXTRA)

    // replace content
    ActivityNavigator.replaceFragment(
      this,
      FavoriteCampaignKind.CURATION,
      CurationDetailListFragment.newInstance(curation?.id ?: curationId)
    )

    // view
    updateViews()

    // observe
    viewModel.curationData__.observe(this) { data ->
      if (data != null) {
        // Later data replaces what the intent supplied, so the header shows the most recent title,
        // poster and isPr flag.
        curation = data.curation
        updateViews()
        (applicationContext as PremiumConversionHolder).premiumConversion = data.premiumConversionProperty
      }
    }
    viewModel.favoriteAddedEvent__.observe(this) { event ->
      if (event == null) return@observe
      // Only a non-null result from takeOnce shows a snackbar; a null result does nothing.
      event.takeOnce()?.let { showRecipeSnackbar(it) }
    }
    viewModel.favoriteGroupSavedEvent__.observe(this) { event ->
      if (event == null) return@observe
      event.takeOnce()?.let { showFavoriteSnackbar(it) }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
    return if (id == android.R.id.home) {
      finish()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  private fun showRecipeSnackbar(recipe: RecipeDto) {
    Snackbar.make(binding.coordinatorLayout, StringRes.recipeAddedMessage, Snackbar.LENGTH_LONG)
      .setAction(StringRes.recipeAddedAction) {
        val sheet = FavoriteGroupSheet.newInstance()
        // The recipe is added only when the sheet's callback reports a non-null group; otherwise
        // the choice is dropped.
        sheet.show(supportFragmentManager, FavoriteGroupSheet.tag) { favoriteGroup ->
          if (favoriteGroup != null) {
            viewModel.addRecipeToFavoriteGroup(recipe, favoriteGroup)
          }
        }
      }
      .show()
  }

  private fun showFavoriteSnackbar(favoriteGroup: FavoriteGroupDto) {
    Snackbar.make(
      binding.coordinatorLayout,
      StringRes.favoriteGroupAddedMessage,
      Snackbar.LENGTH_LONG
    )
      .setAction(StringRes.favoriteGroupAddedAction) {
        // Passes the saved group's id and name to the injected router, with this activity as the
        // starting context.
        favoriteAction.openRecipeComment(
          this,
          favoriteGroup.groupId,
          favoriteGroup.name
        )
      }
      .show()
  }

  /**
   * Runs once from onCreate and again on every non-null update, so the toolbar and up arrow are
   * set each time. With no curation, the header views are hidden and nothing is loaded.
   */
  private fun updateViews() {
    // setup collapsing toolbar
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    if (curation == null) {
      binding.collapsingToolbar.visibility = View.INVISIBLE
      binding.linearLayout.visibility = View.GONE
      binding.imageView.visibility = View.GONE
      return
    }

    curation?.let { data ->
      binding.collapsingToolbar.visibility = View.VISIBLE
      binding.collapsingToolbar.title = data.title
      // The linear layout is visible only when isPr is true.
      binding.linearLayout.visibility = if (data.isPr) View.VISIBLE else View.GONE
      binding.imageView.visibility = View.VISIBLE

      val imageUrl =
        BitmapUtils.getImageUrl(data.posterUrl, BitmapUtils.ImageWidth.MEDIUM)
      val default = ContextCompat.getDrawable(
        this,
        DrawableRes.defaultIcon
      )
      // Loads the medium-width poster URL, and the default icon drawable is passed along with it.
      ImageViewExtKt.loadImage(binding.imageView, imageUrl, false, true, default, null)
    }
  }
}
