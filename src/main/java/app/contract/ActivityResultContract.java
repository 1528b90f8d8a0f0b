package app.contract;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityResultContract {
    public abstract Object parseResult(int i, Intent intent);

    public abstract Intent createIntent(Context context, Object obj);

    /**
     * Null means no immediate answer, so the request goes through createIntent and parseResult.
     */
    public SynchronousResult getSynchronousResult(Context context, Object obj) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    /**
     * An answer known without launching anything. The value itself may be null.
     */
    public static final class SynchronousResult {
        private final Object value;

        public SynchronousResult(Object obj) {
            this.value = obj;
        }

        public final Object getValue() {
            return this.value;
        }
    }
}
