/*
 * Shows rankings as tabbed pages. The tab layout is bound to a view pager whose adapter receives
 * the favorite flag from the intent, and the pager keeps one page per ranking type alive. The
 * toolbar's up arrow is tinted and closes the screen.
 */
package tv.every.delishkitchen.ui.ranking

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import viewbinding.bindView
import tv.every.delishkitchen.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.data.model.RankingType

class RankingActivity : BaseActivity() {

    private val appbar: AppBarLayout by bindView(R.id.appbar)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val loadingSpinner: ProgressBar by bindView(R.id.loading_spinner)
    private val tabLayout: TabLayout by bindView(R.id.tabs)
    private val viewPager: ViewPager by bindView(R.id.viewpager)
    /**
     * Both properties are lazy, so the flag is read from the intent when the adapter is first
     * built in onCreate, even though the flag is declared after the adapter.
     */
    private val pagerAdapter by lazy { RankingPagerAdapter(this, supportFragmentManager, isShowFavoriteRecipe) }
    /**
     * Defaults to true when the extra is missing. createIntent always writes it, so the default
     * applies only to intents built some other way.
     */
    private val isShowFavoriteRecipe by lazy { intent.getBooleanExtra(IS_SHOW_FAVORITE_EXTRA, true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ranking)
        setupToolbar()

        // setupWithViewPager also listens for adapter changes, so the tabs are filled when the
        // adapter is assigned on the next line, even though binding happens first.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.adapter = pagerAdapter
        // Keep every ranking tab's page alive
        viewPager.offscreenPageLimit = RankingType.count()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        title = resources.getString(R.string.ranking_top_header)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This runs after setDisplayHomeAsUpEnabled so that the up icon already exists. If it is
        // null, the safe call skips tinting. SRC_ATOP keeps the icon's shape and paints it in the
        // text colour.
        toolbar.navigationIcon?.setColorFilter(
            ContextCompat.getColor(this, R.color.text_primary),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    companion object {
        private const val IS_SHOW_FAVORITE_EXTRA = "IS_SHOW_FAVORITE_EXTRA"

        fun createIntent(context: Context, isShowFavorite: Boolean): Intent {
            val intent = Intent(context, RankingActivity::class.java)
            intent.putExtra(IS_SHOW_FAVORITE_EXTRA, isShowFavorite)
            return intent
        }
    }
}
