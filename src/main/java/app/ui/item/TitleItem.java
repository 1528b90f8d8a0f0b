/*
 * Shows a fixed title string as one Groupie list row: bind casts the view binding to
 * ItemTitleBinding and bindTitle copies the title into titleText.
 */
package app.ui.item;

import android.view.View;

import app.ui.res.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

import app.binding7.ItemTitleBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import androidx.viewbinding.ViewBinding;

public final class TitleItem extends BindableItem {
   private final String title;

   public TitleItem(String title) {
      Intrinsics.checkNotNullParameter(title, "title");
      this.title = title;
   }

   @Override
   public int getLayout() {
      return LayoutIds.itemTitle;
   }

   @Override
   protected ItemTitleBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      ItemTitleBinding binding = ItemTitleBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
      return binding;
   }

   public void bindTitle(ItemTitleBinding viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      // The position argument is unused, so every bind writes the same text.
      viewBinding.titleText.setText(this.title);
   }

   @Override
   public void bind(ViewBinding viewBinding, int position) {
      // The cast relies on the binding coming from initializeViewBinding above, which binds the
      // itemTitle layout that getLayout names.
      this.bindTitle((ItemTitleBinding)viewBinding, position);
   }
}
