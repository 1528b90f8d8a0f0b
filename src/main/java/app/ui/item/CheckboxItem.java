/*
 * Shows one checkbox row in a Groupie list and reports each user toggle to an
 * AccountSettingListener as a notification setting. Groupie calls bind, which casts the binding to
 * ItemCheckboxBinding and hands it to bindCheckbox; that sets the starting state from the
 * constructor value and installs a click handler.
 */
package app.ui.item;

import android.view.View;

import app.ui.res.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

import msgboxbinding.ItemCheckboxBinding;

import app.messagebox.setting.AccountSettingListener;

import com.xwray.groupie.viewbinding.BindableItem;

import androidx.viewbinding.ViewBinding;

public final class CheckboxItem extends BindableItem {
   private final boolean checked;
   private final AccountSettingListener listener;

   public CheckboxItem(boolean checked, AccountSettingListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.checked = checked;
      this.listener = listener;
   }

   @Override
   public int getLayout() {
      return LayoutIds.itemCheckbox;
   }

   @Override
   protected ItemCheckboxBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      ItemCheckboxBinding binding = ItemCheckboxBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
      return binding;
   }

   public void bindCheckbox(ItemCheckboxBinding viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      viewBinding.checkbox.setChecked(this.checked);
      // The handler reads isChecked after the click has already toggled the box, so the listener
      // receives the new state; checked is final, so a later rebind of this item shows the
      // constructor value again.
      viewBinding.checkbox.setOnClickListener(view -> onCheckClick(this, viewBinding, view));
   }

   private static final void onCheckClick(CheckboxItem this$0, ItemCheckboxBinding $viewBinding, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($viewBinding, "$viewBinding");
      this$0.listener.onNotificationChanged($viewBinding.checkbox.isChecked());
   }

   @Override
   public void bind(ViewBinding viewBinding, int position) {
      this.bindCheckbox((ItemCheckboxBinding)viewBinding, position);
   }
}
