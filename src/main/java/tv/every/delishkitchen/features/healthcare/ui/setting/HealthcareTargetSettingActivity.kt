/*
 * Loads HealthcareGuideFragment into the settingContainer of the shared healthcare setting layout
 * under the daily target title. The fragment is added only on a first create; after recreation the
 * fragment manager puts it back, so a second add would duplicate it.
 */
package tv.every.delishkitchen.features.healthcare.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.healthcare.ui.HealthcareGuideFragment
import base.BaseDelishActivity
import navigation.ActivityNavigator
import tv.every.delishkitchen.R

/** The daily target setting: course, weights, pace and target date in HealthcareGuideFragment. */
class HealthcareTargetSettingActivity : BaseDelishActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_healthcare_setting)
        setTitle(R.string.healthcare_daily_target_setting)
        if (savedInstanceState == null) {
            ActivityNavigator.replaceFragment(this, R.id.settingContainer, HealthcareGuideFragment())
        }
    }

    companion object {
        /**
         * Carries no extras; the fragment gets what it needs elsewhere.
         */
        fun createIntent(context: Context): Intent = Intent(context, HealthcareTargetSettingActivity::class.java)
    }
}
