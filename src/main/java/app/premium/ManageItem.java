/*
 * A list row that, when its text is tapped, tells the PremiumEventListener given at construction
 * to manage the subscription. Groupie inflates Layouts.item_manage, wraps it through
 * initializeViewBinding, and then calls bind to attach the click handler.
 */
package app.premium;

import android.view.View;

import bindings.SingleTextBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ManageItem extends com.xwray.groupie.viewbinding.BindableItem {
   private final PremiumEventListener listener;

   public ManageItem(PremiumEventListener eventListener) {
      super();
      Intrinsics.checkNotNullParameter(eventListener, "eventListener");
      this.listener = eventListener;
   }

   /**
    * Target of the click listener; forwards each tap to onManageSubscription on the stored
    * listener.
    */
   private static final void handleManageClick(ManageItem this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.listener.onManageSubscription();
   }

   @Override
   public void bind(androidx.viewbinding.ViewBinding binding, int position) {
      // Groupie passes the binding made by initializeViewBinding. The cast fails if that binding
      // is not a SingleTextBinding.
      this.bind((SingleTextBinding)binding, position);
   }

   public void bind(SingleTextBinding viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      final ManageItem item = this;
      // Set on every bind. setOnClickListener replaces any earlier listener, so a recycled view
      // keeps only one handler.
      viewBinding.textViewAlias.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ManageItem.handleManageClick(item, it);
         }
      });
   }

   @Override
   protected SingleTextBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      SingleTextBinding binding = SingleTextBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
      return binding;
   }

   @Override
   public int getLayout() {
      return Layouts.item_manage;
   }
}
