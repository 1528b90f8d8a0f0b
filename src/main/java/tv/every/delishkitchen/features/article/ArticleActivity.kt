package tv.every.delishkitchen.features.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import app.article.content.ArticleFragment
import app.config.BaseActivity
import app.menu.ScreenName
import app.ui.binding3.ToolbarLayoutBinding
import navigation.ActivityNavigator

/**
 * One article, opened by its id from the router (openCurationPage): the article is loaded first, then its title goes
 * on the toolbar and ArticleFragment lists its contents. The view models come from the app's Hilt component.
 */
class ArticleActivity : BaseActivity() {

    companion object {
        private const val EXTRA_ARTICLE_ID = "key_extra_article_id"
        private const val EXTRA_FROM = "key_extra_from"

        fun createIntent(context: Context, articleId: Long, from: ScreenName): Intent =
            Intent(context, ArticleActivity::class.java)
                .putExtra(EXTRA_ARTICLE_ID, articleId)
                .putExtra(EXTRA_FROM, from)
    }

    private lateinit var binding: ToolbarLayoutBinding
    private val viewModel: ArticleViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.isLoading.observe(this) { loading ->
            if (loading == true) binding.progressBar.show() else binding.progressBar.hide()
        }
        viewModel.article.observe(this) { article ->
            title = article.title
            // The fragment binds the article that is loaded when its view is made.
            if (supportFragmentManager.findFragmentById(binding.contentFrame.id) == null) {
                ActivityNavigator.replaceFragment(this, binding.contentFrame.id, ArticleFragment())
            }
        }
        if (savedInstanceState == null) {
            viewModel.loadArticle()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
