package app.decoration;

import android.view.View;

import app.resources.IdResources;

import app.binding6.LinearImageBinding2;

import og.n_2;

/**
 * List item whose only per-item behaviour is the click listener; bind changes nothing else in the
 * layout.
 */
public final class HealthcareButtonItem extends vd.a_2 {

    private final ButtonListener listener;

    public interface ButtonListener {
        void onClick();
    }

    public HealthcareButtonItem(ButtonListener buttonListener) {
        n_2.i(buttonListener, "listener");
        this.listener = buttonListener;
    }

    private static final void dispatchClick(HealthcareButtonItem healthcareButtonItem, View view) {
        n_2.i(healthcareButtonItem, "this$0");
        healthcareButtonItem.listener.onClick();
    }

    @Override
    public void B(z2.a_2 viewBinding, int i) {
        bind((LinearImageBinding2) viewBinding, i);
    }

    @Override
    protected LinearImageBinding2 E(View view) {
        n_2.i(view, "view");
        LinearImageBinding2 binding = LinearImageBinding2.bind(view);
        n_2.h(binding, "bind(view)");
        return binding;
    }

    @Override
    public int l() {
        return IdResources.healthcare_button_item;
    }

    public void bind(LinearImageBinding2 linearImageBinding2, int i) {
        n_2.i(linearImageBinding2, "viewBinding");
        // Set on every bind, so a recycled view calls this item's listener rather than the
        // listener of the item it showed before.
        linearImageBinding2.image.setOnClickListener(view -> dispatchClick(HealthcareButtonItem.this, view));
    }
}
