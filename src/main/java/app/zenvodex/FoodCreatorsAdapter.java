/*
 * Paged RecyclerView adapter that shows food creators in rows built with data binding.
 * PagedListAdapter diffs pages with DIFF_CALLBACK, which matches ZenvoDexDto items by id and other
 * Feedables by equality. onCreateViewHolder inflates the row layout into a ZenvoDexViewHolder, and
 * onBindViewHolder sets the creator and the shared listener on its binding for the layout to read.
 */
package app.zenvodex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.curation2.ZenvoDexListener;
import app.ui.binding.ZenvoDexBinding;

import tv.every.delishkitchen.core.model.Feedable;
import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto;

/**
 * Lists food creators as data-bound rows. Items that are not ZenvoDexDto bind nothing.
 */
public final class FoodCreatorsAdapter extends androidx.paging.PagedListAdapter<Feedable, RecyclerView.ViewHolder> {

    // Context,リスナーのセット
    // ViewHolderクラス(DataBindingのインスタンス)
    // 生成とバインド

    public static final FoodCreatorsAdapter.Companion Companion;
   private static final DiffUtil.ItemCallback<Feedable> DIFF_CALLBACK;
   private final Context context;
   private final ZenvoDexListener listener;

   static {
      Companion = new FoodCreatorsAdapter.Companion((DefaultConstructorMarker)null);
      // areItemsTheSame decides identity and areContentsTheSame decides whether a matched row
      // needs rebinding; e.g. two ZenvoDexDto with id 7 but different names count as the same item
      // with changed contents, so that row is rebound in place.
      DIFF_CALLBACK = new DiffUtil.ItemCallback<Feedable>() {
         @Override
         public boolean areContentsTheSame(Feedable oldItem, Feedable newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
         }

         @Override
         public boolean areItemsTheSame(Feedable oldItem, Feedable newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Items that are not both ZenvoDexDto fall back to equals, so such an item only
            // matches an equal item.
            return oldItem instanceof ZenvoDexDto && newItem instanceof ZenvoDexDto ? ((ZenvoDexDto)oldItem).getId() == ((ZenvoDexDto)newItem).getId() : Intrinsics.areEqual(oldItem, newItem);
         }
      };
   }

   public FoodCreatorsAdapter(Context context, ZenvoDexListener listener) {
      // Java requires the super call first, so the parameter checks run after the callback is
      // handed over.
      super(DIFF_CALLBACK);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.context = context;
      this.listener = listener;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      if(holder instanceof FoodCreatorsAdapter.ZenvoDexViewHolder) {
         // In a paged list getItem can return null for a placeholder that has not loaded yet; the
         // instanceof test turns that into a null item as well.
         Object feedItem = this.getItem(position);
         Object creatorItem = null;
         if(feedItem instanceof ZenvoDexDto) {
            creatorItem = feedItem;
         }

         ZenvoDexDto item = (ZenvoDexDto)creatorItem;
         // A position whose item is not a ZenvoDexDto is skipped and keeps its previous
         // binding.
         if(item == null) {
            return;
         }

         FoodCreatorsAdapter.ZenvoDexViewHolder viewHolder = (FoodCreatorsAdapter.ZenvoDexViewHolder)holder;
         // Both binding variables are set on every bind, so a recycled holder shows the new
         // creator with the adapter's listener.
         viewHolder.getBinding().setZenvoDex(item);
         ZenvoDexBinding binding = viewHolder.getBinding();
         binding.setListener(this.listener);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // viewType is ignored and every row uses this layout; the cast below requires that the
      // layout's generated binding is a ZenvoDexBinding.
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.food_creators_item, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…tors_item, parent, false)");
      return new FoodCreatorsAdapter.ZenvoDexViewHolder((ZenvoDexBinding)binding);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   /**
    * An inner, non-static class, so each holder keeps a reference to its adapter; it holds the
    * binding so onBindViewHolder can set variables without looking up views.
    */
   public final class ZenvoDexViewHolder extends RecyclerView.ViewHolder {
      private final ZenvoDexBinding binding;

      public ZenvoDexViewHolder(ZenvoDexBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final ZenvoDexBinding getBinding() {
         return this.binding;
      }
   }
}
