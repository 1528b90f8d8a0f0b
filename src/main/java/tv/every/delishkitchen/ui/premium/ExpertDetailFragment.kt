/*
 * Shows one expert, passed whole as a parcelable argument, above a paged list of that expert's
 * recipes. The paging comes from PagedListFragment. This class supplies fetchPage, which asks for
 * one page of the expert's recipes by id and turns a missing body into an empty list, and
 * bindItem, which fills one recipe row.
 */
package tv.every.delishkitchen.ui.premium

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.BundleCompat
import app.util.RecipeViewerLauncher
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.api.ExpertApi
import tv.every.delishkitchen.core.model.expert.ExpertDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.ui.PagedListFragment

/** An expert's profile text and recipes, a page at a time; a tap opens the recipe viewer on the list. */
class ExpertDetailFragment : PagedListFragment<RecipeDto>(R.layout.fragment_expert_detail, R.layout.layout_expert_recipe_item) {

    companion object {
        private const val ARG_EXPERT = "arg_expert"

        fun newInstance(expert: ExpertDto) = ExpertDetailFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_EXPERT, expert) }
        }
    }

    private val expertApi: ExpertApi by inject()
    /**
     * Read from the arguments on first use; the non-null assertion throws if the fragment was
     * built without an expert.
     */
    private val expert by lazy { BundleCompat.getParcelable(requireArguments(), ARG_EXPERT, ExpertDto::class.java)!! }

    override fun fetchPage(page: Int) =
        expertApi.getExpertRecipesById(expert.id, page, PER_PAGE).map { it.body()?.data?.recipes.orEmpty() }

    override fun bindItem(view: View, item: RecipeDto, position: Int) {
        view.requireViewById<TextView>(R.id.recipe_title).text = item.title
        // Glide ties the image request to the row view and loads the square video's poster.
        Glide.with(view).load(item.squareVideo.posterUrl).into(view.requireViewById<ImageView>(R.id.recipe_image))
        view.setOnClickListener {
            // The viewer gets a copy of the items at the tap and the position the row was bound
            // with.
            startActivity(RecipeViewerLauncher.createRecipeViewerIntent(view.context, items.toList(), position))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.expert_description).text = expert.description
        // The description is written before the base class's own view setup runs.
        super.onViewCreated(view, savedInstanceState)
    }
}
