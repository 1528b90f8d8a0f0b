package app.screens;

import app.synedex.SyneDexFragment;

/**
 * Implemented by the fragment component (MultiInterfaceBase); injects the my-recipe tab's screen.
 */
public interface ScreenFragmentInjector {
    void inject(SyneDexFragment fragment);
}
