/*
 * A RecyclerView ListAdapter that renders a list of FavoriteGroupDto as one header row, marked by
 * group id 0, and a card row for every other group. The DiffUtil callback matches rows by num and
 * group id and rebinds a row when the dto's equals reports a change. Item rows copy the dto, the
 * shared FavoriteGroupListener and the header flag into their binding, and they attach a popup
 * menu for delete and move. They also fill up to four thumbnail slots with three per-slot
 * visibility lists. Each applied list change is forwarded to the FavoriteUpdateListener, and
 * pressing a row's drag handle reports that row's holder to the listener.
 */
package app.favorite2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BitmapUtils;
import app.curation2.FavoriteGroupListener;
import databinding.FavoriteGroupsHeaderBinding;
import databinding.FavoriteGroupsItemBinding;
import tv.every.delishkitchen.R;
import app.menu.NoticeStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class FavoriteGroupsAdapter
        extends ListAdapter<FavoriteGroupDto, RecyclerView.ViewHolder> {

    /**
     * The ordinals double as RecyclerView view type ints, HEADER being 0 and ITEM 1, so reordering
     * the constants changes which holder each type creates.
     */
    public enum ViewType {
        HEADER, ITEM;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Only the adapter's listener is ever set on this binding; the header dto itself is never
     * passed in.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(FavoriteGroupsHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private final FavoriteGroupsHeaderBinding binding;

        public final FavoriteGroupsHeaderBinding getBinding() {
            return binding;
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(FavoriteGroupsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private final FavoriteGroupsItemBinding binding;


        public final FavoriteGroupsItemBinding getBinding() {
            return binding;
        }

        /**
         * Runs on every bind, including for a recycled holder, so every value and listener is
         * reassigned here to drop whatever the previous group left behind.
         */
        public final void bind(FavoriteGroupDto dto) {
            FavoriteGroupsAdapter adapter = FavoriteGroupsAdapter.this;
            binding.setFavoriteGroup(dto);
            binding.setListener(getListener(adapter));
            binding.setHeaderVisible(adapter.getHeaderVisible());
            // The recipe count is passed as the format argument of the favorite_group_card_title
            // string.
            binding.setRecipeCountText(adapter.getContext().getString(R.string.favorite_group_card_title, dto.getRecipeCount()));
            adapter.setupMenu(dto, getListener(adapter), this);
            adapter.updateItemBinding(dto, this);

            // The lambda captures this holder, so the touch handler reports the holder currently
            // showing the row.
            binding.dragHandle.setOnTouchListener((View v, MotionEvent event) ->
                    startDragOnTouch(adapter, this, v, event));
        }

        /**
         * Only ACTION_DOWN notifies the listener; move and up events are ignored, and returning
         * false leaves the event unconsumed for the view's own handling.
         */
        private static boolean startDragOnTouch(FavoriteGroupsAdapter adapter, ItemViewHolder holder, View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                getListener(adapter).onViewHolderBound(holder);
            }
            return false;
        }
    }

    /**
     * Shared by every adapter instance since it holds no state.
     */
    private static final DiffUtil.ItemCallback<FavoriteGroupDto> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<FavoriteGroupDto>() {
                @Override
                public boolean areItemsTheSame(FavoriteGroupDto oldItem, FavoriteGroupDto newItem) {
                    return isSameGroup(oldItem, newItem);
                }

                @Override
                public boolean areContentsTheSame(FavoriteGroupDto oldItem, FavoriteGroupDto newItem) {
                    return isSameContent(oldItem, newItem);
                }

                // Both num and group id must match; if num changes for the same group, DiffUtil
                // treats it as a removal plus an insertion rather than a content change.
                public boolean isSameGroup(FavoriteGroupDto oldItem, FavoriteGroupDto newItem) {
                    return oldItem.getNum() == newItem.getNum() &&
                            oldItem.getGroupId() == newItem.getGroupId();
                }

                // Relies entirely on FavoriteGroupDto.equals; a false result makes DiffUtil rebind
                // that row.
                public boolean isSameContent(FavoriteGroupDto oldItem, FavoriteGroupDto newItem) {
                    return Objects.equals(oldItem, newItem);
                }
            };

    /**
     * headerVisible is the starting value read by every item bind until setHeaderVisible changes
     * it.
     */
    public FavoriteGroupsAdapter(Context context, FavoriteGroupListener listener,
                                 FavoriteUpdateListener onChangeListListener, boolean headerVisible) {
        super(DIFF_CALLBACK);

        this.context = context;
        this.listener = listener;
        this.listChangeListener = onChangeListListener;
        this.headerVisible = headerVisible;
    }

    private final Context context;
    private final FavoriteGroupListener listener;
    private final FavoriteUpdateListener listChangeListener;

    public final boolean getHeaderVisible() {
        return headerVisible;
    }

    /**
     * Item bindings copy headerVisible only at bind time, so notifyDataSetChanged is needed to
     * rebind every visible row with the new value.
     */
    public final void setHeaderVisible(boolean value) {
        headerVisible = value;
        notifyDataSetChanged();
    }

    private boolean headerVisible;

    /**
     * Setting a new click listener replaces the earlier one on the button, and capturing dto makes
     * the menu act on the group now bound.
     */
    private void bindMenuClick(FavoriteGroupDto dto, FavoriteGroupListener listener,
                               ItemViewHolder viewHolder) {
        viewHolder.getBinding().menuButton.setOnClickListener(v -> {
            showPopupMenu(this, listener, dto, v);
        });
    }

    /**
     * A group id of 0 selects the header layout; a null item falls back to ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        FavoriteGroupDto dto = (FavoriteGroupDto) this.getItem(position);
        if (dto != null) {
            return dto.getGroupId() == 0L ? ViewType.HEADER.ordinal() : ViewType.ITEM.ordinal();
        } else {
            return ViewType.ITEM.ordinal();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than HEADER's ordinal builds an item holder.
        if (viewType == ViewType.HEADER.ordinal()) {
            return new HeaderViewHolder(FavoriteGroupsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new ItemViewHolder(FavoriteGroupsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * A null item skips binding, leaving the holder's previous contents on screen.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FavoriteGroupDto dto = (FavoriteGroupDto) this.getItem(position);
        if (dto != null) {
            if (viewHolder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) viewHolder).getBinding().setListener(listener);
            } else if (viewHolder instanceof ItemViewHolder) {
                ((ItemViewHolder) viewHolder).bind(dto);
            }
        }
    }

    /**
     * ListAdapter calls this after a submitted list has been applied; both the old and the new
     * list go to the update listener unchanged.
     */
    @Override
    public void onCurrentListChanged(List previousList, List currentList) {
        this.listChangeListener.onUpdate(previousList, currentList);
    }

    private void setupMenu(FavoriteGroupDto dto, FavoriteGroupListener listener, ItemViewHolder viewHolder) {
        bindMenuClick(dto, listener, viewHolder);
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Static accessor used by ItemViewHolder to reach the adapter's listener.
     */
    public static final FavoriteGroupListener getListener(FavoriteGroupsAdapter adapter) {
        return adapter.listener;
    }

    /**
     * A fresh PopupMenu is built on each click, anchored to the tapped button and inflated from
     * menu_favorite_group.
     */
    private static void showPopupMenu(FavoriteGroupsAdapter adapter, FavoriteGroupListener listener,
                               FavoriteGroupDto dto, View v) {
        PopupMenu popupMenu = new PopupMenu(adapter.context, v);
        popupMenu.getMenu();
        popupMenu.getMenuInflater().inflate(R.menu.menu_favorite_group, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener((MenuItem menuItem) -> {
            return onPopupMenuItemClicked(listener, dto, menuItem);
        });
        popupMenu.show();
    }

    /**
     * Delete and move ids go to the listener with the captured dto; any other id is ignored, and
     * false is returned in every case.
     */
    private static boolean onPopupMenuItemClicked(FavoriteGroupListener listener, FavoriteGroupDto dto,
                                                  MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.delete_favorite_group) {
            listener.onGroupDelete(dto);
        } else if (itemId == R.id.move_favorite_group) {
            listener.onGroupMove(dto);
        }
        return false;
    }

    /**
     * Four slots always reach the binding: thumbnail URLs default to "" and each visibility list
     * defaults to 8, so slots beyond the recipe count keep those defaults.
     */
    private void updateItemBinding(FavoriteGroupDto dto, ItemViewHolder viewHolder) {
        List thumbnails = new ArrayList<>(Arrays.asList("", "", "", ""));
        List states1 = new ArrayList<>(Arrays.asList(8, 8, 8, 8));
        List states2 = new ArrayList<>(Arrays.asList(8, 8, 8, 8));
        List states3 = new ArrayList<>(Arrays.asList(8, 8, 8, 8));
        int index = 0;

        // With 2 recipes, slots 0 and 1 are filled and slots 2 and 3 stay default; with 6, the
        // loop stops after slot 3.
        for (Iterator iterator = ((Iterable) dto.getRecipes()).iterator(); iterator.hasNext(); index++) {
            Object item = iterator.next();

            RecipeDto recipe = (RecipeDto) item;
            // Each poster URL gets the SMALL width parameter before it is stored in its slot.
            thumbnails.set(index, BitmapUtils.Companion.addWidthParameter(recipe.getSquareVideo().getPosterUrl(), BitmapUtils.ImageWidth.SMALL));
            // OPEN keeps all three lists at 8; MAINTENANCE sets only the maintenance slot to 0;
            // DELETE sets both the deleted slot and the mask slot to 0; any other state keeps the
            // defaults.
            if (recipe.getState() == NoticeStatus.OPEN.getCode()) {
                states1.set(index, 8);
                states2.set(index, 8);
                states3.set(index, 8);
            } else if (recipe.getState() == NoticeStatus.MAINTENANCE.getCode()) {
                states1.set(index, 0);
                states2.set(index, 8);
                states3.set(index, 8);
            } else if (recipe.getState() == NoticeStatus.DELETE.getCode()) {
                states1.set(index, 8);
                states2.set(index, 0);
                states3.set(index, 0);
            }

            // Breaking once index reaches 3 keeps the next pass from calling set(4) on the
            // four-element lists, which would throw.
            if (index + 1 >= thumbnails.size()) {
                break;
            }
        }

        viewHolder.getBinding().setThumbnailUrls(thumbnails);
        viewHolder.getBinding().setMaintenanceVisibilities(states1);
        viewHolder.getBinding().setDeletedVisibilities(states2);
        viewHolder.getBinding().setDeletedMaskVisibilities(states3);
    }
}
