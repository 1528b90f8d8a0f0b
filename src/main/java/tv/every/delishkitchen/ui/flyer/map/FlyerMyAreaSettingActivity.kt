/*
 * Lets the user pick a "my area" on a map, either from the device's current location or from a
 * typed postcode, and hands the chosen location back to the caller. The companion's intent
 * builders pack a setting type and an optional starting LatLng, which this activity reads lazily
 * from its intent. onCreate wires the views, subscribes to MyAreaViewModel's observed values and
 * then asks the view model for the map, so the screen state follows what the view model publishes.
 * Button and key handlers call back into the view model. Confirming sets RESULT_OK with the
 * location under KEY_ARG_MY_AREA and, for INITIALIZE only, also opens shop search results before
 * finishing.
 */
package tv.every.delishkitchen.ui.flyer.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import area.map.MyAreaViewModel
import app.binding.FlyerMyAreaSettingBinding
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.menu.SearchLocationType
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.user.UserLocation
import tv.every.delishkitchen.repos.InvalidPostCodeException
import tv.every.delishkitchen.ui.flyer.search.result.ShopSearchResultActivity
import app.util.observeValue as observeData
import navigation.ActivityNavigator.hideKeyboard
import util.ScreenUtils.isLandscape
import util.ScreenUtils.isTablet

class FlyerMyAreaSettingActivity : AppCompatActivity() {

    companion object {
        private const val KEY_ARG_MY_LOCATION = "key_arg_my_location"
        private const val KEY_ARG_SETTING_TYPE = "key_arg_setting_type"
        const val KEY_ARG_MY_AREA = "key_arg_my_area"

        /**
         * Uses the default INITIALIZE type. A null location stores a null extra, so myLocation
         * reads null and requestMap is called with null.
         */
        fun createIntentForLocation(context: Context, location: Location?) = createIntentForType(context)
            .apply {
                putExtra(
                    KEY_ARG_MY_LOCATION,
                    location?.let {
                        LatLng(
                            it.latitude,
                            it.longitude
                        )
                    }
                )
            }

        /**
         * All intent builders go through here, so every launch they create carries a setting type,
         * which settingType needs when it casts to the non-null enum.
         */
        fun createIntentForType(
            context: Context,
            type: FlyerMyAreaSettingType = FlyerMyAreaSettingType.INITIALIZE
        ) =
            Intent(context, FlyerMyAreaSettingActivity::class.java).apply {
                putExtra(KEY_ARG_SETTING_TYPE, type)
            }

        /**
         * Same as createIntentForLocation but with UPDATE, so confirming only returns a result and
         * finishes, without opening search results.
         */
        fun createUpdateIntentForLocation(context: Context, location: Location?) =
            createIntentForType(
                context,
                FlyerMyAreaSettingType.UPDATE
            ).apply {
                putExtra(KEY_ARG_MY_LOCATION, location?.let { LatLng(it.latitude, it.longitude) })
            }

        /**
         * Only the latitude and longitude of the stored UserLocation are copied into the LatLng
         * extra.
         */
        fun createUpdateIntentForUserLocation(context: Context, location: UserLocation?) =
            createIntentForType(context, FlyerMyAreaSettingType.UPDATE)
                .apply {
                    putExtra(
                        KEY_ARG_MY_LOCATION,
                        location?.let { LatLng(it.latitude, it.longitude) }
                    )
                }
    }

    /**
     * Lazy so inflation happens on first access, which is setContentView in onCreate.
     */
    private val binding by lazy { FlyerMyAreaSettingBinding.inflate(layoutInflater) }
    private val viewModel: MyAreaViewModel by viewModel()

    /**
     * Read on first use, in the confirm handler. A launch without KEY_ARG_SETTING_TYPE makes this
     * cast throw at that point.
     */
    private val settingType by lazy {
        intent.getSerializableExtra(KEY_ARG_SETTING_TYPE) as FlyerMyAreaSettingType
    }
    /**
     * Null when no start point was passed or when the extra is not a LatLng, because of the safe
     * cast.
     */
    private val myLocation by lazy { intent.getParcelableExtra<Parcelable>(KEY_ARG_MY_LOCATION) as? LatLng }

    enum class FlyerMyAreaSettingType {
        INITIALIZE,
        UPDATE
    }

