/*
 * Shows a RecipeDto list in a RecyclerView, with a RecipeViewHolder for every row. Binding loads a
 * resized poster image with Glide, shows a padlock for recipes blocked to free users, and wires
 * two taps. Tapping a row posts a RecipesBusEvent with the whole list and the tapped index.
 * Tapping the delete icon posts a RecipeBusEvent for that recipe. The adapter holds the exact list
 * it was given, so a change made to that list elsewhere is seen by getItemCount and the click
 * handler.
 */
package app.shopping.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

import app.event.EventRelay;
import app.event.RecipeBusEvent;
import app.event.RecipesBusEvent;

import app.util.ImageUrlResizer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class RecipeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept as is, and item count and tap index are read from it live.
     */
    private final List<RecipeDto> recipes;

    public RecipeListAdapter(List<RecipeDto> dataSet) {
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");

        recipes = dataSet;
    }

    /**
     * The index comes from indexOf at tap time, which finds the first element equal to data. If
     * the recipe is no longer in the list, the index is −1.
     */
    private static void onItemTapped(
            RecipeListAdapter this$0,
            RecipeDto data,
            View v
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");

        EventRelay.bus.post(new RecipesBusEvent(
                "RECIPE_ITEM_CLICK",
                this$0.recipes,
                this$0.recipes.indexOf(data)
        ));
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // onCreateViewHolder only creates RecipeViewHolder, so this check always passes for
        // holders made here.
        if (holder instanceof RecipeViewHolder) {
            RecipeViewHolder vh = (RecipeViewHolder) holder;
            RecipeDto data = recipes.get(position);

            vh.bind(data);

            // Rebinding a recycled holder replaces its click listener, so a tap always refers to
            // the recipe bound most recently.
            holder.itemView.setOnClickListener(view ->
                    onItemTapped(this, data, view)
            );
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // viewType is ignored because every row uses the same layout and holder.
        return RecipeViewHolder.Companion.create(parent);
    }

    @Override
    public int getItemCount() {
        return recipes.size();
    }

    /**
     * Caches the image, padlock and delete-icon views, found once per inflated row.
     */
    public static final class RecipeViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        private final AppCompatImageView itemImage;
        private final FrameLayout padlockIcon;
        private final AppCompatImageView deleteIcon;

        /**
         * findViewById runs only here, so bind can reuse the cached views on every recycle.
         */
        public RecipeViewHolder(View itemView) {
            super(itemView);

            Intrinsics.checkNotNullParameter(itemView, "itemView");

            context = itemView.getContext();
            View findViewById = itemView.findViewById(R.id.item_img);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.item_img)");
            itemImage = (AppCompatImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.padlock_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.padlock_icon)");
            padlockIcon = (FrameLayout) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.recipe_delete_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.recipe_delete_icon)");
            deleteIcon = (AppCompatImageView) findViewById3;
        }

        private static void onDeleteClick(
                RecipeDto data,
                View v
        ) {
            Intrinsics.checkNotNullParameter(data, "$data");

            EventRelay.bus.post(new RecipeBusEvent(
                    "SHOPPING_LIST_DELETE_RECIPE",
                    data
            ));
        }

        public final void bind(RecipeDto data) {
            Intrinsics.checkNotNullParameter(data, "data");

            // The square video's poster URL is rewritten to the MEDIUM size before it is loaded.
            String imageUrl = ImageUrlResizer.DEFAULT.resizeUrl(
                    data.getSquareVideo().getPosterUrl(),
                    ImageUrlResizer.ImageSize.MEDIUM
            );

            // Transforms run in the listed order, so the corners are rounded on the result of CenterCrop.
            BaseRequestOptions requestOptions = new RequestOptions()
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(context.getResources()
                                    .getDimensionPixelSize(
                                            R.dimen.card_view_border_radius
                                    ))
                    );
            // The placeholder drawable shows until the image arrives, and the corner radius comes
            // from the card_view_border_radius dimension.
            Intrinsics.checkNotNullExpressionValue(requestOptions, "requestOptions.transform\u2026dCorners(roundingRadius))");

            ((RequestBuilder) Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.placeholder))
                    .apply((RequestOptions) requestOptions)
                    .into(itemImage);

            // GONE removes the padlock from layout instead of just hiding it, so unblocked rows
            // reserve no space for it.
            padlockIcon.setVisibility(
                    data.isBlockedFreeUser()
                            ? View.VISIBLE
                            : View.GONE
            );

            // The delete handler posts only the recipe, not a position, so receivers identify the
            // row by its data.
            deleteIcon.setOnClickListener(view ->
                    onDeleteClick(data, view)
            );
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Inflates the row with attachToRoot false, because RecyclerView attaches rows itself,
             * then forces a fixed width.
             */
            public RecipeViewHolder create(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");

                View view = LayoutInflater.from(parent.getContext())
                        .inflate(
                                R.layout.layout_shopping_list_recipes_row_item,
                                parent,
                                false
                        );

                float width = parent.getContext().getResources()
                        .getDimension(R.dimen.shoppinglist_recipe_item_width);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // The dimension is truncated to an int. For example, 120.5px becomes 120.
                params.width = (int) width;
                view.setLayoutParams(params);

                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                return new RecipeViewHolder(view);
            }

            private Companion() {}
        }
        public static final Companion Companion = new Companion(null);
    }
}
