package tv.every.delishkitchen.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.RecipeViewerLauncher
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.api.ExpertApi
import tv.every.delishkitchen.core.model.expert.ExpertDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/** An expert's profile text and recipes, a page at a time; a tap opens the recipe viewer on the list. */
class ExpertDetailFragment : Fragment() {

    companion object {
        private const val ARG_EXPERT = "arg_expert"
        private const val PER_PAGE = 20

        fun newInstance(expert: ExpertDto) = ExpertDetailFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_EXPERT, expert) }
        }
    }

    private val expertApi: ExpertApi by inject()
    private val expert by lazy { BundleCompat.getParcelable(requireArguments(), ARG_EXPERT, ExpertDto::class.java)!! }
    private val disposables = CompositeDisposable()
    private val recipes = mutableListOf<RecipeDto>()
    private var nextPage = 1
    private var loading = false

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = recipes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_expert_recipe_item, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val recipe = recipes[position]
            val view = holder.itemView
            view.requireViewById<TextView>(R.id.recipe_title).text = recipe.title
            Glide.with(view).load(recipe.squareVideo.posterUrl).into(view.requireViewById<ImageView>(R.id.recipe_image))
            view.setOnClickListener {
                startActivity(RecipeViewerLauncher.createRecipeViewerIntent(view.context, recipes.toList(), holder.bindingAdapterPosition))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_expert_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.expert_description).text = expert.description
        val recyclerView = view.requireViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(view.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // The next page is asked for when the last row comes into view.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (layoutManager.findLastVisibleItemPosition() >= recipes.size - 1) load()
            }
        })
        load()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun load() {
        if (loading || nextPage == 0) return
        loading = true
        disposables.add(
            expertApi.getExpertRecipesById(expert.id, nextPage, PER_PAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading = false }
                .subscribe({ response ->
                    val page = response.body()?.data?.recipes.orEmpty()
                    // An empty or short page is the last one.
                    nextPage = if (page.size < PER_PAGE) 0 else nextPage + 1
                    val start = recipes.size
                    recipes.addAll(page)
                    adapter.notifyItemRangeInserted(start, page.size)
                }, { ErrorLogger.logException(it) })
        )
    }
}
