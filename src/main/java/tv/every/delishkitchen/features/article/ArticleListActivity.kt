package tv.every.delishkitchen.features.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.content.RecommendArticleAdapter
import app.article.content.RecommendArticleItem
import app.config.BaseActivity
import app.curation2.LoadMoreScrollListener
import app.menu.ScreenName
import app.ui.binding3.ToolbarRecyclerBinding
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.search.RecommendArticle

/**
 * The latest articles (router's openProfile), page after page as the list nears its end; a tap opens the article.
 * The view model comes from the app's Hilt component.
 */
class ArticleListActivity : BaseActivity(), RecommendArticleItem.Listener {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, ArticleListActivity::class.java)
    }

    private lateinit var binding: ToolbarRecyclerBinding
    private val viewModel: ArticleListViewModel by viewModels()
    private val adapter = RecommendArticleAdapter(this)
    private val shown = ArrayList<RecommendArticle>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        setTitle(R.string.article_list_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : LoadMoreScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadArticles()
            }
        })
        viewModel.isLoading.observe(this) { loading ->
            if (loading == true) binding.progressBar.show() else binding.progressBar.hide()
        }
        // Each value is the page just fetched: it goes under the articles already shown. A view model kept
        // across a rotation redelivers its last page; unless a load is running, the refresh below starts
        // again from the first page, so that page is left out.
        val stale = viewModel.articles.value.takeIf { viewModel.isLoading.value != true }
        viewModel.articles.observe(this) { page ->
            if (page === stale) return@observe
            page.mapTo(shown) { RecommendArticle(it.id, it.title, it.imageUrl).setPr(it.advertiserId != null) }
            adapter.setItems(shown.toList())
        }
        viewModel.loadArticles(true)
    }

    override fun onItemClick(id: Long, position: Int) {
        viewModel.trackArticleThumbnailTapped(id, position, ScreenName.LATEST_ARTICLES)
    }

    override fun onItemAction(id: Long) {
        viewModel.openArticle(this, id)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
