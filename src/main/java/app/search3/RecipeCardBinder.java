/*
 * Groupie rows showing recipes as cards: createItems wraps each RecipeDto in a binder with one
 * shared listener, bindItem fills a RecipeCardViewHolder through bindRecipe, and a tap on the card
 * calls the listener's onRecipeSelected with that card's recipe. The listener is reattached on
 * every bind so a reused card view reports the recipe it currently shows.
 */
package app.search3;

import android.view.View;

import app.listener2.RecipeActionListener;
import app.listing.RecipeCardViewHolder;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipeCardBinder extends Item {
    public static final Companion Companion = new Companion(null);
    private final RecipeActionListener listener;
    private final RecipeDto recipe;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List<RecipeCardBinder> createItems(List<RecipeDto> list, RecipeActionListener recipeActionListener) {
            Intrinsics.checkNotNullParameter(list, "dataSet");
            Intrinsics.checkNotNullParameter(recipeActionListener, "listener");
            Iterable<RecipeDto> iterable = list;
            // Presized to the list's size, since collectionSizeOrDefault uses a collection's size
            // and falls back to 10 only for other iterables.
            ArrayList<RecipeCardBinder> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (RecipeDto recipeDto : iterable) {
                // Every binder gets the same listener; two dtos give two binders that both report
                // to it, each with its own recipe.
                arrayList.add(new RecipeCardBinder(recipeDto, recipeActionListener));
            }
            return arrayList;
        }
    }

    public RecipeCardBinder(RecipeDto recipeDto, RecipeActionListener recipeActionListener) {
        Intrinsics.checkNotNullParameter(recipeDto, "data");
        Intrinsics.checkNotNullParameter(recipeActionListener, "listener");
        this.recipe = recipeDto;
        this.listener = recipeActionListener;
    }

    private static final void onItemClick(RecipeCardBinder recipeCardBinder, View view) {
        Intrinsics.checkNotNullParameter(recipeCardBinder, "this$0");
        // Receives the binder captured when the row was bound, so the recipe is the one bound
        // last.
        recipeCardBinder.listener.onRecipeSelected(recipeCardBinder.recipe);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_category_card_item;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        // The cast holds because this item's holders come from createViewHolder.
        bindItem((RecipeCardViewHolder) viewHolder, position);
    }

    public void bindItem(RecipeCardViewHolder recipeCardViewHolder, int position) {
        Intrinsics.checkNotNullParameter(recipeCardViewHolder, "viewHolder");
        recipeCardViewHolder.bindRecipe(this.recipe);
        RecipeCardBinder recipeCardBinder = this;
        recipeCardViewHolder.itemView.setOnClickListener(view -> onItemClick(recipeCardBinder, view));
    }

    @Override
    public RecipeCardViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        return new RecipeCardViewHolder(view);
    }
}
