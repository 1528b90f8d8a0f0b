/*
 * Turns recipe records into Groupie rows and pushes them through GroupAdapter.update, choosing the
 * row class from each recipe's state code: open, maintenance or delete. Every row receives the
 * listener given at construction, so all taps end at one place.
 */
package app.ixdalin.ui2;

import app.menu.NoticeStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

public final class IxdaLinAdapter extends com.xwray.groupie.GroupAdapter {
   private final CookedRecipeActionListener listener;

   public IxdaLinAdapter(CookedRecipeActionListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
   }

   // Builds one item per recipe according to its state; recipes in other states are skipped.
   private final List<com.xwray.groupie.viewbinding.BindableItem> buildItems(List<IxdaLinRecipeWithReportDto> recipes) {
      ArrayList<com.xwray.groupie.viewbinding.BindableItem> items = new ArrayList<>();

      for (IxdaLinRecipeWithReportDto it : recipes) {
         // getRecipe() is read for every entry, so each record must carry a recipe object.
         int state = it.getRecipe().getState();
         com.xwray.groupie.viewbinding.BindableItem item;
         if (state == NoticeStatus.OPEN.getCode()) {
            item = new OpenRecipeItem(it, this.listener);
         } else if (state == NoticeStatus.MAINTENANCE.getCode()) {
            item = new MaintenanceRecipeItem(it, this.listener);
         } else if (state == NoticeStatus.DELETE.getCode()) {
            item = new DeletedRecipeItem(it, this.listener);
         } else {
            // A state matching none of the three codes gives null, and that recipe yields no row;
            // three recipes with one unknown state produce two rows.
            item = null;
         }

         if (item != null) {
            items.add(item);
         }
      }

      return items;
   }

   public final void setItems(List<IxdaLinRecipeWithReportDto> items) {
      Intrinsics.checkNotNullParameter(items, "items");
      // update diffs the new rows against the current ones by item id, so rows for recipes already
      // on screen are matched instead of removed and re-added.
      this.update(this.buildItems(items));
   }
}
