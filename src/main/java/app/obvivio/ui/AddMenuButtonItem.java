/*
 * A Groupie list row that inflates the add_menu_button_item layout, wraps it in an
 * ImageTextBinding and, on each bind, routes taps on its content area to the edit listener's
 * onRemoveClicked.
 */
package app.obvivio.ui;

import android.view.View;

import app.binding6.ImageTextBinding;
import app.resources.IdResources;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

public final class AddMenuButtonItem extends BindableItem {

   /**
    * Receives the tap callback; it is set once in the constructor and never replaced.
    */
   private final ObviVioEditListener listener;

   /**
    * Passes 0L, like ObviVioHeaderItem.
    */
   public AddMenuButtonItem(ObviVioEditListener listener) {
      super(0L);
      Intrinsics.checkNotNullParameter(listener, "listener");

      this.listener = listener;
   }

   /**
    * Static click target captured by the lambda in bindItem; item is the row that was bound.
    */
   private static final void onItemClick(AddMenuButtonItem item, View view) {
      Intrinsics.checkNotNullParameter(item, "this$0");
      item.listener.onRemoveClicked();
   }

   @Override
   public void bind(ViewBinding binding, int position) {
      this.bindItem((ImageTextBinding)binding, position);
   }

   public void bindItem(ImageTextBinding viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");

      final AddMenuButtonItem item = this;

      // Set again on every bind, so a recycled view drops the previous row's click handler and
      // calls back into this item.
      viewBinding.contentLayout.setOnClickListener(v -> onItemClick(item, v));
   }

   @Override
   public int getLayout() {
      return IdResources.add_menu_button_item;
   }

   @Override
   protected ImageTextBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      ImageTextBinding binding = ImageTextBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
      return binding;
   }

}
