/*
 * Hosts a coupon list for an optional offer category: the category travels as a Parcelable intent
 * extra, is read back lazily, handed to CouponListFragment and used for the toolbar title.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import navigation.ActivityNavigator as ActivityUtils
import tv.every.delishkitchen.core.model.catalina.OfferCategoryDto
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityCouponListBinding

class CouponListActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_CATEGORY = "EXTRA_CATEGORY"

        /**
         * With no category the extra is null, which reads back as null and leads to the default
         * title.
         */
        fun newIntent(context: Context, category: OfferCategoryDto? = null) =
            Intent(context, CouponListActivity::class.java).apply {
                putExtra(EXTRA_CATEGORY, category)
            }

    }

    private val category: OfferCategoryDto? by lazy {
        intent.getParcelableExtra<OfferCategoryDto>(EXTRA_CATEGORY)
    }

    private lateinit var binding: ActivityCouponListBinding

    private fun initView() {
        setSupportActionBar(binding.toolbar)

        // Without a category the title is R.string.coupon_list_title.
        title = category?.name ?: resources.getString(R.string.coupon_list_title)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_list)

        ActivityUtils.replaceFragment(
            this,
            R.id.container,
            CouponListFragment.newInstance(
                category
            )
        )

        // Must follow setContentView, since initView reads the lateinit binding.
        initView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow closes this activity instead of navigating to a parent.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

}
