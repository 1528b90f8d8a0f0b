package app.category

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

// Reads whether the in-app review prompt is enabled from Remote Config
class InReviewFlagProvider private constructor(): () -> Boolean
{
	// One shared instance; each call reads the current Remote Config value instead of a stored
	// copy.
	override operator fun invoke(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean("android_app_in_review_enable")
	companion object {
		private val INSTANCE = InReviewFlagProvider()
		fun getInstance() = INSTANCE
	}
}
