/*
 * Shows shop search results: the launching Intent carries latitude, longitude, keyword and a
 * SearchLocationType, which onCreate hands to a shop list fragment and also uses to choose the
 * toolbar title and whether the keyword search bar appears. In keyword mode, editing the text
 * toggles the clear button, and pressing Enter launches this activity again through createIntent
 * with the typed keyword and no coordinates. The activity is on the event bus only between
 * onResume and onPause, and removes the last analytics referrer once it is really finishing.
 */
package tv.every.delishkitchen.ui.flyer.search.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import app.binding.ShopSearchBinding
import app.config.BaseActivity
import app.event.EventRelay
import app.logging.AnalyticsTracker
import navigation.ActivityNavigator
import app.shopping.shop.ZenveraShopListFragment
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject as koinInject
import tv.every.delishkitchen.R
import app.menu.SearchLocationType

class ShopSearchResultActivity : BaseActivity() {

    private lateinit var binding: ShopSearchBinding

    private val analyticsTracker: AnalyticsTracker by koinInject()

    /**
     * These are read lazily from the launching Intent, first in onCreate. Any of the three may be
     * null, and they pass to the fragment unchanged.
     */
    private val latitude: String? by lazy { intent.getStringExtra(KEY_EXTRA_LATITUD) }
    private val longitude: String? by lazy { intent.getStringExtra(KEY_EXTRA_LONGITUDE) }
    private val keyword: String? by lazy { intent.getStringExtra(KEY_EXTRA_KEYWORD) }
    private val inputType: SearchLocationType by lazy {
        // Callers must supply a SearchLocationType under this key; createIntent always does.
        intent.getSerializableExtra(KEY_EXTRA_INPUT_TYPE) as SearchLocationType
    }

    companion object {
        private const val KEY_EXTRA_LATITUD = "key_extra_latitud"
        private const val KEY_EXTRA_LONGITUDE = "key_extra_longitude"
        private const val KEY_EXTRA_KEYWORD = "key_extra_keyword"
        private const val KEY_EXTRA_INPUT_TYPE = "key_extra_input_type"

        /**
         * Each argument goes under its matching key. findShopType is stored as a Serializable
         * extra, which the inputType property casts back.
         */
        fun createIntent(
            context: Context,
            latNum: String?,
            lngNum: String?,
            keyword: String?,
            findShopType: SearchLocationType
        ): Intent {
            val intent = Intent(context, ShopSearchResultActivity::class.java)
            intent.putExtra(KEY_EXTRA_LATITUD, latNum)
            intent.putExtra(KEY_EXTRA_LONGITUDE, lngNum)
            intent.putExtra(KEY_EXTRA_KEYWORD, keyword)
            intent.putExtra(KEY_EXTRA_INPUT_TYPE, findShopType)
            return intent
        }
    }

    override fun showLoadingProgress2() {
        binding.loadingProgressBar.visibility = View.VISIBLE
    }

    override fun hideLoadingProgress2() {
        binding.loadingProgressBar.visibility = View.GONE
    }

    override fun showSnackbar(text: String, duration: Int) {
        // Anchors the snackbar to the window's content root, so it shows over whatever fragment
        // fills the container.
        Snackbar.make(findViewById<View>(android.R.id.content)!!, text, duration).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShopSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The fragment gets the same four values this activity received and is placed in
        // containerLayout under a fixed tag.
        val zenveraShopListFragment =
            ZenveraShopListFragment.newInstance(latitude, longitude, keyword, inputType)
        ActivityNavigator.replaceFragmentWithTag(
            this,
            R.id.containerLayout,
            zenveraShopListFragment,
            "TAG_ZENVERA_SEARCH_RESULT"
        )

        // アクションバー
        setSupportActionBar(binding.toolbar)
        val bar = supportActionBar
        bar?.setDisplayHomeAsUpEnabled(true)

        // Only KEYWORD shows searchLayout and wires its listeners, so onSearchKey runs only in
        // keyword mode. The other listed types hide the bar.
        when (inputType) {
            SearchLocationType.KEYWORD -> {
                setTitle(getString(R.string.zenvera_search_keyword))
                binding.searchLayout.visibility = View.VISIBLE
                binding.searchText.maxWidth = Int.MAX_VALUE
                binding.searchText.setText(keyword)
                // INVISIBLE rather than GONE keeps the button's space in the layout, so toggling
                // it does not shift the field. A null or empty keyword starts it hidden.
                binding.clearButton.visibility =
                    if (keyword.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                binding.searchText.setOnKeyListener(::onSearchKey)
                binding.searchText.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                            // no op.
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // This is recomputed on every edit, so the button follows the current
                            // text; for example, deleting the last character hides it.
                            binding.clearButton.visibility =
                                if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // no op.
                        }
                    }
                )
                // Clearing the text also fires onTextChanged with empty text, which hides the
                // button too.
                binding.clearButton.setOnClickListener {
                    binding.searchText.text?.clear()
                    binding.clearButton.visibility = View.INVISIBLE
                }
            }
            SearchLocationType.GPS -> {
                setTitle(getString(R.string.zenvera_search_gps))
                binding.searchLayout.visibility = View.GONE
            }
            SearchLocationType.MY_LOCATION -> {
                setTitle(getString(R.string.flyer_shop_search_category_my_location))
                binding.searchLayout.visibility = View.GONE
            }
            SearchLocationType.MY_AREA_SETTING -> {
                setTitle(getString(R.string.flyer_shop_search_category_my_area_setting))
                binding.searchLayout.visibility = View.GONE
            }
            SearchLocationType.MY_AERA -> {
                setTitle(getString(R.string.flyer_shop_search_category_my_area))
                binding.searchLayout.visibility = View.GONE
            }

            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the activity is destroyed only to be recreated, such as on
        // rotation, so the referrer is removed only when the user actually leaves.
        if (isFinishing) {
            analyticsTracker.removeLastReferrer()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow enabled in onCreate just finishes this activity and consumes the event.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the register in onResume, so bus events arrive only while the activity
        // is in the foreground.
        EventRelay.bus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventRelay.bus.register(this)
    }

    private fun onSearchKey(
        v: View?,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Only the key-up of Enter starts a search, so one press gives one search. Every other key
        // event returns false and is left to the EditText.
        return if ((event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER)) {
            ActivityNavigator.hideKeyboard(this)
            val editText = v as EditText
            // Coordinates are null because a keyword search needs only the typed text. inputType
            // is KEYWORD here, since this listener is set only in that branch.
            val intent = createIntent(
                this,
                null,
                null,
                editText.text.toString(),
                inputType
            )
            startActivity(intent)
            true
        } else {
            false
        }
    }
}
