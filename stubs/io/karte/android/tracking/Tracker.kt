// Stand-in for the KARTE SDK's tracker (io.karte.android, not served): marketing analytics.
// Nothing is sent; the last identify values and the tracked events stay in memory.
package io.karte.android.tracking

import org.json.JSONObject

object Tracker {
    private val events = mutableListOf<Pair<String, JSONObject?>>()
    private var user: JSONObject? = null

    @JvmStatic
    fun identify(values: JSONObject) {
        user = values
    }

    @JvmStatic
    fun track(name: String, values: JSONObject?) {
        events.add(name to values)
    }

    @JvmStatic
    fun view(viewName: String, title: String?, values: JSONObject?) {
        events.add("view:$viewName" to values)
    }
}
