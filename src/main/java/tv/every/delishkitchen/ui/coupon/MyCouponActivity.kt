/*
 * Hosts the coupon list screen. onCreate inflates the layout, places a MyCouponFragment in
 * containerLayout and then sets up the toolbar. The options menu adds a camera action that opens
 * CameraActivity. showMessage, showLoading and hideLoading carry out the BaseActivity hooks with a
 * snackbar on the content view and the loading spinner.
 */
package tv.every.delishkitchen.ui.coupon

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import tv.every.delishkitchen.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.font.FontIconView
import tv.every.delishkitchen.util.fragment.FragmentLauncher

class MyCouponActivity : BaseActivity() {
    companion object {
        /**
         * Takes no extras, so callers need only a Context.
         */
        fun createIntent(context: Context) = Intent(context, MyCouponActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_coupon)
        // setContentView must run first so that containerLayout exists when the fragment is placed
        // into it.
        FragmentLauncher.setFragment(this, R.id.containerLayout, MyCouponFragment.newInstance())

        setupToolbar()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_my_coupon, menu)

        // The item's icon is built at runtime from a font glyph. The layout is inflated without a
        // parent and cast to FontIconView, then given the camera glyph and the primary text color.
        // Its bitmap property is wrapped in a BitmapDrawable.
        menu.findItem(R.id.menu_item_coupon).apply {
            icon = layoutInflater
                .inflate(R.layout.view_font_icon_recipe_action, null).let {
                    it as FontIconView
                }.apply {
                    text = resources.getString(R.string.ic_camera)
                    setTextColor(androidx.core.content.ContextCompat.getColor(this@MyCouponActivity, R.color.text_primary))
                }
                .let {
                    BitmapDrawable(resources, it.bitmap)
                }
        }

        // Returning true is what makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow just finishes this activity, which returns to whatever screen launched
            // it.
            android.R.id.home -> {
                finish()
                return true
            }
            // There is no return in this branch, so after CameraActivity starts, the result still
            // comes from the superclass call below.
            R.id.menu_item_coupon -> {
                startActivity(CameraActivity.createIntent(this))
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)

        title = getString(R.string.catalina_top_menu_my_coupon)

        supportActionBar?.d(true)
    }

    private val toolbar: Toolbar by f.i_2.a(this, R.id.toolbar)
    private val loadingSpinner: ProgressBar by f.i_2.a(this, R.id.loading_spinner)

    override fun showMessage(message: String, length: Int) {
        Snackbar.make(findViewById<View>(android.R.id.content), message, length).k()
    }

    override fun hideLoading() {
        loadingSpinner.visibility = View.GONE
    }

    override fun showLoading() {
        loadingSpinner.visibility = View.VISIBLE
    }
}
