/*
 * Renders a recipe row for the MAINTENANCE state: loads the poster image, toggles badges from
 * recipe flags, formats lead and title into one text, and wires taps on the card and its menu
 * button. The popup's delete entry and card taps go to the shared listener; this row has no report
 * tap target. Every visibility is set in both branches so a recycled view never keeps another
 * row's state.
 */
package app.ixdalin.ui2;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.core.BitmapUtils;
import app.review.ReviewFormatStringIds;
import app.review.ReviewLayoutIds;
import app.review.ReviewMenuIds;
import app.review.ReviewResourceIds;
import app.review.ReviewStringIds;

import binding2.RecipeCardBinding;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

/**
 * Holds the record it draws and the listener shared by all rows of the adapter.
 */
public final class MaintenanceRecipeItem extends com.xwray.groupie.viewbinding.BindableItem {
   private final IxdaLinRecipeWithReportDto recipe;
   private final CookedRecipeActionListener listener;

   public MaintenanceRecipeItem(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto, CookedRecipeActionListener listener) {
      // The recipe's id is used as the Groupie item id, letting update match this row across list
      // refreshes.
      super(ixdaLinRecipeWithReportDto.getId());
      Intrinsics.checkNotNullParameter(ixdaLinRecipeWithReportDto, "ixdaLinRecipeWithReportDto");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.recipe = ixdaLinRecipeWithReportDto;
      this.listener = listener;
   }

   /**
    * A tap on the card root reports this recipe as selected.
    */
   private static final void onRecipeClick(MaintenanceRecipeItem this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.listener.onRecipeSelected(this$0.recipe);
   }

   /**
    * A tap on frameLayout anchors the popup to the tapped view.
    */
   private static final void onMoreClick(MaintenanceRecipeItem this$0, Context context, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullExpressionValue(context, "context");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      this$0.showPopupMenu(context, it);
   }

   private final void showPopupMenu(Context context, View view) {
      PopupMenu popup = new PopupMenu(context, view);
      // Menu entries come from the resource id ReviewStringIds.textId; a new popup is built per
      // tap.
      popup.getMenuInflater().inflate(ReviewStringIds.textId, popup.getMenu());
      popup.setOnMenuItemClickListener((MenuItem item) -> {
         return onPopupMenuItemClick(MaintenanceRecipeItem.this, item);
      });
      popup.show();
   }

   private static final boolean onPopupMenuItemClick(MaintenanceRecipeItem this$0, MenuItem item) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Only the delete entry forwards to the listener; other entries are ignored.
      if (item.getItemId() == ReviewMenuIds.deleteMenuItemId) {
         this$0.listener.onDeleteRequested(this$0.recipe);
      }

      // Every menu click is reported as handled, whether or not it did anything.
      return true;
   }

   @Override
   public void bind(ViewBinding viewBinding, int position) {
      // The cast holds because initializeViewBinding always returns a RecipeCardBinding for this
      // item.
      bind((RecipeCardBinding)viewBinding, position);
   }

   public void bind(RecipeCardBinding viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      Context context = viewBinding.getRoot().getContext();
      // The poster URL gets a MEDIUM width parameter before loading; Glide shows iconId while
      // loading and replaces any earlier request on fourthImageView.
      String url = BitmapUtils.Companion.addWidthParameter(this.recipe.getRecipe().getSquareVideo().getPosterUrl(), BitmapUtils.ImageWidth.MEDIUM);
      ((RequestBuilder)Glide.with(context).load(url).placeholder(ReviewResourceIds.iconId)).into(viewBinding.fourthImageView);
      // thirdImageView is shown only for recipes that are not public.
      if (this.recipe.getRecipe().isPublicRecipe()) {
         viewBinding.thirdImageView.setVisibility(View.GONE);
      } else {
         viewBinding.thirdImageView.setVisibility(View.VISIBLE);
      }

      // secondFrameLayout is shown only when the recipe flags the user as a blocked free user.
      if (this.recipe.getRecipe().isBlockedFreeUser()) {
         viewBinding.secondFrameLayout.setVisibility(View.VISIBLE);
      } else {
         viewBinding.secondFrameLayout.setVisibility(View.GONE);
      }

      // leadTitleFormat receives the lead first and the title second as its format arguments.
      viewBinding.lastText.setText(context.getResources().getString(ReviewFormatStringIds.leadTitleFormat, this.recipe.getRecipe().getLead(), this.recipe.getRecipe().getTitle()));
      // When getCanQuavoNix is true the constraintLayout shows and firstText hides; otherwise the
      // reverse.
      if (this.recipe.getRecipe().getCanQuavoNix()) {
         viewBinding.constraintLayout.setVisibility(View.VISIBLE);
         viewBinding.firstText.setVisibility(View.GONE);
      } else {
         // INVISIBLE rather than GONE keeps the layout's space, so the row's size does not change
         // between the two states.
         viewBinding.constraintLayout.setVisibility(View.INVISIBLE);
         viewBinding.firstText.setVisibility(View.VISIBLE);
      }

      // Listeners are reset on each bind so recycled views report the recipe now bound.
      viewBinding.getRoot().setOnClickListener(view -> onRecipeClick(this, view));
      viewBinding.frameLayout.setOnClickListener(view -> onMoreClick(this, context, view));
   }

   @Override
   protected RecipeCardBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Binds to a view already inflated from maintenanceRecipeLayoutId.
      RecipeCardBinding binding = RecipeCardBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
      return binding;
   }

   @Override
   public int getLayout() {
      // Groupie uses this id as the view type, so recycled views are shared only with rows of this
      // layout.
      return ReviewLayoutIds.maintenanceRecipeLayoutId;
   }
}
