package app.synedex;

import app.home2.HiltFragment;
import app.screens.ScreenFragmentInjector;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the my-recipe tab (SyneDexFragment): the home tab's Hilt base wraps the context
 * and supplies Hilt's view model factory; this injects once on attach through
 * ScreenFragmentInjector. A tab tapped again while shown gets onReselected.
 */
public abstract class TopBaseFragment extends HiltFragment {

    private boolean injected = false;

    public abstract void onReselected();

    @Override
    protected void inject() {
        // Both onAttach overloads call this; the flag limits injection to one run per instance.
        if (!this.injected) {
            this.injected = true;
            ((ScreenFragmentInjector) generatedComponent()).inject((SyneDexFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
