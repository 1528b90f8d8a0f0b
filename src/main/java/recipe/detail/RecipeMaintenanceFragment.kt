/*
 * Shows the maintenance notice page for a recipe passed as a parcelable argument. The toolbar
 * carries the recipe's title, and the link opens the maintenance help URL from AppConfig in a web
 * view titled with the link's text. Build the fragment through newInstance, which sets the
 * argument that onCreateView reads.
 */
package recipe.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentRecipeMaintenanceBinding
import app.param.AppConfig
import navigation.AppRouter
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * The viewer's page for a recipe under maintenance: its title, a notice and a link to the help
 * page about it.
 */
class RecipeMaintenanceFragment : Fragment() {

    private val appConfig: AppConfig by inject()
    private val router: AppRouter by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRecipeMaintenanceBinding.inflate(inflater, container, false)
        // requireArguments throws if the fragment was made without arguments; a missing recipe
        // only leaves the title null.
        binding.recipeToolbar.title = requireArguments().getParcelable<RecipeDto>(KEY_ARG_RECIPE)?.title
        binding.detailLinkTextView.setOnClickListener {
            router.routeToWebView(requireContext(), appConfig.recipeMaintenanceUrl, binding.detailLinkTextView.text.toString())
        }
        return binding.root
    }

    companion object {
        /**
         * The same key is written by newInstance and read in onCreateView.
         */
        private const val KEY_ARG_RECIPE = "key_arg_recipe"

        fun newInstance(recipe: RecipeDto): RecipeMaintenanceFragment = RecipeMaintenanceFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_ARG_RECIPE, recipe) }
        }
    }
}
