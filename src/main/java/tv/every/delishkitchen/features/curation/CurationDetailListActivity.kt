/*
 * Shows one curation: the activity hosts CurationDetailFragment for a curation id and draws a
 * collapsing header from the CurationDto it holds. The dto first comes from the launching intent.
 * It is replaced each time the view model's curation LiveData emits, after which the header is
 * redrawn and the premium conversion property is passed to the application. Favorite-recipe and
 * favorite-group events from the same view model raise snackbars. Their actions either open a
 * group picker dialog or hand the group to the router. createIntent fills both intent extras this
 * screen reads.
 */
package tv.every.delishkitchen.features.curation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.google.android.material.snackbar.Snackbar
import curation.CurationViewModel
import curation.R
import databinding.CurationDetailListBinding
import favorite.FavoriteGroupDialogFragment
import image.ImageUrl
import imageloader.ImageLoader
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.DealsReceiptRouter
import tv.every.delishkitchen.core.PremiumConversionPropertyProvider
import tv.every.delishkitchen.core.model.curation.CurationDto
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import util.FragmentUtil

class CurationDetailListActivity : BaseActivity() {

    private lateinit var binding: CurationDetailListBinding

    private var curation: CurationDto? = null
    /**
     * Read lazily on first access; when the intent has no id extra the value is
     * DEFAULT_CURATION_ID, that is -1.
     */
    private val curationId by lazy {
        intent.getLongExtra(CURATION_ID_EXTRA, DEFAULT_CURATION_ID)
    }
    /**
     * Resolved from Koin on first use, which happens only when a favorite group snackbar action is
     * tapped.
     */
    private val favoriteController: DealsReceiptRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }

    private val curationViewModel: CurationViewModel by viewModel()

    // override onCreate(savedInstanceState: Bundle?)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_curation_detail_list)

        // From API 33 the typed getParcelableExtra overload is used; older levels use the untyped
        // overload with a safe cast, so a value of another type becomes null instead of throwing.
        val loadedCuration: CurationDto? = if (Build.VERSION.SDK_INT >= 33) {
            getIntent().getParcelableExtra(
                CURATION_DATA_EXTRA,
                CurationDto::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            getIntent().getParcelableExtra(CURATION_DATA_EXTRA) as? CurationDto
        }
        curation = loadedCuration

        // The parcelled dto's id takes priority, and the id extra is only a fallback; for an
        // intent from createIntent both carry the same id, while an intent with neither gives -1.
        val curationIdToUse = loadedCuration?.id ?: getCurationId()

        val fragment = CurationDetailFragment.newInstance(curationIdToUse)

        FragmentUtil.replace(this, R.id.fragment_container, fragment)

        // curation may still be null at this point, in which case the header stays hidden until
        // the view model emits.
        updateHeader()

        getCurationViewModel().curationLiveData().observe(this) { curation ->
            if (curation == null) {
                return@observe
            }
            setCuration(curation.curation)
            refreshHeader()

            // The application object must implement PremiumConversionPropertyProvider, because
            // this cast is unchecked.
            applicationContext.let {
                it as PremiumConversionPropertyProvider
            }.updatePremiumConversionProperty(curation.premiumConversionProperty)
        }

        // A null resource, or one without data, shows no snackbar; the same holds for the group
        // event below.
        getCurationViewModel().favoriteRecipeEvent().observe(this) { resource ->
            if (resource == null) {
                return@observe
            }
            resource.data?.let {
                onRecipeChanged(recipe = it)
            }
        }

        getCurationViewModel().favoriteGroupEvent().observe(this) { resource ->
            if (resource == null) {
                return@observe
            }
            resource.data?.let {
                onFavoriteGroupChanged(group = it)
            }
        }
    }

    private fun getCurationId(): Long = curationId

    private fun getFavoriteController(): DealsReceiptRouter = favoriteController

    private fun getCurationViewModel(): CurationViewModel = curationViewModel

    private fun onRecipeChanged(recipe: RecipeDto) {
        showRecipeSnackbar(recipe = recipe)
    }

    private fun onFavoriteGroupChanged(group: FavoriteGroupDto) {
        showFavoriteGroupSnackbar(group = group)
    }

    private fun setCuration(value: CurationDto?) {
        curation = value
    }

    private fun refreshHeader() {
        updateHeader()
    }

    private fun showRecipeSnackbar(recipe: RecipeDto) {
        Snackbar.make(
            binding.coordinator,
            R.string.curation_recipe_snackbar_message,
            Snackbar.LENGTH_LONG
        )
            .setAction(R.string.curation_recipe_snackbar_action) { view ->
                onRecipeSnackbarAction(recipe, view)
            }
            .show()
    }

    // Lets the user pick a favorite group to put the recipe in
    private fun onRecipeSnackbarAction(recipe: RecipeDto, view: View) {
        // The dialog's callback may deliver a null group, and in that case no recipe is added.
        FavoriteGroupDialogFragment.newInstance().show(
            supportFragmentManager,
            FavoriteGroupDialogFragment.dialogTag()
        ) { group ->
            if (group != null) {
                getCurationViewModel().addRecipeToFavoriteGroup(recipe, group)
            }
        }
    }

    private fun showFavoriteGroupSnackbar(group: FavoriteGroupDto) {
        Snackbar.make(
            binding.coordinator,
            R.string.curation_favorite_snackbar_message,
            Snackbar.LENGTH_LONG
        )
            .setAction(R.string.curation_favorite_snackbar_action) { view ->
                onFavoriteGroupSnackbarAction(group, view)
            }
            .show()
    }

    private fun onFavoriteGroupSnackbarAction(favoriteGroup: FavoriteGroupDto, view: View) {
        getFavoriteController().openFavoriteGroup(this, favoriteGroup.getGroupId(), favoriteGroup.getName())
    }

    private fun updateHeader() {
        // This runs on every curation emission, so the toolbar is set as the support action bar
        // again each time.
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val loadedCuration: CurationDto? = curation
        // INVISIBLE keeps the collapsing toolbar's space in the layout, while the badge and image
        // are removed with GONE.
        if (loadedCuration == null) {
            binding.collapsingToolbar.visibility = View.INVISIBLE
            binding.prBadge.visibility = View.GONE
            binding.headerImage.visibility = View.GONE
            return
        }

        binding.collapsingToolbar.visibility = View.VISIBLE
        binding.collapsingToolbar.title = loadedCuration.getTitle()

        // The PR badge shows only for curations flagged isPr.
        binding.prBadge.visibility = if (loadedCuration.isPr) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.headerImage.visibility = View.VISIBLE
        // The poster URL is requested at MEDIUM size, and the placeholder drawable is passed to
        // the loader with it.
        val url = ImageUrl.build(loadedCuration.getPosterUrl(), ImageUrl.ImageSize.MEDIUM)
        val context: Context = this
        val drawable = ContextCompat.getDrawable(context, R.drawable.placeholder_image)
        ImageLoader.load(binding.headerImage, url, false, true, drawable, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes this activity directly; any other item goes to the superclass
        // handling.
        val onOptionsItemSelectedImpl: (MenuItem) -> Boolean = { menuItem ->
            if (menuItem.getItemId() == android.R.id.home) {
                finish()
                true
            } else {
                super.onOptionsItemSelected(menuItem)
            }
        }
        return onOptionsItemSelectedImpl(item)
    }

    companion object {
        private const val CURATION_ID_EXTRA = "CURATION_ID_EXTRA"
        private const val CURATION_DATA_EXTRA = "CURATION_DATA_EXTRA"
        /**
         * -1 marks a missing id extra.
         */
        private const val DEFAULT_CURATION_ID = -1L

        fun createIntent(context: Context, curation: CurationDto): Intent {
            return Intent(context, CurationDetailListActivity::class.java).apply {
                // The cast selects the Parcelable overload of putExtra, so CurationDto must
                // implement Parcelable; the id goes in separately as a Long so it can still be
                // read without the dto.
                putExtra(CURATION_DATA_EXTRA, curation as Parcelable)
                putExtra(CURATION_ID_EXTRA, curation.id)
            }
        }
    }
}
