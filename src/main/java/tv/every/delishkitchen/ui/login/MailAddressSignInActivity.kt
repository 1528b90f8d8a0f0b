/*
 * Hosts the email sign-in form. It adds the headless login fragment under the tag
 * "LOGIC_FRAGMENT", puts the login form fragment into the container, and sets up a toolbar with an
 * Up button. Activity results are passed on to the login fragment so it can finish sign-in flows,
 * and getLoginManager returns that same fragment by tag. This screen does not register on the
 * event bus.
 */
package tv.every.delishkitchen.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import base.BaseDelishActivity
import app.binding.MailAddressSigninBinding2
import login.LoginFragment
import login.LoginManager
import login.LoginManagerProvider
import app.binding3.ToolbarBinding
import tv.every.delishkitchen.R
import navigation.ActivityNavigator

class MailAddressSignInActivity : BaseDelishActivity(), LoginManagerProvider {
    private lateinit var binding: MailAddressSigninBinding2
    private lateinit var toolbarBinding: ToolbarBinding

    private fun setupToolbar() {
        setSupportActionBar(toolbarBinding.toolbar)
        title = getString(R.string.mail_address_login_signin_header)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on to the headless fragment; the tag must stay the same as in onCreate and
        // getLoginManager.
        supportFragmentManager.findFragmentByTag("LOGIC_FRAGMENT")
            ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MailAddressSigninBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // Headless fragment that carries out the login logic
        if (supportFragmentManager.findFragmentByTag("LOGIC_FRAGMENT") == null) supportFragmentManager
            .beginTransaction()
            .add(LoginManager.newInstance(), "LOGIC_FRAGMENT")
            .commit()

        // The form fragment is replaced on every create, while the headless fragment is only added
        // once, so it survives recreation.
        ActivityNavigator.replaceFragment(
            this,
            R.id.containerLayout,
            LoginFragment.newInstance(),
        )

        // Must be bound before setupToolbar, which reads this lateinit field.
        toolbarBinding = ToolbarBinding.bind(binding.root)
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Throws on the cast if the headless fragment has not been added yet.
     */
    override fun getLoginManager(): LoginManager =
        supportFragmentManager.findFragmentByTag("LOGIC_FRAGMENT") as LoginManager

    companion object LAUNCHER {
        /**
         * The intent carries no extras; the screen needs no input to show the sign-in form.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, MailAddressSignInActivity::class.java)
        }
    }
}
