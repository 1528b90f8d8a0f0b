/*
 * HiltFragment.inject casts its generated component to this type and hands it the fragment.
 */
package zenvodex;

public interface FragmentInjector {
    void inject(ZenvoDexFragment zenvoDexFragment);
}
