/*
 * Contract that launches whatever Intent it is given and reports back the raw result code with the
 * returned Intent, adding no data of its own and giving no synchronous result.
 */
package app.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IntentPassthroughContract extends ActivityResultContract {
    /**
     * INSTANCE is an empty companion with no members.
     */
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // Casts the untyped input to Intent, so any other type throws ClassCastException.
        return createIntent(context, (Intent) input);
    }

    public Intent createIntent(Context context, Intent input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // Returned unchanged, so the extras and flags set by the caller reach the launched
        // activity as they are.
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // The intent may be null, for example when the launched activity set no data.
        return new ActivityResult(resultCode, intent);
    }
}
