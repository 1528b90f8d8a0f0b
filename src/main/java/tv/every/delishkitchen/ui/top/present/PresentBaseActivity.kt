package tv.every.delishkitchen.ui.top.present

import app.config.BaseActivity
import util.StringUtil

/** The present screen's base, as its generated Hilt base: sets the link resolver once the activity has its context. */
abstract class PresentBaseActivity : BaseActivity() {
    override fun inject() {
        super.inject()
        (this as PresentDisplayActivity).stringUtil = StringUtil(commonPreference)
    }
}
