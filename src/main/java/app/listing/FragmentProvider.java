/*
 * Returns one fixed fragment each time it is invoked. LoginDialogFragment passes itself, so its
 * view model is kept in the dialog's own ViewModelStore.
 */
package app.listing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
   final Fragment $this_viewModel$inlined;

   public FragmentProvider(Fragment $this_viewModel$inlined) {
      super(0);
      this.$this_viewModel$inlined = $this_viewModel$inlined;
   }

   @Override
   public final Fragment invoke() {
      return this.$this_viewModel$inlined;
   }
}
