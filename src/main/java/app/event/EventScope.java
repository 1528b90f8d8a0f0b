/*
 * Holds one process-wide coroutine scope running on the main dispatcher.
 */
package app.event;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;

public abstract class EventScope {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope or its siblings.
     */
    private static final CoroutineScope SCOPE = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));

    public static final CoroutineScope getScope() {
        return SCOPE;
    }
}
