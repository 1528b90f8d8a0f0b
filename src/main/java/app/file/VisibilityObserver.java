/*
 * Maps each loading value to the visibility of the binding's progress view.
 */
package app.file;

import android.view.View;
import app.binding7.ProgressPanelBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class VisibilityObserver extends Lambda implements Function1 {
    final ProgressPanelBinding binding;

    VisibilityObserver(ProgressPanelBinding binding) {
        super(1);
        this.binding = binding;
    }

    public final void updateVisibility(Boolean isVisible) {
        if (isVisible == null) {
            // A null value leaves the progress view as it was.
            return;
        }

        // Uses GONE rather than INVISIBLE, so the hidden progress view takes no space in the
        // layout.
        binding.progress.setVisibility(isVisible.booleanValue() ? View.VISIBLE : View.GONE);
    }

    @Override
    public Object invoke(Object p1) {
        updateVisibility((Boolean)p1);
        return Unit.INSTANCE;
    }
}
