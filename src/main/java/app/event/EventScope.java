package app.event;

import app.coroutine.j0_2;
import app.coroutine.k0_2;
import app.coroutine.r2_2;
import app.coroutine.y0_2;

/**
 * One scope, shared by every caller for the life of the process.
 */
public abstract class EventScope {
    private static final j0_2 SCOPE = k0_2.a(y0_2.a().E0(r2_2.b(null, 1, null)));

    public static final j0_2 getScope() {
        return SCOPE;
    }
}
