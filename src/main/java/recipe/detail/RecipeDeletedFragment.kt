package recipe.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.RecipeDeletedBinding
import app.param.AppConfig
import navigation.AppRouter
import org.koin.android.ext.android.inject

/**
 * The viewer's page for a recipe that was deleted: a notice and a link to the help page about it.
 */
class RecipeDeletedFragment : Fragment() {

    private val appConfig: AppConfig by inject()
    private val router: AppRouter by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RecipeDeletedBinding.inflate(inflater, container, false)
        binding.detailLinkTextView.setOnClickListener {
            router.routeToWebView(requireContext(), appConfig.recipeDeletedUrl, binding.detailLinkTextView.text.toString())
        }
        return binding.root
    }

    companion object {
        fun newInstance(): RecipeDeletedFragment = RecipeDeletedFragment()
    }
}
