/*
 * Hosts the point home fragment in its container, under a toolbar with an up button. It also
 * attaches a headless login fragment tagged LOGIC_FRAGMENT, which getLoginManager returns later.
 * It overrides the base class's hooks to show or hide a loading bar and to post snackbars.
 */
package tv.every.delishkitchen.ui.point

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.config.BaseActivity
import com.google.android.material.snackbar.Snackbar
import app.binding.PointHomeBinding2
import login.LoginManager
import login.LoginManagerProvider
import app.point.PointHomeFragment
import app.binding3.ToolbarBinding
import tv.every.delishkitchen.R
import navigation.ActivityNavigator

class PointHomeActivity : BaseActivity(), LoginManagerProvider {

    companion object IntentFactory {
        fun createIntent(context: Context) = Intent(context, PointHomeActivity::class.java)
    }

    private lateinit var binding: PointHomeBinding2
    private lateinit var toolbarBinding: ToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PointHomeBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // Replaces the container on every creation, including after recreation.
        ActivityNavigator.replaceFragment(this, R.id.containerLayout, PointHomeFragment())

        // The toolbar is bound from the root view, so the inflated layout must contain it.
        // setupToolbar depends on this binding.
        toolbarBinding = ToolbarBinding.bind(binding.root)
        setupToolbar()
        // Checking the tag first keeps a restored login fragment from being joined by a duplicate.
        if (supportFragmentManager.findFragmentByTag("LOGIC_FRAGMENT") == null) {
            supportFragmentManager.beginTransaction()
                .add(LoginManager.newInstance(), "LOGIC_FRAGMENT")
                .commit()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbarBinding.toolbar)
        title = resources.getString(R.string.point_home_header)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun showLoadingProgress2() {
        binding.loadingProgressBar.visibility = View.VISIBLE
    }

    override fun hideLoadingProgress2() {
        binding.loadingProgressBar.visibility = View.GONE
    }

    override fun showSnackbar(text: String, length: Int) {
        // Anchored to the window's content view. requireViewById throws if that view is missing.
        Snackbar.make(requireViewById<View>(android.R.id.content), text, length).show()
    }

    /**
     * The cast throws when no fragment carries the tag, so calls must come after the commit in
     * onCreate.
     */
    override fun getLoginManager(): LoginManager =
        supportFragmentManager.findFragmentByTag("LOGIC_FRAGMENT") as LoginManager

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes the activity; other items go to the superclass.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
