package app.event;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import app.coroutine.r2_2;
import app.coroutine.y0_2;

/**
 * One scope, shared by every caller for the life of the process.
 */
public abstract class EventScope {
    private static final CoroutineScope SCOPE = CoroutineScopeKt.CoroutineScope(y0_2.a().E0(r2_2.b(null, 1, null)));

    public static final CoroutineScope getScope() {
        return SCOPE;
    }
}
