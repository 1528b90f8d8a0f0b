/*
 * Puts HealthcareSettingsFragment into the settingContainer of the shared healthcare layout and
 * sets the settings title. The fragment is added only when there is no saved state, since after
 * recreation the fragment manager restores it.
 */
package tv.every.delishkitchen.features.healthcare.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.healthcare.ui.HealthcareSettingsFragment
import base.BaseDelishActivity
import navigation.ActivityNavigator
import tv.every.delishkitchen.R

/** The healthcare settings: the daily target and profile rows of HealthcareSettingsFragment. */
class HealthcareSettingActivity : BaseDelishActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_healthcare_setting)
        setTitle(R.string.healthcare_setting_title)
        if (savedInstanceState == null) {
            ActivityNavigator.replaceFragment(this, R.id.settingContainer, HealthcareSettingsFragment())
        }
    }

    companion object {
        /**
         * Builds an intent with no extras, as the screen reads nothing from its caller.
         */
        fun createIntent(context: Context): Intent = Intent(context, HealthcareSettingActivity::class.java)
    }
}
