/*
 * Groupie list item that shows one recipe as a carousel card with its thumbnail and title, and
 * passes the recipe to onDetailClick when the card content is tapped. Groupie inflates the layout
 * from getLayout and creates the binding through initializeViewBinding. It then calls bind, which
 * forwards to bindView. updateFavorite changes the held Recipe's favorite flag without touching
 * the view.
 */
package live2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.live.binding.CardItemBinding2;

import com.google.android.material.imageview.ShapeableImageView;

import app.core.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.res.DrawableResIds;
import app.livechat.LayoutIds2;

import tv.every.delishkitchen.core.model.live.Recipe;

import ui.ViewUtils;

public final class RecipeCarouselItem extends com.xwray.groupie.viewbinding.BindableItem {
   private final Recipe recipe;
   private final Function1 onDetailClick;

   /**
    * Both arguments are required; Intrinsics.checkNotNullParameter throws on null.
    */
   public RecipeCarouselItem(Recipe recipe, Function1 onDetailClick) {
      Intrinsics.checkNotNullParameter(recipe, "recipe");
      Intrinsics.checkNotNullParameter(onDetailClick, "onDetailClick");
      this.recipe = recipe;
      this.onDetailClick = onDetailClick;
   }

   @Override
   public void bind(ViewBinding viewBinding, int position) {
      // The cast holds because initializeViewBinding builds a CardItemBinding2 for this item's layout.
      this.bindView((CardItemBinding2)viewBinding, position);
   }

   /**
    * Loads the thumbnail with a placeholder, animation and centre crop. Then it sets the title and
    * attaches a click action to the content view.
    */
   public void bindView(CardItemBinding2 viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      final ShapeableImageView image = viewBinding.image;
      ImageLoader loader = (new ImageLoader()).placeholder(DrawableResIds.placeholderImage).enableAnimation().enableCenterCrop();
      Intrinsics.checkNotNullExpressionValue(image, "this");
      // mask 4 leaves the third argument at its default value
      ImageLoader.load$default(loader, image, this.recipe.getThumbnailUrl(), null, 4, null);
      viewBinding.title.setText(this.recipe.getTitle());
      ConstraintLayout content = viewBinding.content;
      Intrinsics.checkNotNullExpressionValue(content, "viewBinding.recipeCarouselView");
      // Adapts the click to a Kotlin Function1 for ViewUtils.setOnClickAction. The clicked view is
      // ignored, and the recipe held by this item is passed on. invoke returns Unit, as Function1
      // requires.
      class CarouselClickHandler extends Lambda implements Function1 {
         CarouselClickHandler() {
            super(1);
         }

         public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            RecipeCarouselItem.this.onDetailClick.invoke(RecipeCarouselItem.this.getRecipe());
         }

         @Override
         public Object invoke(Object view) {
            this.onClick((View)view);
            return Unit.INSTANCE;
         }
      }

      ViewUtils.setOnClickAction(content, (Function1)(new CarouselClickHandler()));
   }

   public final Recipe getRecipe() {
      return this.recipe;
   }

   @Override
   public int getLayout() {
      return LayoutIds2.recipeCarouselItem;
   }

   @Override
   protected CardItemBinding2 initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      CardItemBinding2 itemBinding = CardItemBinding2.bind(view);
      Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(view)");
      return itemBinding;
   }

   /**
    * A null argument counts as false. Only the Recipe object changes; the card is not rebound
    * here.
    */
   public final void updateFavorite(Boolean favorite) {
      Recipe currentRecipe = this.recipe;
      if (favorite == null) {
         favorite = Boolean.FALSE;
      }

      currentRecipe.setFavorite(favorite);
   }
}
