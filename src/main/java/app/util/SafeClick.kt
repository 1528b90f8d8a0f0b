package app.util

import android.os.SystemClock
import android.view.View

/** Clicks that follow the last handled one within a second are dropped. */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var lastClickAt: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = lastClickAt
        if (last != null && now - last < 1000L) return@setOnClickListener
        lastClickAt = now
        onSafeClick(view)
    }
}
