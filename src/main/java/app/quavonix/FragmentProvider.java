package app.quavonix;

import androidx.fragment.app.Fragment;

/**
 * Always returns the fragment it was built with; here it serves as the view model store owner.
 */
public final class FragmentProvider extends og.o_2 implements ng.a_2 {

  final Fragment $fragment;

  public FragmentProvider(Fragment $fragment) {
    super(0);
    this.$fragment = $fragment;
  }

  public final Fragment invoke() {
    return this.$fragment;
  }
}
