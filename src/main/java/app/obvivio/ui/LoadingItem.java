/*
 * A static Groupie row that inflates loading_item through TitleListBinding; bindItem applies
 * nothing, so the row looks the same at every position.
 */
package app.obvivio.ui;

import android.view.View;

import app.binding6.TitleListBinding;
import app.resources.IdResources;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

/**
 * Without an explicit constructor, Groupie's no-argument Item constructor gives each instance its
 * own id.
 */
public final class LoadingItem extends BindableItem {

   @Override
   public void bind(ViewBinding binding, int position) {
      this.bindItem((TitleListBinding)binding, position);
   }

   public void bindItem(TitleListBinding viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
   }

   @Override
   public int getLayout() {
      return IdResources.loading_item;
   }

   @Override
   protected TitleListBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      TitleListBinding binding = TitleListBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
      return binding;
   }
}
