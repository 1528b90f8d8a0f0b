/*
 * Shows one advertiser's brand page: a collapsing header with the brand name, icon, info image and
 * header image, above a BrandDetailFragment built from the same AdvertiserDto. The DTO arrives
 * under the "DATA_EXTRA" key that createIntent writes, and it is read lazily on first use.
 * onCreate inflates the layout and attaches the fragment, then calls setupViews. setupViews sizes
 * the header and app bar from the screen, loads the images, and fades the icon and info image as
 * the bar collapses. The activity is registered on the shared EventBus only between onResume and
 * onPause.
 */
package tv.every.delishkitchen.ui.brand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import kotterknife.bindView
import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout
import tv.every.delishkitchen.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.ext.FragmentLauncher
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.event.EventBus
import tv.every.delishkitchen.image.ImageLoader
import tv.every.delishkitchen.util.display.DisplayUtils

class BrandDetailActivity : BaseActivity() {

    private val appbar: AppBarLayout by bindView(R.id.appbar)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val collapsingToolbar by bindView<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
    /**
     * Uses the same key that createIntent writes; the first access is the fragment launch in
     * onCreate, so the value is read there.
     */
    private val data by lazy { intent.getParcelableExtra<AdvertiserDto>("DATA_EXTRA") }
    private val brandIcon by bindView<ImageView>(R.id.brand_icon_image)
    private val brandInfo by bindView<ImageView>(R.id.brand_info_image)
    private val brandHeader by bindView<ImageView>(R.id.brand_header_image)

    private fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val coverParams: ViewGroup.LayoutParams = brandHeader.layoutParams
        val shortLength = DisplayUtils.getScreenWidth(this)
        val longLength = DisplayUtils.getScreenHeight(this)
        // The header height is a fixed share of one screen dimension, computed in integer math: a
        // 1080 px width gives 110 * 1080 / 375 = 118800 / 375 = 316 px, with the fraction dropped.
        // In landscape the getScreenHeight value is used instead.
        val imageHeight = when (DisplayUtils.isLandscape(this)) {
            true -> (110 * longLength / 375)
            else -> (110 * shortLength / 375)
        }
        coverParams.height = imageHeight
        brandHeader.layoutParams = coverParams

        val appBarLayoutParams = appbar.layoutParams
        // The app bar is the header height plus the bottom margin dimension, so the bar stays
        // taller than the image by exactly that margin.
        appBarLayoutParams.height =
            imageHeight + resources.getDimensionPixelSize(R.dimen.toolbar_header_image_bottom_margin)
        appbar.layoutParams = appBarLayoutParams

        collapsingToolbar.title = data.name
        ImageLoader.with(this).load(data.url).circleCrop().into(brandIcon)
        ImageLoader.with(this).load(data.imageUrl).into(brandInfo)

        // The placeholder shows until the header image arrives, and centerCrop fills the height
        // set above.
        ImageLoader.with(this)
            .load(data.headerUrl)
            .placeholder(R.drawable.top_img)
            .centerCrop()
            .into(brandHeader)

        appbar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                // Fade the brand images out while the app bar collapses
                val scrollRange = appBarLayout.totalScrollRange
                // A zero scroll range would divide by zero, so in that case the alphas are left
                // unchanged.
                if (scrollRange > 0) {
                    // verticalOffset runs from 0 when expanded to -totalScrollRange when
                    // collapsed; with a range of 200 and an offset of -50, alpha is 1 - 50 / 200 =
                    // 0.75.
                    val alpha = 1f - Math.abs(verticalOffset).toFloat() / scrollRange
                    brandIcon.alpha = alpha
                    brandInfo.alpha = alpha
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand_detail)
        // The fragment gets the same DTO, and passing it triggers the lazy read of the intent
        // extra.
        FragmentLauncher.launch(
            this,
            R.id.containerLayout,
            BrandDetailFragment.newInstance(data)
        )
        // Views bound with bindView are looked up on first access, so setupViews must run after
        // setContentView.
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

    override fun onPause() {
        super.onPause()
        EventBus.getInstance().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getInstance().register(this)
    }

    companion object {
        fun createIntent(context: Context, data: AdvertiserDto): Intent {
            return Intent(context, BrandDetailActivity::class.java).apply {
                putExtra("DATA_EXTRA", data)
            }
        }
    }

}
