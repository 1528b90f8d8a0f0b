// Stand-in for the visitor-tracking marketing SDK's push handler (see visitor/VisitorIdStore.kt), which no
// registry serves: the SDK sends no messages of its own here, so it takes none and the app shows every one.
package messaging

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

object MessageHandler {
    @Suppress("UNUSED_PARAMETER")
    fun handleMessage(context: Context, message: RemoteMessage): Boolean = false
}
