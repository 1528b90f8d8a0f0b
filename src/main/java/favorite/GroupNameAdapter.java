/*
 * Shows a list of strings as rows in a RecyclerView, binding each string and the shared
 * SearchInputListener into a data-binding layout. The list is replaced as a whole through
 * submitList or clearItems, and each is followed by a full redraw. getItemCount and
 * onBindViewHolder both read the same current list, so they stay consistent.
 */
package favorite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.curation2.SearchInputListener;
import app.ui.binding4.LayoutFavoriteKeywordHistoryListItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GroupNameAdapter extends RecyclerView.Adapter {
   private final Context context;
   private final SearchInputListener listener;
   /**
    * Held by reference, not copied, so later edits to the caller's list reach the screen only
    * after another notify.
    */
   private List<String> items;

   public GroupNameAdapter(Context context, SearchInputListener listener) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.context = context;
      this.listener = listener;
      this.items = new ArrayList<>();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // onCreateViewHolder only ever returns GroupNameViewHolder, so this guard just skips any
      // other holder type.
      if (holder instanceof GroupNameViewHolder) {
         // position must be below items.size(), which getItemCount reports from this same list.
         // Every row also gets the same listener instance.
         String recentSearch = (String)this.items.get(position);
         ((GroupNameViewHolder)holder).getBinding().setGroupName(recentSearch);
         ((GroupNameViewHolder)holder).getBinding().setListener(this.listener);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // viewType is ignored, so every row uses this layout. The layout must produce a
      // LayoutFavoriteKeywordHistoryListItemBinding, or the cast below fails.
      ViewDataBinding binding = LayoutFavoriteKeywordHistoryListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
      return new GroupNameViewHolder((LayoutFavoriteKeywordHistoryListItemBinding)binding);
   }

   public final void submitList(List<String> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      this.items = list;
      // notifyDataSetChanged rebinds every row, with no per-item change animations.
      notifyDataSetChanged();
   }

   public final void clearItems() {
      // The empty list is immutable, which works because the adapter only reads items.
      this.items = CollectionsKt.emptyList();
      notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   /**
    * Keeps the inflated binding so onBindViewHolder can set its variables without looking up
    * views.
    */
   public static final class GroupNameViewHolder extends RecyclerView.ViewHolder {
      private final LayoutFavoriteKeywordHistoryListItemBinding binding;

      public GroupNameViewHolder(LayoutFavoriteKeywordHistoryListItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final LayoutFavoriteKeywordHistoryListItemBinding getBinding() {
         return this.binding;
      }
   }
}
