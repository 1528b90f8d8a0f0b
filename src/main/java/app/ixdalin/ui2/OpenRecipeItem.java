/*
 * Renders a recipe row for the OPEN state: poster image, badges from recipe flags, a lead and
 * title text that uses a tablet format on tablets, the update date, and three tap targets. Card
 * taps select the recipe, thirdFrameLayout opens the report, and frameLayout opens a popup whose
 * delete entry requests removal, all through the shared listener. Every visibility is set in both
 * branches so recycled views carry no stale state.
 */
package app.ixdalin.ui2;

import android.content.Context;
import android.content.res.Resources;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.core.BitmapUtils;
import app.core.DateUtils;
import util.ScreenUtils;
import app.review.ReviewFormatStringIds;
import app.review.ReviewLayoutIds;
import app.review.ReviewMenuIds;
import app.review.ReviewResourceIds;
import app.review.ReviewStringIds;

import binding2.RecipeFrameCardBinding;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

/**
 * Holds the record it draws and the listener shared with every row of the adapter.
 */
public final class OpenRecipeItem extends com.xwray.groupie.viewbinding.BindableItem {
   private final IxdaLinRecipeWithReportDto recipe;
   private final CookedRecipeActionListener listener;

   public OpenRecipeItem(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto, CookedRecipeActionListener listener) {
      // The recipe's id becomes the Groupie item id, which update uses to match rows between
      // lists.
      super(ixdaLinRecipeWithReportDto.getId());
      Intrinsics.checkNotNullParameter(ixdaLinRecipeWithReportDto, "ixdaLinRecipeWithReportDto");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.recipe = ixdaLinRecipeWithReportDto;
      this.listener = listener;
   }

   /**
    * A tap on the card root reports this recipe as selected.
    */
   private static final void onRecipeClick(OpenRecipeItem this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.listener.onRecipeSelected(this$0.recipe);
   }

   /**
    * A tap on thirdFrameLayout forwards the recipe to onReportClicked.
    */
   private static final void onReportClick(OpenRecipeItem this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.listener.onReportClicked(this$0.recipe);
   }

   /**
    * A tap on frameLayout anchors the popup to the tapped view.
    */
   private static final void onMoreClick(OpenRecipeItem this$0, Context context, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullExpressionValue(context, "context");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      this$0.showPopupMenu(context, it);
   }

   private final void showPopupMenu(Context context, View view) {
      PopupMenu popup = new PopupMenu(context, view);
      // Entries come from the resource id ReviewStringIds.textId; a new popup is built for each
      // tap.
      popup.getMenuInflater().inflate(ReviewStringIds.textId, popup.getMenu());
      popup.setOnMenuItemClickListener((MenuItem item) -> {
         return onPopupMenuItemClick(OpenRecipeItem.this, item);
      });
      popup.show();
   }

   private static final boolean onPopupMenuItemClick(OpenRecipeItem this$0, MenuItem item) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Only the delete entry reaches the listener; other entries do nothing.
      if (item.getItemId() == ReviewMenuIds.deleteMenuItemId) {
         this$0.listener.onDeleteRequested(this$0.recipe);
      }

      // Every menu click is reported as handled.
      return true;
   }

   @Override
   public void bind(ViewBinding viewBinding, int position) {
      // The cast holds because initializeViewBinding always returns a RecipeFrameCardBinding here.
      bind((RecipeFrameCardBinding)viewBinding, position);
   }

   public void bind(RecipeFrameCardBinding viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      Context context = viewBinding.getRoot().getContext();
      // The poster URL gets a MEDIUM width parameter; Glide shows iconId until the image loads and
      // replaces any earlier request on fourthImageView.
      String url = BitmapUtils.Companion.addWidthParameter(this.recipe.getRecipe().getSquareVideo().getPosterUrl(), BitmapUtils.ImageWidth.MEDIUM);
      ((RequestBuilder)Glide.with(context).load(url).placeholder(ReviewResourceIds.iconId)).into(viewBinding.fourthImageView);
      // thirdImageView is shown only for recipes that are not public.
      if (this.recipe.getRecipe().isPublicRecipe()) {
         viewBinding.thirdImageView.setVisibility(View.GONE);
      } else {
         viewBinding.thirdImageView.setVisibility(View.VISIBLE);
      }

      // secondFrameLayout is shown only when isBlockedFreeUser is true.
      if (this.recipe.getRecipe().isBlockedFreeUser()) {
         viewBinding.secondFrameLayout.setVisibility(View.VISIBLE);
      } else {
         viewBinding.secondFrameLayout.setVisibility(View.GONE);
      }

      TextView titleText = viewBinding.lastText;
      Resources resources = context.getResources();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      int strId;
      // Phones use leadTitleFormat and tablets tabletLeadTitleFormat; both take the lead then the
      // title as format arguments.
      if (!ScreenUtils.isTablet(context)) {
         strId = ReviewFormatStringIds.leadTitleFormat;
      } else {
         strId = ReviewFormatStringIds.tabletLeadTitleFormat;
      }

      titleText.setText(resources.getString(strId, this.recipe.getRecipe().getLead(), this.recipe.getRecipe().getTitle()));
      TextView dateText = viewBinding.secondText;
      DateUtils dateUtils = DateUtils.instance;
      // updatedAt is parsed as ISO 8601 and shown as year/month/day joined by slashes.
      dateText.setText(dateUtils.formatDate(dateUtils.parseIso8601(this.recipe.getUpdatedAt()), "yyyy/MM/dd"));
      // When getCanQuavoNix is true the report frame shows and firstText hides; otherwise the
      // reverse.
      if (this.recipe.getRecipe().getCanQuavoNix()) {
         viewBinding.thirdFrameLayout.setVisibility(View.VISIBLE);
         viewBinding.firstText.setVisibility(View.GONE);
      } else {
         // An INVISIBLE frame keeps its space but receives no taps, so the report listener only
         // fires when getCanQuavoNix is true.
         viewBinding.thirdFrameLayout.setVisibility(View.INVISIBLE);
         viewBinding.firstText.setVisibility(View.VISIBLE);
      }

      // All three listeners are reset on each bind so a recycled view reports the recipe now
      // bound.
      viewBinding.getRoot().setOnClickListener(view -> onRecipeClick(this, view));
      viewBinding.thirdFrameLayout.setOnClickListener(view -> onReportClick(this, view));
      viewBinding.frameLayout.setOnClickListener(view -> onMoreClick(this, context, view));
   }

   @Override
   protected RecipeFrameCardBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Binds to a view already inflated from openRecipeLayoutId.
      RecipeFrameCardBinding binding = RecipeFrameCardBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
      return binding;
   }

   @Override
   public int getLayout() {
      // Groupie uses this id as the view type, so recycled views are shared only with rows of this
      // layout.
      return ReviewLayoutIds.openRecipeLayoutId;
   }
}
