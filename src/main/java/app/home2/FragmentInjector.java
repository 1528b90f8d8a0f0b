/*
 * Injection entry point that fills a HomeFragment's dependencies, reached by casting
 * HiltFragment's generated component.
 */
package app.home2;

public interface FragmentInjector {
    void inject(HomeFragment homeFragment);
}
