/*
 * Paged RecyclerView adapter for a mixed list of ListItem rows: toggle rows, an empty placeholder
 * and recipe rows. getItemViewType maps each item to a ViewType ordinal, onCreateViewHolder picks
 * a layout from that number, and onBindViewHolder fills the holder from the item. Toggle changes
 * go to the OnValueChangedListener and recipe taps to the RecipeClickListener. DIFF_CALLBACK lets
 * the paging list update only rows whose identity or content changed.
 */
package app.favorite4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ConstraintRootBinding;
import app.binding3.SwitchRowBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.Objects;

import favorite.ListItem;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView;

public final class RecipeListAdapter extends androidx.paging.PagedListAdapter {

    public static final Companion Companion = new Companion();

    /**
     * Items of different kinds are never the same item or the same content, since each branch
     * requires both sides to be of one type.
     */
    private static final DiffUtil.ItemCallback<ListItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<ListItem>() {
        @Override
        public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            if (oldItem instanceof ToggleAction && newItem instanceof ToggleAction) {
                return ((ToggleAction) oldItem).isEnabled() == ((ToggleAction) newItem).isEnabled();
            }
            if (oldItem instanceof RecipeSelectedAction && newItem instanceof RecipeSelectedAction) {
                return Objects.equals(((RecipeSelectedAction) oldItem).getRecipe(), ((RecipeSelectedAction) newItem).getRecipe());
            }
            return oldItem instanceof EmptyItem && newItem instanceof EmptyItem;
        }

        @Override
        public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            // Any two toggle rows count as the same item, so only a change of isEnabled makes it
            // rebind in place.
            if (oldItem instanceof ToggleAction && newItem instanceof ToggleAction) {
                return true;
            }
            if (oldItem instanceof RecipeSelectedAction && newItem instanceof RecipeSelectedAction) {
                // Recipe rows are matched by recipe id; e.g. an old and a new row both with id 42
                // but a changed recipe are the same item with different contents, so that row is
                // rebound rather than removed and inserted.
                return ((RecipeSelectedAction) oldItem).getRecipe().getId() == ((RecipeSelectedAction) newItem).getRecipe().getId();
            }
            return oldItem instanceof EmptyItem && newItem instanceof EmptyItem;
        }
    };

    private final Context context;
    private final RecipeOnColumnListItemView.RecipeClickListener recipeClickListener;
    private final OnValueChangedListener checkListener;

    public RecipeListAdapter(Context context,
                             RecipeOnColumnListItemView.RecipeClickListener recipeClickListener,
                             OnValueChangedListener checkListener) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.recipeClickListener = recipeClickListener;
        this.checkListener = checkListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // DELETED and NORMAL both fall to the last branch and share the recipe item layout; only
        // the toggle and empty types get their own layouts.
        if (viewType == ViewType.UNGROUPED_FILTER.ordinal()) {
            SwitchRowBinding binding = SwitchRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new CheckableViewHolder(binding);
        } else if (viewType == ViewType.EMPTY.ordinal()) {
            ConstraintRootBinding binding = ConstraintRootBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new EmptyViewHolder(binding);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.recipeItem, parent, false);
            holder = new RecipeViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem recipeListItem = (ListItem) getItem(position);
        // getItem can return null for a paged position not yet loaded, in which case the row is
        // left untouched.
        if (recipeListItem == null) {
            return;
        }

        if (holder instanceof CheckableViewHolder && recipeListItem instanceof ToggleAction) {
            SwitchRowBinding checkableView = ((CheckableViewHolder) holder).getBinding();
            checkableView.toggle.setChecked(((ToggleAction) recipeListItem).isEnabled());
            // Each checked change is forwarded; with a null checkListener toggling has no effect
            // outside the switch.
            checkableView.toggle.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                OnValueChangedListener listener = checkListener;
                if (listener != null) {
                    listener.onValueChanged(isChecked);
                }
            });
            return;
        }
        if (holder instanceof EmptyViewHolder) {
            return;
        }
        // Past this point only RecipeSelectedAction items are bound; any other item reaching a
        // recipe holder is skipped.
        if (!(recipeListItem instanceof RecipeSelectedAction)) {
            return;
        }
        RecipeDto recipe = ((RecipeSelectedAction) recipeListItem).getRecipe();
        if (holder instanceof RecipeViewHolder) {
            RecipeOnColumnListItemView recipeView = holder.itemView.findViewById(ViewIds.recipeItemView);
            recipeView.bindRecipe(recipe, null);
            // A recipe that hides its favorite control and is open gets a null overlay click
            // listener; every other recipe gets the shared recipe click listener.
            if (!recipe.isFavoriteVisible() && recipe.isStateOpen()) {
                recipeView.setOverlayClickListener(null, null);
            } else {
                recipeView.setRecipeClickListener(recipeClickListener);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = (ListItem) getItem(position);
        // Null items are none of these types and map to NORMAL; e.g. a recipe whose isStateDelete
        // is true maps to DELETED, ordinal 3, and still uses the recipe layout.
        return item instanceof ToggleAction ? ViewType.UNGROUPED_FILTER.ordinal()
                : item instanceof EmptyItem ? ViewType.EMPTY.ordinal()
                : item instanceof RecipeSelectedAction && ((RecipeSelectedAction) item).getRecipe().isStateDelete()
                ? ViewType.DELETED.ordinal() : ViewType.NORMAL.ordinal();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Ordinals serve as view type numbers, so getItemViewType and onCreateViewHolder both depend
     * on this order.
     */
    public enum ViewType {
        UNGROUPED_FILTER,
        EMPTY,
        NORMAL,
        DELETED
    }

    public final class CheckableViewHolder extends RecyclerView.ViewHolder {
        private final SwitchRowBinding binding;

        public CheckableViewHolder(SwitchRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final SwitchRowBinding getBinding() {
            return binding;
        }
    }

    public final class EmptyViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintRootBinding binding;

        public EmptyViewHolder(ConstraintRootBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final class RecipeViewHolder extends RecyclerView.ViewHolder {
        public RecipeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
