package util

import app.history2.CommonPrefs

/** Fills the placeholders that links from the server carry: the user id, where the link asks for it. */
class StringUtil(private val commonPreference: CommonPrefs) {

    /** A link with "replace-with-user-id" gets the signed-in user's id there (nothing without a user). */
    fun resolve(text: String): String =
        text.replace("replace-with-user-id", commonPreference.userId?.toString().orEmpty())
}
