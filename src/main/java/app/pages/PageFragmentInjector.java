package app.pages;

import es.HomeVideoFragment;

/**
 * Implemented by the fragment component (MultiInterfaceBase); injects a page of the home video pager.
 */
public interface PageFragmentInjector {
    void inject(HomeVideoFragment fragment);
}
