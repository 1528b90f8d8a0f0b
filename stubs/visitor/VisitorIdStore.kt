// Stand-in for the visitor-tracking marketing SDK the app calls (package visitor), which no
// registry serves: one visitor id per process, sessions and notifications go nowhere.
package visitor

import java.util.UUID

class VisitorIdStore private constructor() {
    private val visitorId = UUID.randomUUID().toString()

    fun getVisitorId(): String = visitorId

    companion object {
        @JvmStatic
        val instance = VisitorIdStore()
    }
}
