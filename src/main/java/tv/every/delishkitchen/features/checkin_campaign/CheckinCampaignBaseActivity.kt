package tv.every.delishkitchen.features.checkin_campaign

import app.config.BaseActivity

/** The check-in campaign screen's base, as its generated Hilt base: the members the activity component sets. */
abstract class CheckinCampaignBaseActivity : BaseActivity()
