package app.ui.decor

import android.content.Context
import app.history2.BasePrefs

/** Remembers when the meal-menu tutorial was last shown (ISO 8601). */
class TutorialLogger(context: Context) : BasePrefs(context, "tutorial", 0) {

    fun setShownAt(shownAt: String) {
        putString(KEY_SHOWN_AT, shownAt)
    }

    /** When the tutorial was last shown; empty until it has been shown once. */
    fun shownTutorialHistory(): String = getString(KEY_SHOWN_AT, "")

    companion object {
        private const val KEY_SHOWN_AT = "tutorial.meal_menu.shown_at"
    }
}
