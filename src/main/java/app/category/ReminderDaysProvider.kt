package app.category

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

// Reads the delay before reminding about the in-app review from Remote Config
class ReminderDaysProvider private constructor(): () -> Int?
{
	/**
	 * The result is nullable as typed, so callers need a fallback when no day count is returned.
	 */
	override operator fun invoke(): Int? = FirebaseRemoteConfig.getInstance().getLong("android_app_in_review_time_before_reminding").toInt()
	companion object {
		private val INSTANCE = ReminderDaysProvider()
		fun getInstance(): ReminderDaysProvider = INSTANCE
	}
}
