/*
 * Paged RecyclerView adapter that shows ListItem rows of three kinds: a filter switch
 * (BooleanValue), an empty placeholder (EmptyListItem) and recipe rows (RecipeListItem).
 * getItemViewType maps each item to an ItemViewType ordinal, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder fills it. The filterEnabled flag is shared by all rows:
 * it disables the switch and shows recipe check boxes, and while it is off, binding a row clears
 * its recipe's checked flag. Clicks and toggles leave through the constructor's listeners, and
 * DIFF_CALLBACK decides which rows changed when a new list arrives.
 */
package favorite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemEmptyBinding;
import app.ui.binding4.ItemRecipeOnColumnBinding;
import app.ui.binding4.ItemSwitchBinding;

import app.curation2.RecipeListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import resources.CoreColors;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView;

public final class HistoryAdapter extends androidx.paging.PagedListAdapter {
    public static final AdapterCompanion Companion = new AdapterCompanion((DefaultConstructorMarker) null);
    /**
     * Identity is checked first with areItemsTheSame, and contents only for pairs judged to be the
     * same item. Items of different kinds never match.
     */
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // These untyped overloads cast to ListItem, so the list must hold only ListItem values
            // or the cast throws ClassCastException.
            return areContentsTheSame((ListItem) oldItem, (ListItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return areItemsTheSame((ListItem) oldItem, (ListItem) newItem);
        }

        // There is only one filter row, so any two BooleanValue items are the same row whatever
        // their value. Recipe rows match on id alone: two RecipeDto with id 42 but other fields
        // different are the same item and go on to the content check.
        public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if ((oldItem instanceof BooleanValue) && (newItem instanceof BooleanValue)) {
                return true;
            }
            if ((oldItem instanceof RecipeListItem) && (newItem instanceof RecipeListItem)) {
                if (((RecipeListItem) oldItem).getRecipe().getId() == ((RecipeListItem) newItem).getRecipe().getId()) {
                    return true;
                }
                return false;
            } else if ((oldItem instanceof EmptyListItem) && (newItem instanceof EmptyListItem)) {
                return true;
            } else {
                return false;
            }
        }

