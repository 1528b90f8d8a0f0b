/*
 * A Groupie row that shows one MenuItemData entry as a card with store name, title and an energy
 * line built from quantity and unit, and on tap reports which kind of menu it is. The item id
 * comes from resolveId before the fields are stored. The tap handler picks one of three
 * ExternalMenuListener callbacks by checking the DTO, then the user menu id, then the recipe id.
 */
package app.obvivio.ui;

import android.content.Context;
import android.view.View;

import app.binding6.ItemCardBinding;
import app.resources.IdResources;
import app.resources.TextIds;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.obvivio.ExternalObviVioMenuDto;

import com.xwray.groupie.viewbinding.BindableItem;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBinding;

public final class ExternalMenuEntryItem extends BindableItem {

   private final ObviVioMenuItem.MenuItemData data;
   private final ExternalMenuListener listener;

   public ExternalMenuEntryItem(ObviVioMenuItem.MenuItemData data, ExternalMenuListener listener) {
      super(resolveId(data));
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(listener, "listener");

      this.data = data;
      this.listener = listener;
   }

   // Item id: the record id, else the hash of the external menu id, else 0
   private static long resolveId(ObviVioMenuItem.MenuItemData data) {
      Long recordId = data.getExternalMenuId();
      if (recordId != null) {
         return (long) recordId.longValue();
      } else {
         ExternalObviVioMenuDto menuDto = data.getMenuDto();
         String id = menuDto != null ? menuDto.getId() : null;
         return id != null ? (long) id.hashCode() : 0L;
      }
   }

   /**
    * The order decides the callback: a present DTO wins even if userMenuId is also set, and a row
    * with neither falls back to onDefaultMenuClicked with the recipe id, or 0 when that is null.
    */
   private static final void onItemClick(ExternalMenuEntryItem item, View view) {
      Intrinsics.checkNotNullParameter(item, "this$0");
      if (item.data.getMenuDto() != null) {
         item.listener.onDtoMenuClicked(item.data.getMenuDto().getId());
      } else if (item.data.getUserMenuId() != null) {
         item.listener.onLocalMenuClicked(item.data.getUserMenuId().longValue());
      } else {
         ExternalMenuListener listener = item.listener;
         Long id = item.data.getRecipeId();
         listener.onDefaultMenuClicked(id != null ? id.longValue() : 0L);
      }
   }

   @Override
   public void bind(ViewBinding binding, int position) {
      this.bindItem((ItemCardBinding)binding, position);
   }

   public void bindItem(ItemCardBinding viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");

      Context mContext = viewBinding.getRoot().getContext();
      // Builds quantity, then the calorie unit string, then the prefix and unit only when a unit
      // is present; e.g. quantity 350 with unit "g" yields "350", the calorie unit text, the
      // prefix text, then "g".
      StringBuilder mStringBuilder = new StringBuilder();
      mStringBuilder.append(data.getQuantity());
      mStringBuilder.append(mContext.getString(TextIds.calorie_unit));
      if (data.getUnit() != null) {
         mStringBuilder.append(mContext.getString(TextIds.nutrient_unit_prefix));
         mStringBuilder.append(data.getUnit());
      }

      viewBinding.subtitleText.setText(data.getStoreName());
      View mView = viewBinding.subtitleText;
      Intrinsics.checkNotNullExpressionValue(mView, "viewBinding.storeTextView");
      CharSequence name = data.getStoreName();
      boolean blank;
      if(name != null && !StringsKt.isBlank(name)) {
         blank = false;
      } else {
         blank = true;
      }

      // VISIBLE (0) only for a non-null storeName for which StringsKt.isBlank returns false, else GONE (8).
      mView.setVisibility(blank ^ true ? View.VISIBLE : View.GONE);
      viewBinding.captionText.setText(data.getTitle());
      viewBinding.titleText.setText(mStringBuilder.toString());

      final ExternalMenuEntryItem item = this;

      viewBinding.getRoot().setOnClickListener(v -> onItemClick(item, v));
   }

   @Override
   public int getLayout() {
      return IdResources.external_menu_entry_item;
   }

   @Override
   protected ItemCardBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      ItemCardBinding binding = ItemCardBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
      return binding;
   }
}
