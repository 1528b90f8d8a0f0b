/*
 * Shows the daily menus of one weekly meal menu as RecyclerView rows, one per entry in its daily
 * list. Each bind loads the day's rectangular image with Glide behind a placeholder, and a tap on
 * the image reports the week, that day and the stored FromType to the listener.
 */
package app.mealmenu.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.binding3.ItemMealMenuDailyBinding;
import app.res.Drawables;

import tv.every.delishkitchen.core.model.menu.DailyMealMenuDto;
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto;
import tv.every.delishkitchen.feature_menu.ui.premium.type.FromType;

public final class WeeklyMealMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   private final WeeklyMealMenuDto weeklyMealMenu;
   private final MealMenuEventListener listener;
   /**
    * Passed through unchanged with every tap so the listener knows which screen produced it.
    */
   private final FromType from;

   private static final void onDailyMenuClicked(WeeklyMealMenuAdapter adapter, DailyMealMenuDto dailyMealMenu, View view) {
      adapter.listener.onDailyMenuSelected(adapter.weeklyMealMenu, dailyMealMenu, adapter.from);
   }

   public WeeklyMealMenuAdapter(WeeklyMealMenuDto weeklyMealMenu, MealMenuEventListener mealMenusEventListener, FromType from) {
      this.weeklyMealMenu = weeklyMealMenu;
      this.listener = mealMenusEventListener;
      this.from = from;
   }

   @Override
   public DailyMealMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return DailyMealMenuViewHolder.factory.create(parent);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof DailyMealMenuViewHolder) {
         // The position indexes the week's daily list directly, and getItemCount uses the same
         // list; the day is final so the click handler keeps it.
         final DailyMealMenuDto dailyMealMenu = (DailyMealMenuDto) this.weeklyMealMenu.getDailyMealMenus().get(position);
         ItemMealMenuDailyBinding binding = ((DailyMealMenuViewHolder) holder).getBinding();
         Glide.with(binding.getRoot().getContext()).load(dailyMealMenu.getRectImageUrl()).placeholder(Drawables.image_placeholder).into(binding.image);
         // Only the image view is clickable, not the whole row; the listener is replaced on each
         // bind.
         binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               WeeklyMealMenuAdapter.onDailyMenuClicked(WeeklyMealMenuAdapter.this, dailyMealMenu, view);
            }
         });
      }

   }

   @Override
   public int getItemCount() {
      return this.weeklyMealMenu.getDailyMealMenus().size();
   }
}
