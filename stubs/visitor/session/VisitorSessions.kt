// Stand-in for the visitor-tracking marketing SDK (see visitor/VisitorIdStore.kt): the session
// dialog is not shown, the push token is kept in memory.
package visitor.session

import android.content.Context
import visitor.VisitorIdStore
import visitor.config.DialogOptions

object VisitorSessions {
    var pushToken: String? = null

    fun visitorId(): String = VisitorIdStore.instance.getVisitorId()

    @Suppress("UNUSED_PARAMETER")
    fun showDialog(context: Context, message: String, options: DialogOptions) {
    }
}
