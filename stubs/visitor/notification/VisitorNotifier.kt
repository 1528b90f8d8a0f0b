// Stand-in for the visitor-tracking marketing SDK (see visitor/VisitorIdStore.kt): no notification.
package visitor.notification

object VisitorNotifier {
    fun notifyVisitorSession() {
    }
}
