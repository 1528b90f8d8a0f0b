/*
 * Shows either login options or account settings, depending on whether the stored user is
 * anonymous, with a toolbar title that matches. It also hosts a headless login fragment under the
 * tag "logicFragment". While resumed, it handles mail sign-in and mail registration events from
 * the bus by starting the matching activities. Activity results are passed on to the login
 * fragment, which getLoginManager returns by the same tag.
 */
package tv.every.delishkitchen.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.config.BaseActivity
import app.event.EventRelay
import app.event.FlyerViewerEvent
import com.google.android.material.snackbar.Snackbar
import app.binding.LoginBinding
import login.AccountSettingFragment
import login.LoginManager
import login.LoginManagerProvider
import app.binding3.ToolbarBinding
import tv.every.delishkitchen.R
import tv.every.delishkitchen.ui.setting.SettingLoginFragment
import navigation.ActivityNavigator

class LoginActivity : BaseActivity(), LoginManagerProvider {
    private lateinit var binding: LoginBinding
    private lateinit var toolbarBinding: ToolbarBinding

    private fun setupToolbar() {
        setSupportActionBar(toolbarBinding.toolbar)
        // When getUser() returns null, the comparison is false, so a missing user gets the account
        // settings title, just like a registered one.
        if (commonPreference.getUser()?.isAnonymous == true) {
            title = getString(R.string.setting_login)
        } else {
            title = getString(R.string.setting_account_setting)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun showSnackbar(text: String, duration: Int) {
        // requireViewById throws instead of returning null when the view is missing.
        Snackbar.make(requireViewById<View>(android.R.id.content), text, duration).show()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on so the login fragment gets the results of sign-in screens it started. The tag
        // is "logicFragment" here, unlike the other activities, and must match onCreate and
        // getLoginManager.
        supportFragmentManager.findFragmentByTag("logicFragment")
            ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Headless fragment that carries out the login logic; added first, as the
        // content fragment looks it up when its view is created
        if (supportFragmentManager.findFragmentByTag("logicFragment") == null) supportFragmentManager
            .beginTransaction()
            .add(LoginManager.newInstance(), "logicFragment")
            .commit()

        // The same anonymous check picks the content, so title and fragment always agree: login
        // options for anonymous users and account settings otherwise.
        if (commonPreference.getUser()?.isAnonymous == true) {
            ActivityNavigator.replaceFragment(
                this,
                R.id.containerLayout,
                SettingLoginFragment.newInstance(),
            )
        } else {
            ActivityNavigator.replaceFragment(
                this,
                R.id.containerLayout,
                AccountSettingFragment.newInstance(),
            )
        }
        // Bound after setContentView and before setupToolbar, which reads this lateinit field.
        toolbarBinding = ToolbarBinding.bind(binding.root)
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                // This return leaves the method directly with true, which is the same result the
                // branch value would give.
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // The options pane (SettingLoginFragment) posts its mail buttons on the bus: handled as SettingActivity does.
    @com.squareup.otto.Subscribe
    fun subscribeMailLogin(event: FlyerViewerEvent) {
        // Both subscribers take FlyerViewerEvent, so the bus delivers every such event to both;
        // this type check makes sure only one of them acts.
        if (event.type != "SETTING_TABLET_MAIL_LOGIN") return
        startActivity(MailAddressSignInActivity.createIntent(this))
    }

    @com.squareup.otto.Subscribe
    fun subscribeMailRegister(event: FlyerViewerEvent) {
        if (event.type != "SETTING_TABLET_MAIL_REGISTER") return
        // The registration intent comes from that activity's FACTORY companion.
        startActivity(RegisterMailAddressActivity.FACTORY.createIntent(this))
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, and undone in onPause, so mail events are not handled
        // while another screen is on top.
        EventRelay.bus.register(this)
    }

    override fun onPause() {
        super.onPause()
        EventRelay.bus.unregister(this)
    }

    override fun getLoginManager(): LoginManager {
        // The cast throws if no fragment with this tag is present, which would be the case before
        // onCreate has added it.
        return supportFragmentManager.findFragmentByTag("logicFragment") as LoginManager
    }

    companion object LAUNCHER {
        fun createIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }
}