    /**
     * Views are set up before the observers are attached, so the observers find the bindings
     * ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupViews()
        observeViewModel()
        viewModel.requestMap(myLocation)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, not only after creation.
        viewModel.openAreaSetting()
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Each new map params value builds a fresh SupportMapFragment from its options and
            // hands the view model's callback to getMapAsync. It then replaces whatever fragment
            // is in map_container.
            mapParams.observeData(this@FlyerMyAreaSettingActivity) {
                val mapFragment = SupportMapFragment.newInstance(it.mapOptions)
                mapFragment.getMapAsync(it.callback)
                supportFragmentManager.beginTransaction().replace(R.id.map_container, mapFragment).commit()
            }
            // While busy, the address shows the loading text and confirm is disabled. When idle,
            // confirm is enabled only for a non-null address with a true valid flag: ("", true)
            // enables it, but (null, true) and ("x", false) do not.
            busy.observeData(this@FlyerMyAreaSettingActivity) { isBusy ->
                if (isBusy) {
                    binding.address.setText(R.string.map_loading_my_location)
                    binding.myAreaButton.isEnabled = !isBusy
                } else {
                    binding.myAreaButton.isEnabled =
                        addressInfo.value?.let { (address, valid) -> address != null && valid } == true
                }
            }
            pinVisible.observeData(this@FlyerMyAreaSettingActivity) { visible ->
                binding.balloon.visibility = if (!visible) View.GONE else View.VISIBLE
            }
            // A null address shows the loading text, a blank one shows the invalid postcode text,
            // and any other value is shown as is.
            addressInfo.observeData(this@FlyerMyAreaSettingActivity) { (address, _) ->
                binding.address.text = address?.let {
                    if (it.isBlank()) getString(R.string.map_invalid_postcode) else it
                } ?: getString(R.string.map_loading_my_location)
            }
            // Only InvalidPostCodeException gets feedback here. Other errors change nothing on
            // screen.
            error.observeData(this@FlyerMyAreaSettingActivity) {
                if (it is InvalidPostCodeException) {
                    binding.address.setText(R.string.map_invalid_postcode)
                    showToast(R.string.map_invalid_postcode, Toast.LENGTH_SHORT)
                }
            }
        }
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.map_title)
        }

        binding.myLocationCard.setOnClickListener {
            onSearchClicked(it)
        }
        binding.postcodeEdit.apply {
            // On landscape tablets the soft keyboard is kept hidden and the layout resizes.
            // Elsewhere the postcode field takes focus right away.
            if (isTablet(this@FlyerMyAreaSettingActivity) &&
                isLandscape(this@FlyerMyAreaSettingActivity)
            ) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            } else {
                requestFocusFromTouch()
            }
            setOnKeyListener { view, keyCode, event ->
                onPostcodeKey(view, keyCode, event)
            }
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        // The clear button shows only while the field has text. INVISIBLE keeps
                        // its space, so the layout does not shift.
                        binding.clearButton.visibility =
                            if (p0.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    }

                    override fun afterTextChanged(p0: Editable?) {
                    }
                }
            )
        }
        binding.clearButton.setOnClickListener {
            binding.postcodeEdit.text?.clear()
            binding.clearButton.visibility = View.INVISIBLE
        }
        binding.myAreaButton.setOnClickListener {
            viewModel.useCurrentLocation {
                // A null location sets no result and leaves the screen open.
                it?.let { location ->
                    // 検索に戻るときに設定した範囲をセットするIntent
                    val intent = Intent().apply {
                        putExtra(KEY_ARG_MY_AREA, location)
                    }
                    setResult(Activity.RESULT_OK, intent)

                    // 初回設定場合は設定して検索画面に戻る
                    if (settingType == FlyerMyAreaSettingType.INITIALIZE) {
                        // The coordinates are passed as strings, tagged with MY_AREA_SETTING.
                        val itn = ShopSearchResultActivity.createIntent(
                            this,
                            location.latitude.toString(),
                            location.longitude.toString(),
                            null,
                            SearchLocationType.MY_AREA_SETTING
                        )
                        startActivity(itn)
                    }
                    // Finishes in both modes, so the caller always receives the RESULT_OK set
                    // above.
                    finish()
                }
            }
        }
    }

    private fun onSearchClicked(view: View) {
        // The card stays disabled while the request runs, so taps cannot start a second request,
        // and both callbacks re-enable it. The second callback also shows the invalid postcode
        // text, disables confirm and suggests searching by postcode.
        view.isEnabled = false
        viewModel.requestCurrentLocation(
            {
                view.isEnabled = true
            },
            {
                view.isEnabled = true
                binding.address.setText(R.string.map_invalid_postcode)
                binding.myAreaButton.isEnabled = false
                showToast(R.string.map_try_to_search_postcode, Toast.LENGTH_LONG)
            }
        )
    }

    private fun onPostcodeKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Acts only on Enter's ACTION_UP, so one press searches once rather than on both down and
        // up. All other key events return false and reach the field normally. The field's full
        // text is sent as is, without trimming.
        val processed = event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER
        if (processed) {
            hideKeyboard(this)
            viewModel.searchAddress(((view as EditText).text.toString()))
        }
        return processed
    }

    private fun showToast(@StringRes messageId: Int, duration: Int) {
        Toast.makeText(this, messageId, duration).show()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar up arrow behave like the back key.
        onBackPressed()
        return true
    }
}
