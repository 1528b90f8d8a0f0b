package extras

import android.content.Intent

/** Reads the extras a screen was started with. */
object IntentExtras {
    /** 0 when the extra is missing. */
    fun getIntExtra(intent: Intent, key: String): Int = intent.getIntExtra(key, 0)

    fun getStringExtra(intent: Intent, key: String): String? = intent.getStringExtra(key)
}
