/*
 * Shows a fixed list of meal menu tags as RecyclerView rows, one row per list entry. Each bind
 * loads the tag image with Glide behind a placeholder, sets the name, and routes row taps to the
 * shared event listener with that tag.
 */
package app.mealmenu.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ItemMealMenuTagBinding;
import app.res.Drawables;

import com.bumptech.glide.Glide;

import java.util.List;

import tv.every.delishkitchen.core.model.menu.MealMenuTagDto;

public final class MealMenuTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Raw list whose entries are cast to MealMenuTagDto when bound; its size drives getItemCount.
    */
   private final List tags;
   private final MealMenuEventListener listener;

   private static final void onTagClicked(MealMenuTagAdapter adapter, MealMenuTagDto tag, View view) {
      adapter.listener.onTagSelected(tag);
   }

   public MealMenuTagAdapter(List tags, MealMenuEventListener mealMenusEventListener) {
      this.tags = tags;
      this.listener = mealMenusEventListener;
   }

   @Override
   public MealMenuTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return MealMenuTagViewHolder.factory.create(parent);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof MealMenuTagViewHolder) {
         // The tag is final so the click listener below keeps the entry for this position as it
         // was at bind time.
         final MealMenuTagDto tag = (MealMenuTagDto) this.tags.get(position);
         ItemMealMenuTagBinding binding = ((MealMenuTagViewHolder) holder).getBinding();
         Glide.with(binding.getRoot().getContext()).load(tag.getImageUrl()).placeholder(Drawables.image_placeholder).into(binding.image);
         binding.name.setText(tag.getName());
         // A new listener is set on every bind, replacing the one left from the row's previous
         // position after recycling.
         binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               MealMenuTagAdapter.onTagClicked(MealMenuTagAdapter.this, tag, view);
            }
         });
      }

   }

   @Override
   public int getItemCount() {
      return this.tags.size();
   }
}
