/*
 * A read-only row that shows one label/value pair from PremiumViewModel's status list, using
 * Layouts.item_premium_status through LinearTextBinding.
 */
package app.premium;

import android.view.View;

import bindings.LinearTextBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumStatusItem extends com.xwray.groupie.viewbinding.BindableItem {
   private kotlin.Pair status;

   public PremiumStatusItem(kotlin.Pair premiumStatus) {
      super();
      Intrinsics.checkNotNullParameter(premiumStatus, "premiumStatus");
      this.status = premiumStatus;
   }

   @Override
   public void bind(androidx.viewbinding.ViewBinding binding, int position) {
      // Groupie passes the binding made by initializeViewBinding. The cast fails if that binding
      // is not a LinearTextBinding.
      this.bind((LinearTextBinding)binding, position);
   }

   public void bind(LinearTextBinding viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      // The pair's first element, the label in PremiumViewModel's rows, goes to descriptionText,
      // and its second, the value, goes to titleText. Each element must be a CharSequence or the
      // cast throws.
      viewBinding.descriptionText.setText((CharSequence)this.status.getFirst());
      viewBinding.titleText.setText((CharSequence)this.status.getSecond());
   }

   @Override
   protected LinearTextBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      LinearTextBinding binding = LinearTextBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
      return binding;
   }

   @Override
   public int getLayout() {
      return Layouts.item_premium_status;
   }
}
