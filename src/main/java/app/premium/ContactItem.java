/*
 * A list row that, when its title text is tapped, tells the PremiumEventListener given at
 * construction to open support contact. Groupie inflates Layouts.item_contact, wraps it through
 * initializeViewBinding, and then calls bind to attach the click handler.
 */
package app.premium;

import android.view.View;

import bindings.TitleTextBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ContactItem extends com.xwray.groupie.viewbinding.BindableItem {
   private final PremiumEventListener listener;

   public ContactItem(PremiumEventListener eventListener) {
      super();
      Intrinsics.checkNotNullParameter(eventListener, "eventListener");
      this.listener = eventListener;
   }

   /**
    * Target of the click listener; forwards each tap to onContactSupport on the stored listener.
    */
   private static final void handleContactClick(ContactItem this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.listener.onContactSupport();
   }

   @Override
   public void bind(androidx.viewbinding.ViewBinding binding, int position) {
      // Groupie passes the binding made by initializeViewBinding. The cast fails if that binding
      // is not a TitleTextBinding.
      this.bind((TitleTextBinding)binding, position);
   }

   public void bind(TitleTextBinding viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      final ContactItem item = this;
      // Set on every bind. setOnClickListener replaces any earlier listener, so a recycled view
      // keeps only one handler.
      viewBinding.titleText.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ContactItem.handleContactClick(item, it);
         }
      });
   }

   @Override
   protected TitleTextBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      TitleTextBinding binding = TitleTextBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
      return binding;
   }

   @Override
   public int getLayout() {
      return Layouts.item_contact;
   }
}
