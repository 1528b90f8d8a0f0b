/*
 * Shows a grouped-adapter row whose image forwards each tap to a listener fixed at construction;
 * getLayout picks the row layout, initializeViewBinding wraps the inflated view, and bind wires
 * the click.
 */
package app.decoration;

import android.view.View;

import app.resources.IdResources;

import app.binding6.LinearImageBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class HealthcareButtonItem extends com.xwray.groupie.viewbinding.BindableItem {

    private final ButtonListener listener;

    public interface ButtonListener {
        void onClick();
    }

    public HealthcareButtonItem(ButtonListener buttonListener) {
        Intrinsics.checkNotNullParameter(buttonListener, "listener");
        this.listener = buttonListener;
    }

    /**
     * Target of the click lambda in bind; it only calls the listener.
     */
    private static final void dispatchClick(HealthcareButtonItem healthcareButtonItem, View view) {
        Intrinsics.checkNotNullParameter(healthcareButtonItem, "this$0");
        healthcareButtonItem.listener.onClick();
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        // The cast holds because the binding passed in is the one initializeViewBinding built.
        bind((LinearImageBinding2) viewBinding, position);
    }

    @Override
    protected LinearImageBinding2 initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        LinearImageBinding2 binding = LinearImageBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public int getLayout() {
        return IdResources.healthcare_button_item;
    }

    public void bind(LinearImageBinding2 linearImageBinding2, int position) {
        Intrinsics.checkNotNullParameter(linearImageBinding2, "viewBinding");
        // Each bind replaces the previous click listener, so a recycled view always reports taps
        // to the item bound last.
        linearImageBinding2.image.setOnClickListener(view -> dispatchClick(HealthcareButtonItem.this, view));
    }
}
