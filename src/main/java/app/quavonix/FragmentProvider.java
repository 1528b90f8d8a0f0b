/*
 * Zero-argument function that returns the fragment it was built with; QuavoNixFragment uses it as
 * the producer of the view model store owner.
 */
package app.quavonix;

import androidx.fragment.app.Fragment;

public final class FragmentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

  final Fragment $fragment;

  public FragmentProvider(Fragment $fragment) {
    super(0);
    this.$fragment = $fragment;
  }

  public final Fragment invoke() {
    return this.$fragment;
  }
}
