/*
 * Shows coupons for one store on a map while a location is obtained. onCreate binds the layout,
 * adds a location fragment once and places CouponMapFragment with the store and tutorial flag. It
 * then sets up the toolbar and shows a non-cancelable loading dialog that the view model's
 * current-location updates dismiss. The dialog is also kept in a field, so onDestroy can dismiss
 * it if the activity goes away before a location arrives.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.every.delishkitchen.core.model.catalina.MyStoreDto
import navigation.ActivityNavigator as ActivityUtils
import app.util.AddressCombiner as LiveDataUtils
import tv.every.delishkitchen.features.feature_coupon.databinding.ActivityCouponMapBinding
import app.listing.LocationFragment as PermissionFragment

class CouponMapActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_STORE = "EXTRA_STORE"
        private const val EXTRA_IS_FROM_TUTORIAL = "EXTRA_IS_FROM_TUTORIAL"

        fun newIntent(
            context: Context,
            store: MyStoreDto,
            isFromTutorial: Boolean = false
        ) =
            Intent(context, CouponMapActivity::class.java).apply {
                putExtra(EXTRA_STORE, store)
                putExtra(EXTRA_IS_FROM_TUTORIAL, isFromTutorial)
            }
    }

    /**
     * The store extra is required: the non-null assertion throws on first access, in onCreate, if
     * the intent lacks it.
     */
    private val store: MyStoreDto by lazy { intent.getParcelableExtra<MyStoreDto>(EXTRA_STORE)!! }
    /**
     * Defaults to false when the extra is missing, matching the newIntent default.
     */
    private val isFromTutorial: Boolean by lazy {
        intent.getBooleanExtra(
            EXTRA_IS_FROM_TUTORIAL,
            false
        )
    }

    private lateinit var binding: ActivityCouponMapBinding

    private val viewModel: CouponMapViewModel by viewModel()

    private var loadingDialog: Dialog? = null

    private fun initView() {
        setSupportActionBar(binding.toolbar)

        title = resources.getString(R.string.coupon_map_title)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_map)

        // Added without a container and only on first creation; after recreation the fragment
        // manager restores it, so adding it again would create a second instance.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(
                PermissionFragment.Companion.newInstance(),
                "PERMISSION_FRAGMENT"
            )
            commit()
        }

        ActivityUtils.replaceFragment(
            this,
            R.id.container,
            CouponMapFragment.newInstance(
                store,
                isFromTutorial
            )
        )

        initView()

        // Blocks the screen until the first location arrives.
        val dialog = Dialog(this).apply {
            // Back presses and outside touches cannot close it; only the location observer or
            // onDestroy dismisses it.
            setCancelable(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(R.color.dialog_background)
            setContentView(layoutInflater.inflate(R.layout.dialog_loading, null))
        }

        dialog.show()
        loadingDialog = dialog

        LiveDataUtils.observe(viewModel.currentLocation(), this) {
            // Runs on every emission; dismissing a dialog that is already dismissed has no effect.
            dialog.dismiss()
        }
    }

    override fun onDestroy() {
        // Dismissing here keeps a dialog that is still showing from outliving its activity's
        // window.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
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
