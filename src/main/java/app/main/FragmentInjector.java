/*
 * Entry point HiltBaseFragment calls once to inject a SplashFragment.
 */
package app.main;

public interface FragmentInjector {
    public void inject(SplashFragment fragment);
}
