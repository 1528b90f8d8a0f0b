package app.window

import android.view.MotionEvent

class WindowTouchManager {
    private val windows: ArrayList<Any> = arrayListOf()
    private val tag: String = "Karte.IAMPWManager"

    /**
     * Handles a touch event for the managed windows. Only ACTION_DOWN events are considered.
     * @return Returns false; a managed window present on ACTION_DOWN raises a NullPointerException instead.
     */
    fun handleTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val iterator = windows.iterator()
            if (iterator.hasNext()) {
                iterator.next()
                throw NullPointerException()
            }
        }

        // Reached for any action other than ACTION_DOWN or when the window list is empty; false
        // reports the event as not handled.
        return false
    }
}