        // The filter row is unchanged only if its boolean is equal, and recipe rows compare the
        // whole RecipeDto with equals. Empty rows always match, so a diff never reports them as
        // changed.
        public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if ((oldItem instanceof BooleanValue) && (newItem instanceof BooleanValue)) {
                if (((BooleanValue) oldItem).getValue() == ((BooleanValue) newItem).getValue()) {
                    return true;
                }
                return false;
            } else if ((oldItem instanceof RecipeListItem) && (newItem instanceof RecipeListItem)) {
                return Intrinsics.areEqual((Object) ((RecipeListItem) oldItem).getRecipe(), (Object) ((RecipeListItem) newItem).getRecipe());
            } else {
                if ((oldItem instanceof EmptyListItem) && (newItem instanceof EmptyListItem)) {
                    return true;
                }
                return false;
            }
        }
    };
    private final Context context;
    /**
     * When true, recipe check boxes are shown and the filter switch is disabled; when false,
     * binding a recipe row resets its checked flag. Visible rows pick up a change only when
     * rebound.
     */
    private boolean filterEnabled;
    /**
     * May be null; receives the filter switch's checked state.
     */
    private final BooleanListener filterListener;
    /**
     * Click target for limited recipes (favorite hidden while open); it is given the recipe id.
     */
    private final RecipeOnColumnListItemView.IdClickListener favoriteLimitListener;
    /**
     * May be null; told about each check box toggle with the recipe.
     */
    private final RecipeListener recipeActionListener;
    private final RecipeOnColumnListItemView.RecipeClickListener recipeClickListener;


    /**
     * Row kinds; only their ordinals are used, as RecyclerView view type ids.
     */
    public enum ItemViewType {
        UNGROUPED_FILTER,
        EMPTY,
        NORMAL,
        DELETED
    }

    /**
     * Keeps the switch binding so onBindViewHolder can reach the switch.
     */
    public final class FilterViewHolder extends RecyclerView.ViewHolder {

        private final ItemSwitchBinding binding;

        public FilterViewHolder(ItemSwitchBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemSwitchBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Holds the empty row; nothing in it is bound.
     */
    public final class EmptyViewHolder extends RecyclerView.ViewHolder {

        private final ItemEmptyBinding binding;

        public EmptyViewHolder(ItemEmptyBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    public final class RecipeViewHolder extends RecyclerView.ViewHolder {

        private final ItemRecipeOnColumnBinding binding;

        public RecipeViewHolder(ItemRecipeOnColumnBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemRecipeOnColumnBinding getBinding() {
            return this.binding;
        }
    }

    public static final class AdapterCompanion {
        private AdapterCompanion() {
        }

        public AdapterCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Forwards the switch's new state to filterListener; with no listener the toggle only changes
     * the view.
     */
    private static final void onFilterCheckedChanged(HistoryAdapter this$0, CompoundButton button, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BooleanListener booleanListener = this$0.filterListener;
        if (booleanListener != null) {
            booleanListener.onChanged(isChecked);
        }
    }

    /**
     * Flips the recipe's checked flag, mirrors it on the check box, then reports the recipe to
     * recipeActionListener. Both setChecked calls read the old flag, so a recipe that was
     * unchecked ends with box and flag both true.
     */
    private static final void onCheckOverlayClicked(ItemRecipeOnColumnBinding $this_apply, RecipeDto $recipe, HistoryAdapter this$0, View view) {
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter($recipe, "$recipe");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        $this_apply.checkBox.setChecked(!$recipe.isChecked());
        $recipe.setChecked(!$recipe.isChecked());
        RecipeListener recipeListener = this$0.recipeActionListener;
        if (recipeListener != null) {
            recipeListener.onRecipeClick($recipe);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ListItem item = (ListItem) getItem(position);
        if (item == null) {
            return;
        }
        if (holder instanceof FilterViewHolder && item instanceof BooleanValue) {
            ItemSwitchBinding switchBinding = ((FilterViewHolder) holder).getBinding();
            // The switch can be used only while filter mode is off.
            switchBinding.switchView.setEnabled(!this.filterEnabled);
            switchBinding.switchView.setChecked(((BooleanValue) item).getValue());
            HistoryAdapter adapter = this;
            // Each bind replaces the listener, so a recycled switch reports through this adapter's
            // filterListener.
            switchBinding.switchView.setOnCheckedChangeListener((button, isChecked) -> onFilterCheckedChanged(adapter, button, isChecked));
            return;
        }
        if (holder instanceof EmptyViewHolder) {
            return;
        }
        if (!(item instanceof RecipeListItem)) {
            return;
        }
        RecipeDto recipe = ((RecipeListItem) item).getRecipe();
        // Outside filter mode the flag is reset on the RecipeDto itself, so any selection is
        // dropped as soon as its row is bound while filtering is off.
        boolean enabled = this.filterEnabled;
        // Colour int 0 is fully transparent; it is the background for recipes that are not
        // limited.
        int noColor = 0;
        if (!enabled) {
            recipe.setChecked(false);
        }
        if (holder instanceof RecipeViewHolder) {
            ItemRecipeOnColumnBinding recipeBinding = ((RecipeViewHolder) holder).getBinding();
            RecipeOnColumnListItemView itemView = recipeBinding.recipeView;
            Intrinsics.checkNotNullExpressionValue(itemView, "recipeOneColumnListItemView");
            itemView.bindRecipe(recipe, null);
            // A recipe whose favorite is hidden while its state is open counts as limited: its tap
            // goes to favoriteLimitListener with the id instead of to the normal recipe click.
            if (!recipe.isFavoriteVisible() && recipe.isStateOpen()) {
                recipeBinding.recipeView.setOverlayClickListener(favoriteLimitListener, recipe.getId());
            } else {
                recipeBinding.recipeView.setRecipeClickListener(recipeClickListener);
            }
            // The box and the overlay always share visibility.
            recipeBinding.checkBox.setVisibility(this.filterEnabled ? View.VISIBLE : View.GONE);
            recipeBinding.checkBox.setVisibility(this.filterEnabled ? View.VISIBLE : View.GONE);
            // The box is synced from the recipe on every bind, because a recycled view keeps the
            // previous row's state.
            recipeBinding.checkBox.setChecked(recipe.isChecked());
            HistoryAdapter adapter = this;
            // The lambda captures this row's binding and recipe, so a click acts on the recipe
            // last bound to the view.
            recipeBinding.checkBox.setOnClickListener(view -> onCheckOverlayClicked(recipeBinding, recipe, adapter, view));
            // Limited recipes get limitedRecipeBackground; all others are set to transparent so a
            // recycled row does not keep the colour.
            recipeBinding.getRoot().setBackgroundColor(!recipe.isFavoriteVisible() && recipe.isStateOpen()
                    ? ContextCompat.getColor(context, CoreColors.limitedRecipeBackground) : noColor);
        }
    }

    @Override
    public int getItemViewType(int position) {

        ListItem item = (ListItem) getItem(position);
        if (item instanceof BooleanValue) {
            return ItemViewType.UNGROUPED_FILTER.ordinal();
        }
        if (item instanceof EmptyListItem) {
            return ItemViewType.EMPTY.ordinal();
        }
        if ((item instanceof RecipeListItem) && ((RecipeListItem) item).getRecipe().isStateDelete()) {
            return ItemViewType.DELETED.ordinal();
        }
        return ItemViewType.NORMAL.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == ItemViewType.UNGROUPED_FILTER.ordinal()) {
            ItemSwitchBinding switchBinding = ItemSwitchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(switchBinding, "inflate(\n               \u2026lse\n                    )");
            return new FilterViewHolder(switchBinding);
        } else if (viewType == ItemViewType.EMPTY.ordinal()) {
            ItemEmptyBinding emptyBinding = ItemEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(emptyBinding, "inflate(\n               \u2026lse\n                    )");
            return new EmptyViewHolder(emptyBinding);
        } else {
            ItemRecipeOnColumnBinding recipeBinding = ItemRecipeOnColumnBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(recipeBinding, "inflate(\n               \u2026lse\n                    )");
            return new RecipeViewHolder(recipeBinding);
        }
    }

    /**
     * Bits of mask swap the matching arguments for defaults: 8 nulls recipeActionListener, 16
     * nulls filterListener, and 32 sets filterEnabled false. For example, mask 48 keeps
     * recipeActionListener but drops filterListener and turns filtering off. The marker is
     * ignored.
     */
    public HistoryAdapter(Context context, RecipeOnColumnListItemView.RecipeClickListener recipeClickListener, RecipeOnColumnListItemView.IdClickListener favoriteLimitRecipeClickListener, RecipeListener recipeActionListener, BooleanListener filterListener, boolean filterEnabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, recipeClickListener, favoriteLimitRecipeClickListener, (mask & 8) != 0 ? null : recipeActionListener, (mask & 16) != 0 ? null : filterListener, (mask & 32) != 0 ? false : filterEnabled);
    }

    public HistoryAdapter(Context context, RecipeOnColumnListItemView.RecipeClickListener recipeClickListener, RecipeOnColumnListItemView.IdClickListener favoriteLimitRecipeClickListener, RecipeListener recipeActionListener, BooleanListener filterListener, boolean filterEnabled) {
        // The diff callback goes to the paging base class first. Context and both click listeners
        // must be non-null, while the action and filter listeners may be null.
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recipeClickListener, "recipeClickListener");
        Intrinsics.checkNotNullParameter(favoriteLimitRecipeClickListener, "favoriteLimitRecipeClickListener");
        this.context = context;
        this.recipeClickListener = recipeClickListener;
        this.favoriteLimitListener = favoriteLimitRecipeClickListener;
        this.recipeActionListener = recipeActionListener;
        this.filterListener = filterListener;
        this.filterEnabled = filterEnabled;
    }

    /**
     * Only stores the flag; rows already on screen keep their old state until they are bound
     * again.
     */
    public final void setFilterEnabled(boolean enabled) {
        this.filterEnabled = enabled;
    }

    /**
     * Stores the flag and rebinds every row, so the check boxes, the switch's enabled state and
     * the reset of checked flags take effect at once.
     */
    public final void setFilterEnabledAndRefresh(boolean state) {
        this.filterEnabled = state;
        notifyDataSetChanged();
    }

}
