/*
 * A Groupie row for the add menu that binds a CardGridBinding and turns taps on three of its views
 * into the three AddMenuListener callbacks. Each bind attaches fresh click handlers that call
 * static helpers with this item, and the helpers only forward to the listener stored at
 * construction. The row shows no data of its own.
 */
package app.obvivio.ui;

import android.view.View;

import app.binding6.CardGridBinding;
import app.resources.IdResources;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

public final class AddMenuItem extends BindableItem {

   private final AddMenuListener listener;

   public AddMenuItem(AddMenuListener listener) {
      // No stable id is passed, so Groupie's no-argument Item constructor assigns this instance
      // its own id.
      super();
      Intrinsics.checkNotNullParameter(listener, "listener");

      this.listener = listener;
   }

   private static final void onAddClick(AddMenuItem item, View view) {
      Intrinsics.checkNotNullParameter(item, "this$0");
      item.listener.onAddClicked();
   }

   private static final void onSearchClick(AddMenuItem item, View view) {
      Intrinsics.checkNotNullParameter(item, "this$0");
      item.listener.onSearchClicked();
   }

   private static final void onScanClick(AddMenuItem item, View view) {
      Intrinsics.checkNotNullParameter(item, "this$0");
      item.listener.onScanClicked();
   }

   @Override
   public void bind(ViewBinding binding, int position) {
      this.bindItem((CardGridBinding)binding, position);
   }

   public void bindItem(CardGridBinding viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");

      final AddMenuItem item = this;

      // footerLayout maps to add, secondCard to search and firstCard to scan; swapping views here
      // changes which action each card triggers.
      viewBinding.footerLayout.setOnClickListener(v -> onAddClick(item, v));

      viewBinding.secondCard.setOnClickListener(v -> onSearchClick(item, v));

      viewBinding.firstCard.setOnClickListener(v -> onScanClick(item, v));
   }

   @Override
   public int getLayout() {
      return IdResources.add_menu_item;
   }

   @Override
   protected CardGridBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      CardGridBinding binding = CardGridBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
      return binding;
   }
}
