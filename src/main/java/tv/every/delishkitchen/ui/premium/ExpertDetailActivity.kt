/*
 * Shows an expert's detail page from an ExpertDto passed in the intent. onCreate inflates the
 * layout and places an ExpertDetailFragment built from that data in the container view. setupViews
 * then sizes the header image and app bar from the screen width, fills the collapsing toolbar
 * title and the belongs text, loads three images with Glide, and fades the header details as the
 * app bar collapses. The same DTO, read once by a lazy property, feeds both the fragment and the
 * header views.
 */
package tv.every.delishkitchen.ui.premium

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.appbar.AppBarLayout
import kotterknife.bindView
import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout
import app.config.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.expert.ExpertDto
import tv.every.delishkitchen.extension.fragment.launch
import util.ScreenUtils

class ExpertDetailActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context, data: ExpertDto): Intent {
            return Intent(context, ExpertDetailActivity::class.java).apply {
                putExtra("EXPERT_DETAIL_DATA_EXTRA", data)
            }
        }
    }

    private val appbar by bindView<AppBarLayout>(R.id.appbar)
    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val collapsingToolbar by bindView<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
    private val loadingSpinner by bindView<ProgressBar>(R.id.loading_spinner)

    /**
     * The extra must be present: if the intent lacks it, the !! throws a NullPointerException on
     * first access, which happens in onCreate.
     */
    private val expertDetailData by lazy { intent.getParcelableExtra<ExpertDto>("EXPERT_DETAIL_DATA_EXTRA")!! }

    private val iconImage by bindView<ImageView>(R.id.icon_image)
    private val infoImage by bindView<ImageView>(R.id.info_image)
    private val headerImage by bindView<ImageView>(R.id.header_image)
    private val expertBelongs by bindView<TextView>(R.id.expert_belongs)

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expert_detail)
        launch(
            R.id.containerLayout,
            ExpertDetailFragment.newInstance(expertDetailData)
        )
        setupViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Header image height keeps a 110:375 ratio to the screen size
        val imageHeight: Int
        val headerImageLp = headerImage.layoutParams
        // Multiplying before dividing keeps precision under integer division: a 1920 px screen
        // width gives 110 * 1920 / 375 = 563.
        if (ScreenUtils.isLandscape(this)) {
            imageHeight = 110 * ScreenUtils.screenWidth(this) / 375
        } else {
            imageHeight = 110 * ScreenUtils.screenWidth(this) / 375
        }
        // Changed layout params only take effect once they are assigned back to the view, hence
        // the set-back here and on the app bar below.
        headerImageLp.height = imageHeight
        headerImage.layoutParams = headerImageLp
        val appBarLp = appbar.layoutParams
        // The app bar is the image height plus the bottom-margin dimension; for example, a 563 px
        // image and a 24 px margin give 587 px.
        appBarLp.height = imageHeight + resources.getDimensionPixelSize(R.dimen.toolbar_header_image_bottom_margin)
        appbar.layoutParams = appBarLp
        collapsingToolbar.title = expertDetailData.name
        expertBelongs.text = expertDetailData.title

        // The logo request is given a cross-fade transition before into starts it.
        val iconRequest: RequestBuilder<Drawable> = Glide.with(this).load(expertDetailData.logoUrl)
        iconRequest.transition(DrawableTransitionOptions.withCrossFade())
        iconRequest.into(iconImage)

        Glide.with(this).load(expertDetailData.imageUrl)
            .into(infoImage)

        // The header request is set up with the top_img placeholder and center crop before into
        // starts it against the fixed-height view.
        val headerRequest: RequestBuilder<Drawable> = Glide.with(this).load(expertDetailData.headerUrl)
        headerRequest.placeholder(R.drawable.top_img)
        headerRequest.centerCrop()
        headerRequest.into(headerImage)

        appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // Fade the expert details out while the toolbar collapses
            val range = appBarLayout.totalScrollRange
            // verticalOffset runs from 0 when expanded down to minus totalScrollRange when
            // collapsed, so alpha goes from 1 to 0: a range of 300 and an offset of -150 give 1 -
            // 0.5 = 0.5. A zero range would divide by zero, so alpha stays 1 in that case.
            val alpha = if (range == 0) 1f else 1f + verticalOffset.toFloat() / range
            expertBelongs.alpha = alpha
            iconImage.alpha = alpha
            infoImage.alpha = alpha
        })
    }
}
