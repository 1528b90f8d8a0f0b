/*
 * A static Groupie row that inflates empty_state_item and binds it through ViewRootBinding;
 * binding sets no text or listeners, so the layout shows exactly as inflated.
 */
package app.obvivio.ui;

import android.view.View;

import app.binding6.ViewRootBinding;
import app.resources.IdResources;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

/**
 * Without an explicit constructor, Groupie's no-argument Item constructor gives each instance its
 * own id.
 */
public final class EmptyStateItem extends BindableItem {

   @Override
   public void bind(ViewBinding binding, int position) {
      this.bindItem((ViewRootBinding)binding, position);
   }

   /**
    * Only the null check runs; there is no per-position state to apply.
    */
   public void bindItem(ViewRootBinding viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
   }

   @Override
   public int getLayout() {
      return IdResources.empty_state_item;
   }

   @Override
   protected ViewRootBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      ViewRootBinding binding = ViewRootBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
      return binding;
   }
}
