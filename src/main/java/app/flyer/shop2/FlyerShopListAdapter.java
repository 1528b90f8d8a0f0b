/*
 * Shows a list of flyer shops in a RecyclerView, with follow, select and drag-handle controls on
 * each row, and a single placeholder row with a "next" click when the list is empty. The adapter
 * owns a mutable list of FlyerShopItemModel, which addItems, clearItems, registerRemoveItem,
 * moveShop, moveItem and setAllSort change before notifying the view. getItemCount reports nothing
 * until setSortEnabled(true), and getItemViewType picks the placeholder or a shop row from the
 * list size alone. Row actions go to ShopItemListener, placeholder clicks go to EmptyViewListener,
 * and a press on a drag handle reports that holder to HolderVisibilityListener.
 */
package app.flyer.shop2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.recycler.HolderVisibilityListener;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;
import tv.every.delishkitchen.core.model.flyer.FlyerShopItemModel;
import tv.every.delishkitchen.ui.widget.ZenveraShopFollowButton;

public final class FlyerShopListAdapter extends RecyclerView.Adapter {
   private final Context context;
   private final HolderVisibilityListener listener;
   private final ShopViewHolder.ShopItemListener itemListener;
   private boolean sortEnabled;
   /**
    * Backing list for the shop rows; it starts empty, is never replaced, and each method here that
    * changes it then calls a notify method.
    */
   private List items;
   private final EmptyViewHolder.EmptyViewListener emptyListener;

   public final boolean isListEmpty() {
      return this.items.isEmpty();
   }

   /**
    * With moveTo false only a move animation is posted and the list keeps its order; with moveTo
    * true the model is removed and reinserted, so insertPosition counts after the removal.
    * Example: [A, B, C] with moveItem(0, 2, true) gives [B, C, A] and a full refresh.
    */
   public final void moveItem(int position, int insertPosition, boolean moveTo) {
      if (!moveTo) {
         this.notifyItemMoved(position, insertPosition);
      } else {
         FlyerShopItemModel target = (FlyerShopItemModel) this.items.get(position);
         this.items.remove(position);
         this.items.add(insertPosition, target);
         this.notifyDataSetChanged();
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder;
      // NO_ITEM is only returned while the list is empty, so this builds the single placeholder
      // row.
      if (viewType == ListItemType.NO_ITEM.ordinal()) {
         holder = EmptyViewHolder.factory.create(parent, this.emptyListener);
      } else {
         holder = ShopViewHolder.factory.create(parent, this.itemListener);
      }

      return holder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The placeholder only needs its click wired; a shop row is bound to the model at the same
      // position.
      if (holder instanceof EmptyViewHolder) {
         ((EmptyViewHolder) holder).bindClick();
      } else {
         ShopViewHolder viewHolder = (ShopViewHolder) holder;
         viewHolder.bind((FlyerShopItemModel) this.items.get(position));
         // Report the holder to the listener as soon as its handle is pressed
         viewHolder.getDragHandle().setOnTouchListener((view, event) -> {
            if (event.getActionMasked() == 0) {
               this.listener.onHolderVisible(holder);
            }

            // Returning false leaves the touch unconsumed, so the view's own handling of the press
            // still runs.
            return false;
         });
      }

   }

   // Nothing until enabled; a single placeholder row when the list is empty
   @Override
   public int getItemCount() {
      int count;
      if (!this.sortEnabled) {
         count = 0;
      } else {
         int size;
         if (this.items.size() > 0) {
            size = this.items.size();
         } else {
            size = 1;
         }

         count = size;
      }

      return count;
   }

   public final void addItems(List list) {
      this.items.addAll(list);
      this.notifyDataSetChanged();
   }

   public final void clearItems() {
      this.items.clear();
      this.notifyDataSetChanged();
   }

   /**
    * No notify call here, so the new count shows only after the next change that notifies, such as
    * addItems.
    */
   public final void setSortEnabled(boolean sortEnabled) {
      this.sortEnabled = sortEnabled;
   }

   /**
    * Collects every model whose shop id equals data's id and removes the first;
    * CollectionsKt.first throws NoSuchElementException when none match, so the shop must be in the
    * list.
    */
   public final void registerRemoveItem(FlyerShopDto data) {
      List matches = new ArrayList();

      for (Object element : this.items) {
         if (Objects.equals(((FlyerShopItemModel) element).getData().getId(), data.getId())) {
            matches.add(element);
         }
      }

      FlyerShopItemModel target = (FlyerShopItemModel) CollectionsKt.first(matches);
      this.items.remove(target);
      this.notifyDataSetChanged();
   }

   /**
    * Sets the sort flag on each model; ShopViewHolder.bind turns that flag into drag-handle
    * visibility, and the full refresh rebinds every row.
    */
   public final void setAllSort(boolean sort) {
      Iterator iterator = this.items.iterator();

      while(iterator.hasNext()) {
         FlyerShopItemModel model = (FlyerShopItemModel) iterator.next();
         model.setSort(sort);
      }

      this.notifyDataSetChanged();
   }

   @Override
   public int getItemViewType(int position) {
      int viewType;
      // The type depends on list size, not position: empty means the placeholder that getItemCount
      // counts as one row.
      if (this.items.size() == 0) {
         viewType = FlyerShopListAdapter.ListItemType.NO_ITEM.ordinal();
      } else {
         viewType = FlyerShopListAdapter.ListItemType.NORMAL.ordinal();
      }

      return viewType;
   }

   /**
    * moveTo indexes the list after the shop is removed, so it must be from 0 to size - 1. Example:
    * [A, B, C] with C's id and moveTo 0 gives [C, A, B]. An unknown id changes nothing.
    */
   public final void moveShop(String shopId, int moveTo) {
      int position = -1;
      int index = 0;

      // Looks for the index of the shop with the given id
      for (Object item : this.items) {
         int nextIndex = index + 1;
         // The index only goes negative after int overflow, and then the Kotlin helper throws.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         if (Objects.equals(((FlyerShopItemModel) item).getData().getId(), shopId)) {
            // There is no break, so when several models share the id the last one's index is used.
            position = index;
         }

         index = nextIndex;
      }

      if (position >= 0) {
         FlyerShopItemModel target = (FlyerShopItemModel) this.items.get(position);
         this.items.remove(position);
         this.items.add(moveTo, target);
         this.notifyDataSetChanged();
      }
   }

