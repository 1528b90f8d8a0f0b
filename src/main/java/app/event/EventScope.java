package app.event;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import app.coroutine.y0_2;

/**
 * One scope, shared by every caller for the life of the process.
 */
public abstract class EventScope {
    private static final CoroutineScope SCOPE = CoroutineScopeKt.CoroutineScope(y0_2.a().E0(SupervisorKt.b(null, 1, null)));

    public static final CoroutineScope getScope() {
        return SCOPE;
    }
}
