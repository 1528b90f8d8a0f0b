/*
 * Shows one recipe in a Material bottom sheet with its thumbnail, title, a selectable favorite
 * toggle and an ingredients list. The recipe travels as a Parcelable in the fragment arguments set
 * by newInstance, is read in onCreate and drawn in onViewCreated. Callers use show(fm, listener),
 * which stores the listener in a field before showing. Taps on the toggle go to FavoriteViewModel,
 * and its two observed values update the stored recipe and the toggle, notify the listener and
 * show a snackbar on the dialog window.
 */
package app.favorite

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ImageLoader
import app.live.binding.ProfileBinding
import app.livechat.DimenIds
import app.res.DrawableResIds
import app.livechat.StringResources
import app.ui.styles.StyleIds
import app.util.observeValue
import app.util.setSafeOnClickListener
import util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.every.delishkitchen.core.model.live.Recipe

class RecipeFavoriteSheet : BottomSheetDialogFragment() {

    interface OnRecipeUpdatedListener {
        fun onRecipeUpdated(recipe: Recipe)
    }

    /**
     * Set only by show(fm, listener) and kept outside the arguments; when it is null, updates
     * reach no one because every call uses ?.
     */
    private var listener: OnRecipeUpdatedListener? = null

    private val viewModel: FavoriteViewModel by viewModel()
    private val dimensionPixelSize: Int by lazy {
        resources.getDimensionPixelSize(DimenIds.dimenFourth)
    }
    /**
     * Assigned in onCreateView; requireBinding throws IllegalStateException if it is read while
     * still null.
     */
    private var binding: ProfileBinding? = null

    /**
     * Assigned in onCreate and replaced by a copy whenever favoriteError emits.
     */
    private lateinit var recipe: Recipe

    override fun getTheme(): Int {
        return app.res.StyleIds.bottomSheetTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet built without arguments fails here, so newInstance is the way to create one.
        val bundle = arguments ?: throw NullPointerException("bundle null")
        require(bundle.containsKey(ARG_KEY_RECIPE)) { "$ARG_KEY_RECIPE must not null" }
        // API 33 and later use the typed getter; older versions use a safe cast, so a wrong type
        // gives null and fails at the check below.
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(ARG_KEY_RECIPE, Recipe::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(ARG_KEY_RECIPE) as? Recipe
        }
        recipe = parcelable ?: throw NullPointerException("$ARG_KEY_RECIPE value must not null")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProfileBinding.inflate(layoutInflater)
        return requireBinding().root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs once the window holds the sheet container. On a 2000 px screen the peek height is
        // 1000 px and the root is 2000 px tall, so the sheet opens half way and drags to full
        // height.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(StyleIds.bottomSheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).peekHeight = ScreenUtils.getScreenHeight(requireContext()) / 2
            val layoutParams = requireBinding().root.layoutParams
            layoutParams.height = ScreenUtils.getScreenHeight(requireContext())
            requireBinding().root.layoutParams = layoutParams
        }
        return dialog
    }

    fun show(fm: FragmentManager, onLiveRecipeListener: OnRecipeUpdatedListener) {
        this.listener = onLiveRecipeListener
        show(fm, TAG)
    }

    private fun requireBinding(): ProfileBinding {
        return checkNotNull(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewModel) {
            observeViewModel()
        }

        requireBinding().banner.let {
            ImageLoader()
                .placeholder(DrawableResIds.placeholderImage)
                .enableAnimation()
                .enableCenterCrop()
                .load(it, recipe.thumbnailUrl, null)
        }
        requireBinding().name.text = recipe.title
        requireBinding().avatar.run {
            // A null flag counts as not favorite.
            isSelected = recipe.isFavorite ?: false
            setSafeOnClickListener {
                // The toggle stays disabled until favoriteError emits, which blocks repeated
                // requests.
                it.isEnabled = false
                viewModel.updateFavorite(recipe)
            }
        }

        // A new adapter is built on each view creation and holds this single recipe.
        RecipeIngredientsSection().run {
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            requireBinding().list.layoutManager = layoutManager
            requireBinding().list.adapter = this
            addRecipe(recipe)
        }
    }

    private fun observeViewModel() {
        // Both observers are bound to the view lifecycle, so they are registered in onViewCreated,
        // after the view exists.
        viewModel.favorite.observeValue(viewLifecycleOwner) {
            showSnackbar(StringResources.liveRecipeChangedMessage)
        }
        viewModel.favoriteError.observeValue(viewLifecycleOwner) {
            // The stored state becomes the inverse of the emitted flag. An emitted false stores
            // true, selects the toggle and shows the added message. An emitted true stores false
            // and shows no snackbar.
            val isFavorite = it.isFavorite ?: false
            recipe = recipe.copy(isFavorite = !isFavorite)
            requireBinding().avatar.isEnabled = true
            requireBinding().avatar.isSelected = !isFavorite
            listener?.onRecipeUpdated(recipe)
            if (!isFavorite) showSnackbar(StringResources.favoriteAddedMessage)
        }
    }

    private fun showSnackbar(messageId: Int) {
        // This is added to the snackbar's existing bottom margin. No snackbar appears if the
        // dialog or its window is null.
        val bottomMargin = resources.getDimensionPixelSize(DimenIds.dimenFirst)
        dialog?.window?.decorView?.let {
            Snackbar.make(it, messageId, Snackbar.LENGTH_LONG).also { snackbar ->
                val lp = snackbar.view.layoutParams as ViewGroup.MarginLayoutParams
                lp.setMargins(
                    lp.leftMargin,
                    lp.topMargin,
                    lp.rightMargin,
                    lp.bottomMargin + bottomMargin
                )
                snackbar.view.layoutParams = lp
                snackbar.show()
            }
        }
    }

    companion object {

        private const val ARG_KEY_RECIPE = "key_recipe"

        /**
         * Used as the fragment tag in show().
         */
        private val TAG = RecipeFavoriteSheet::class.java.simpleName

        fun newInstance(recipe: Recipe): RecipeFavoriteSheet {
            return RecipeFavoriteSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_KEY_RECIPE, recipe)
                }
            }
        }
    }
}
