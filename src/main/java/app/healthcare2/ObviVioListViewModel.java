package app.healthcare2;

import app.decoration.HiltBaseFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for HealthcareExplanationFragment: the healthcare home's Hilt base wraps the context
 * and supplies Hilt's view model factory; this injects the explanation page once on attach.
 */
public abstract class ObviVioListViewModel extends HiltBaseFragment {

    private boolean injected = false;

    ObviVioListViewModel() {
    }

    @Override
    protected void inject() {
        // Both onAttach overloads call this; the flag limits injection to one run per instance.
        if (!this.injected) {
            this.injected = true;
            ((HealthcareFragmentInjector) generatedComponent()).inject((HealthcareExplanationFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