   public FlyerShopListAdapter(Context context, HolderVisibilityListener listener, ShopViewHolder.ShopItemListener itemListener, EmptyViewHolder.EmptyViewListener emptyListener) {
      super();
      this.context = context;
      this.listener = listener;
      this.itemListener = itemListener;
      this.emptyListener = emptyListener;
      this.items = new ArrayList();
   }

   /**
    * Placeholder row whose next_to_text view forwards clicks to EmptyViewListener.onNextClick.
    */
   public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
      private final TextView textView;
      private final EmptyViewListener listener;
      /**
       * Shared stateless factory; the private constructor makes this the only instance.
       */
      public static final EmptyViewHolderFactory factory = new EmptyViewHolderFactory();

      public final void bindClick() {
         this.textView.setOnClickListener(view -> this.listener.onNextClick());
      }

      public EmptyViewHolder(View itemView, EmptyViewListener listener) {
         super(itemView);
         this.listener = listener;
         View view = itemView.findViewById(R.id.next_to_text);
         this.textView = (TextView) view;
      }

      public interface EmptyViewListener {
         void onNextClick();
      }

      public static final class EmptyViewHolderFactory {
         public final EmptyViewHolder create(ViewGroup parent, EmptyViewListener listener) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_zenvera_shop_not_found, parent, false);
            return new EmptyViewHolder(view, listener);
         }

         private EmptyViewHolderFactory() {
         }
      }
   }

   /**
    * Row for one shop: name text, follow button, info text and drag handle, with follow and select
    * actions sent to ShopItemListener.
    */
   public static final class ShopViewHolder extends RecyclerView.ViewHolder {
      private final ShopItemListener listener;
      private final AppCompatTextView shopNameView;
      private final ZenveraShopFollowButton followButton;
      private final AppCompatTextView infoView;
      private final FrameLayout dragHandle;
      public FlyerShopItemModel model;
      public static final ShopViewHolderFactory factory = new ShopViewHolderFactory();

      public ShopViewHolder(View itemView, ShopItemListener listener) {
         super(itemView);
         this.listener = listener;
         View nameView = itemView.findViewById(R.id.shop_name_text_view);
         this.shopNameView = (AppCompatTextView) nameView;
         View buttonView = itemView.findViewById(R.id.shop_follow_button);
         this.followButton = (ZenveraShopFollowButton) buttonView;
         View zenveraInfoView = itemView.findViewById(R.id.today_zenvera_info_text_view);
         this.infoView = (AppCompatTextView) zenveraInfoView;
         View handleView = itemView.findViewById(R.id.drag_handle);
         this.dragHandle = (FrameLayout) handleView;
      }

      public final FrameLayout getDragHandle() {
         return this.dragHandle;
      }

      public final FlyerShopItemModel getModel() {
         return this.model;
      }

      public final void setModel(FlyerShopItemModel model) {
         this.model = model;
      }

      /**
       * The label is the chain name, plus a space and the shop name when that is non-empty: chain
       * "Mart" with name "" gives "Mart", with name "East" gives "Mart East". The info text is
       * hidden only when the shop has neither sales items nor a flyer.
       */
      public final void bind(FlyerShopItemModel data) {
         this.setModel(data);
         FlyerShopDto shopData = data.getData();
         StringBuilder shopName = new StringBuilder();
         shopName.append(shopData.getChainName());
         if (shopData.getName().length() > 0) {
            shopName.append(" ");
            shopName.append(shopData.getName());
         }

         this.shopNameView.setText(shopName);
         AppCompatTextView info = this.infoView;
         int visibility;
         if (!shopData.getHasSalesItems() && !shopData.getHasFlyer()) {
            visibility = View.GONE;
         } else {
            visibility = View.VISIBLE;
         }

         info.setVisibility(visibility);
         this.followButton.setFollow(shopData.isFollowed());
         // The follow value sent is the opposite of what the button shows at click time, so the
         // button's state must match the shop's.
         this.followButton.setOnClickListener(view -> this.listener.onFollowChanged(shopData, !this.followButton.isFollow()));
         this.itemView.getRootView().setOnClickListener(view -> this.listener.onShopSelected(shopData));
         // Drag-handle visibility follows the model's sort flag, which setAllSort sets.
         this.dragHandle.setVisibility(data.isSort() ? View.VISIBLE : View.GONE);
      }

      public static final class ShopViewHolderFactory {
         public final ShopViewHolder create(ViewGroup parent, ShopItemListener listener) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_zenvera_shops_sort_item, parent, false);
            return new ShopViewHolder(view, listener);
         }

         private ShopViewHolderFactory() {
         }
      }

      public interface ShopItemListener {
         void onFollowChanged(FlyerShopDto data, boolean follow);

         void onShopSelected(FlyerShopDto data);
      }
   }

   public enum ListItemType {
      NO_ITEM,
      NORMAL
   }
}
