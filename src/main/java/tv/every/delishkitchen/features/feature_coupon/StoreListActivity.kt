/*
 * Shows a store list fragment for one city and forwards to it a saved store, a prefecture, the
 * city name and a tutorial flag from the launching intent. createIntent writes these extras under
 * private keys, and the lazy properties read them back under the same keys, so both sides must
 * change together. The toolbar is titled with the city, and its Up button finishes the activity.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import util.replaceFragment
import tv.every.delishkitchen.core.model.catalina.MyStoreDto
import tv.every.delishkitchen.core.model.catalina.PrefectureDto
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityStoreListBinding

class StoreListActivity : AppCompatActivity() {

    companion object {

        private const val EXTRA_STORE = "EXTRA_STORE"
        private const val EXTRA_PREFECTURE = "EXTRA_PREFECTURE"
        private const val EXTRA_CITY = "EXTRA_CITY"
        private const val EXTRA_IS_FROM_TUTORIAL = "EXTRA_IS_FROM_TUTORIAL"

        fun createIntent(
            context: Context,
            store: MyStoreDto?,
            prefecture: PrefectureDto,
            city: String,
            isFromTutorial: Boolean
        ): Intent {
            return Intent(context, StoreListActivity::class.java).apply {
                // A null store is put as-is and reads back as null.
                putExtra(EXTRA_STORE, store)
                putExtra(EXTRA_PREFECTURE, prefecture)
                putExtra(EXTRA_CITY, city)
                putExtra(EXTRA_IS_FROM_TUTORIAL, isFromTutorial)
            }
        }
    }

    private val store by lazy { intent.getParcelableExtra<MyStoreDto>(EXTRA_STORE) }

    private val prefecture by lazy {
        intent.getParcelableExtra<PrefectureDto>(EXTRA_PREFECTURE)
    }
    /**
     * Nullable because getStringExtra returns null for a missing key, though createIntent always
     * supplies a non-null city.
     */
    private val city by lazy { intent.getStringExtra(EXTRA_CITY) }
    private val isFromTutorial: Boolean by lazy {
        // Defaults to false when the intent was not built by createIntent.
        intent.getBooleanExtra(EXTRA_IS_FROM_TUTORIAL, false)
    }

    lateinit var binding: ActivityStoreListBinding

    /**
     * Needs binding to be initialised, which is why onCreate calls this only after setContentView.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        title = city
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_list)
        replaceFragment(R.id.container, StoreListFragment.newInstance(
            myStoreDto = store,
            prefecture = prefecture,
            city = city,
            isFromTutorial = isFromTutorial
        ))

        setupToolbar()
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
}
