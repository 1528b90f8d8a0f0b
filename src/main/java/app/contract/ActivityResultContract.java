/*
 * Base for contracts that build a launch Intent from an input and turn a result code plus a
 * returned Intent into an output; both steps are left to subclasses, with inputs and outputs typed
 * as Object.
 */
package app.contract;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityResultContract {
    public abstract Object parseResult(int resultCode, Intent intent);

    public abstract Intent createIntent(Context context, Object input);

    /**
     * The default has no immediate answer: it checks that the context is non-null and returns
     * null, and subclasses may override it.
     */
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    /**
     * Wraps a value available without launching anything; the value may be null.
     */
    public static final class SynchronousResult {
        private final Object value;

        public SynchronousResult(Object value) {
            this.value = value;
        }

        public final Object getValue() {
            return this.value;
        }
    }
}
