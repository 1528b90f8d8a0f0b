/*
 * Shows ListFragment in the shared healthcare setting layout under the profile title. The fragment
 * is added only on a first create, because a recreated activity gets it back from the fragment
 * manager.
 */
package tv.every.delishkitchen.features.healthcare.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.healthcare.ui.ListFragment
import base.BaseDelishActivity
import navigation.ActivityNavigator
import tv.every.delishkitchen.R

/** The profile setting: the healthcare user's profile rows in ListFragment. */
class HealthcareProfileSettingActivity : BaseDelishActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_healthcare_setting)
        setTitle(R.string.healthcare_profile_setting)
        if (savedInstanceState == null) {
            ActivityNavigator.replaceFragment(this, R.id.settingContainer, ListFragment())
        }
    }

    companion object {
        /**
         * Takes no extras; the screen needs nothing from its caller.
         */
        fun createIntent(context: Context): Intent = Intent(context, HealthcareProfileSettingActivity::class.java)
    }
}
