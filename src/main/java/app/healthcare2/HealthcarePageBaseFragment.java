package app.healthcare2;

import app.decoration.HiltBaseFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the healthcare tab's home (HealthcareHomeFragment): the other healthcare home's
 * Hilt base wraps the context and supplies Hilt's view model factory; this injects once on attach
 * through HealthcarePageFragmentInjector.
 */
public abstract class HealthcarePageBaseFragment extends HiltBaseFragment {

    private boolean injected = false;

    @Override
    protected void inject() {
        // Both onAttach overloads call this; the flag limits injection to one run per instance.
        if (!this.injected) {
            this.injected = true;
            ((HealthcarePageFragmentInjector) generatedComponent()).inject((HealthcareHomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
