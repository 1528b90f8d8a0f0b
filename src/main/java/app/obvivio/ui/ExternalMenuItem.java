/*
 * A checkable Groupie row for one external menu DTO: it shows calorie text, store name, title and
 * a thumbnail, and reports taps and checkbox changes to an ExternalMenuItemListener. The checked
 * field holds the row's selection so a rebind of a recycled view restores it. The touched flag,
 * set by the checkbox's touch listener, lets onCheckedChange tell user toggles from the
 * programmatic restore in bindItem. Thumbnail loading goes to Glide with a ThumbnailLoadListener
 * that reveals the icon only when the load fails.
 */
package app.obvivio.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;

import app.binding6.CheckableItemBinding;
import app.resources.IdResources;
import app.resources.TextIds;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.obvivio.ExternalObviVioMenuDto;

import com.xwray.groupie.viewbinding.BindableItem;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBinding;

public final class ExternalMenuItem extends BindableItem {

   private final ExternalMenuItem.ExternalMenuData menuData;
   /**
    * Last state shown or chosen by the user; updated only by reported changes and read on every
    * bind.
    */
   private boolean checked;
   /**
    * Set by any touch on the checkbox and cleared by the next checked change that it lets through.
    */
   private boolean touched;
   private final ExternalMenuItemListener listener;


   public ExternalMenuItem(ExternalMenuItem.ExternalMenuData data, boolean checked, ExternalMenuItemListener listener) {
      // The id is the DTO id's int hash widened to long, so two DTOs whose ids hash equally get
      // the same item id.
      super((long) data.getMenuDto().getId().hashCode());
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.menuData = data;
      this.checked = checked;
      this.listener = listener;
   }

   private static final void onItemClick(ExternalMenuItem item, View view) {
      Intrinsics.checkNotNullParameter(item, "this$0");
      item.listener.onMenuClicked(item.menuData);

   }

   private static final boolean onItemTouch(ExternalMenuItem item, View view, MotionEvent event) {
      Intrinsics.checkNotNullParameter(item, "this$0");
      item.touched = true;
      // Returning false leaves the event unconsumed, so the checkbox still handles the touch and
      // toggles.
      return false;
   }

   // Only changes started by a touch are reported to the listener
   private static final void onCheckedChange(ExternalMenuItem item, CompoundButton button, boolean isChecked) {
      Intrinsics.checkNotNullParameter(item, "this$0");
      if (item.touched) {
         item.touched = false;
         item.checked = isChecked;
         item.listener.onMenuCheckedChanged(isChecked, item.menuData);
      }

   }

   @Override
   public void bind(ViewBinding binding, int position) {
      this.bindItem((CheckableItemBinding)binding, position);
   }

   public void bindItem(CheckableItemBinding viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      Context mContext = viewBinding.getRoot().getContext();
      StringBuilder mStringBuilder = new StringBuilder();
      mStringBuilder.append(menuData.getMenuDto().getCalorie());
      mStringBuilder.append(mContext.getString(TextIds.calorie_unit));
      if (menuData.getMenuDto().getNutrientUnit() != null) {
         mStringBuilder.append(mContext.getString(TextIds.nutrient_unit_prefix));
         mStringBuilder.append(menuData.getMenuDto().getNutrientUnit());
      }

      viewBinding.subtitleText.setText(menuData.getMenuDto().getStoreName());
      View storeView = viewBinding.subtitleText;
      Intrinsics.checkNotNullExpressionValue(storeView, "viewBinding.storeTextView");
      String storeName = menuData.getMenuDto().getStoreName();
      boolean blank;
      if(storeName != null && !StringsKt.isBlank(storeName)) {
         blank = false;
      } else {
         blank = true;
      }

      // VISIBLE (0) when storeName is non-null and StringsKt.isBlank(storeName) is false, otherwise GONE (8)
      // so the row closes up.
      storeView.setVisibility(blank ^ true ? View.VISIBLE : View.GONE);

      viewBinding.captionText.setText(menuData.getMenuDto().getTitle());
      viewBinding.titleText.setText(mStringBuilder.toString());
      View deleteView = viewBinding.icon;
      Intrinsics.checkNotNullExpressionValue(deleteView, "viewBinding.deleteImageView");
      // Reset on each bind so a recycled view does not keep the icon from an earlier failed load;
      // ThumbnailLoadListener shows it again if this load fails.
      deleteView.setVisibility(View.INVISIBLE);
      // The listener holds this binding so that a failed load can reach the icon of this same row.
      Glide.with(mContext).load(menuData.getMenuDto().getThumbnailUrl()).listener(new ThumbnailLoadListener(viewBinding)).into(viewBinding.thumbnail);

      final ExternalMenuItem item = this;

      viewBinding.getRoot().setOnClickListener(v -> onItemClick(item, v));

      // Set after the previous listener is detached and before the new one is attached, so this
      // restore is not reported.
      viewBinding.checkBox.setOnCheckedChangeListener(null);
      viewBinding.checkBox.setChecked(checked);
      // Marks the next change as user-made; a view's touch listener runs before the view's own
      // touch handling, which performs the toggle.
      viewBinding.checkBox.setOnTouchListener((v, event) -> onItemTouch(item, v, event));

      viewBinding.checkBox.setOnCheckedChangeListener((c, isChecked) -> onCheckedChange(item, c, isChecked));

   }

   @Override
   public int getLayout() {
      return IdResources.external_menu_item;
   }

   @Override
   protected CheckableItemBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      CheckableItemBinding binding = CheckableItemBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
      return binding;
   }

   public static final class ExternalMenuData {

      private final ExternalObviVioMenuDto menuDto;

      public ExternalMenuData(ExternalObviVioMenuDto menuDto) {
         Intrinsics.checkNotNullParameter(menuDto, "menuDto");
         this.menuDto = menuDto;
      }

      public final ExternalObviVioMenuDto getMenuDto() {
         return this.menuDto;
      }
   }
}
