// Stand-in for the visitor-tracking marketing SDK (see visitor/VisitorIdStore.kt).
package visitor.push

import visitor.session.VisitorSessions

fun VisitorSessions.savePushToken(token: String) {
    pushToken = token
}
