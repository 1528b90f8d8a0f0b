/*
 * Builds its list in code as a bare RecyclerView and fills it from the brand detail that the
 * activity-scoped view model publishes, setting a new adapter for each detail. Rows use the
 * platform's one-line text layout showing each article's title, and a tap sends the article id to
 * the router with the brand screen name.
 */
package advertiser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.menu.ScreenName
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tv.every.delishkitchen.core.model.article.Article

/**
 * Articles tab of the brand page: the brand's articles from the detail the activity loaded, one
 * row each; a tap opens the article.
 */
class BrandDetailFragment : Fragment() {
    /**
     * Scoped to the host activity, so this tab reads the detail the activity loaded instead of
     * loading its own.
     */
    private val brandViewModel: AdvertiserViewModel2 by activityViewModel()
    private val router: AppRouter by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle so no update reaches a destroyed view; each new detail
        // replaces the adapter rather than updating the old one.
        brandViewModel.brandDetailLiveData.observe(viewLifecycleOwner) { detail ->
            (view as RecyclerView).adapter = ArticleAdapter(detail.articles)
        }
    }

    private inner class ArticleAdapter(private val articles: List<Article>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // simple_list_item_1 has a TextView as its root, which the cast below relies on.
            val article = articles[position]
            (holder.itemView as TextView).text = article.title
            holder.itemView.setOnClickListener {
                // The clicked view's context is used to open the article.
                router.openCurationPage(it.context, article.id, ScreenName.BRAND)
            }
        }

        override fun getItemCount() = articles.size
    }

    companion object {
        fun newInstance() = BrandDetailFragment()
    }
}
