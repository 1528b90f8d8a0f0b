/*
 * Holds a single shared instance whose validate method throws for a null context and otherwise has
 * no effect.
 */
package app.config;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextValidator {
    public static final ContextValidator instance = new ContextValidator();

    private ContextValidator() {
    }

    public final void validate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
