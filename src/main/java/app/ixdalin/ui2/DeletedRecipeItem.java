/*
 * Renders a recipe row for the DELETE state, forwarding taps on the card to the listener as a
 * recipe selection and offering a popup menu whose delete entry requests removal. It sets no image
 * or text; bind only wires the two click targets. IxdaLinAdapter creates it and hands it the same
 * listener as every other row.
 */
package app.ixdalin.ui2;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import app.review.ReviewLayoutIds;
import app.review.ReviewMenuIds;
import app.review.ReviewStringIds;

import binding2.CardImageItemBinding;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

/**
 * The row shows only click targets, so this class holds just the record and where to send events.
 */
public final class DeletedRecipeItem extends com.xwray.groupie.viewbinding.BindableItem {
   private final IxdaLinRecipeWithReportDto recipe;
   private final CookedRecipeActionListener listener;

   public DeletedRecipeItem(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto, CookedRecipeActionListener listener) {
      // The recipe's id becomes the Groupie item id, which GroupAdapter.update uses to match this
      // row against rows from an earlier list.
      super(ixdaLinRecipeWithReportDto.getId());
      Intrinsics.checkNotNullParameter(ixdaLinRecipeWithReportDto, "ixdaLinRecipeWithReportDto");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.recipe = ixdaLinRecipeWithReportDto;
      this.listener = listener;
   }

   /**
    * A tap anywhere on the card root reports the recipe as selected.
    */
   private static final void onRecipeClick(DeletedRecipeItem this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.listener.onRecipeSelected(this$0.recipe);
   }

   /**
    * A tap on frameLayout opens the popup anchored to that tapped view.
    */
   private static final void onMoreClick(DeletedRecipeItem this$0, Context context, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullExpressionValue(context, "context");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      this$0.showPopupMenu(context, it);
   }

   /**
    * A new PopupMenu is built on each tap, so no menu state survives between taps.
    */
   private final void showPopupMenu(Context context, View view) {
      PopupMenu popup = new PopupMenu(context, view);
      // The menu entries come from the resource id held in ReviewStringIds.textId; the listener
      // below only reacts to the delete entry.
      popup.getMenuInflater().inflate(ReviewStringIds.textId, popup.getMenu());
      popup.setOnMenuItemClickListener((MenuItem item) -> {
         return onPopupMenuItemClick(DeletedRecipeItem.this, item);
      });
      popup.show();
   }

   private static final boolean onPopupMenuItemClick(DeletedRecipeItem this$0, MenuItem item) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Only the entry whose id equals ReviewMenuIds.deleteMenuItemId reaches the listener; other
      // entries do nothing.
      if (item.getItemId() == ReviewMenuIds.deleteMenuItemId) {
         this$0.listener.onDeleteRequested(this$0.recipe);
      }

      // Returning true marks every menu click as handled, including entries that trigger nothing.
      return true;
   }

   @Override
   public void bind(ViewBinding viewBinding, int position) {
      // Groupie calls this generic form; the cast holds because initializeViewBinding always
      // produces a CardImageItemBinding for this layout.
      bind((CardImageItemBinding)viewBinding, position);
   }

   public void bind(CardImageItemBinding viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      Context context = viewBinding.getRoot().getContext();
      // Listeners are set again on every bind, so a recycled view always reports the recipe of the
      // item now bound to it.
      viewBinding.getRoot().setOnClickListener(view -> onRecipeClick(this, view));
      viewBinding.frameLayout.setOnClickListener(view -> onMoreClick(this, context, view));
   }

   @Override
   protected CardImageItemBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Binds to an already inflated view of deletedRecipeLayoutId rather than inflating a new
      // one.
      CardImageItemBinding binding = CardImageItemBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
      return binding;
   }

   @Override
   public int getLayout() {
      // Groupie uses the layout id as the view type, so only rows with this layout share recycled
      // views.
      return ReviewLayoutIds.deletedRecipeLayoutId;
   }
}
