/*
 * A no-argument function that returns the fragment it was built with. SearchFragment passes one to
 * ViewModelLazyFactory, which uses it to get the ViewModel store owner.
 */
package search.suggest;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements kotlin.jvm.functions.Function0 {
  final Fragment fragment;

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Fragment invoke() {
    return this.fragment;
  }
}
