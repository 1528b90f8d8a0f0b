/*
 * A Groupie row that shows a menu thumbnail and exposes two tap targets, both reporting the row's
 * menu id to an ObviVioEditListener. The thumbnail tap calls onNameChanged and the icon tap calls
 * onMemoChanged. ObviVioMenuData is Serializable, so it can be stored wherever a Serializable is
 * accepted.
 */
package app.obvivio.ui;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

import java.io.Serializable;

import app.binding6.ImageCardBinding;
import app.resources.BackgroundIds;
import app.resources.IdResources;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

public final class ObviVioMenuItem2 extends BindableItem {

   private final ObviVioMenuItem2.ObviVioMenuData data;
   private final ObviVioEditListener listener;

   public ObviVioMenuItem2(ObviVioMenuItem2.ObviVioMenuData data,
                              ObviVioEditListener listener) {
      // The item id is the menu id's int hash widened to long; e.g. menuId "a" gives 97L, and
      // distinct ids that hash equally share an item id.
      super((long)data.getMenuId().hashCode());
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(listener, "listener");

      this.data = data;
      this.listener = listener;
   }

   private static final void onEditClick(ObviVioMenuItem2 item, View view) {
      Intrinsics.checkNotNullParameter(item, "this$0");
      item.listener.onNameChanged(item.data.getMenuId());
   }

   private static final void onDeleteClick(ObviVioMenuItem2 item, View view) {
      Intrinsics.checkNotNullParameter(item, "this$0");
      item.listener.onMemoChanged(item.data.getMenuId());
   }

   @Override
   public void bind(ViewBinding binding, int position) {
      this.bindItem((ImageCardBinding)binding, position);
   }

   public void bindItem(ImageCardBinding viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      Context mContext = viewBinding.getRoot().getContext();
      // The placeholder covers the thumbnail until Glide finishes, and a recycled view gets the
      // new URL on rebind.
      Glide.with(mContext)
              .load(data.getThumbnailUrl())
              .placeholder(BackgroundIds.thumbnail_placeholder)
              .into(viewBinding.thumbnail);

      final ObviVioMenuItem2 item = this;

      // Both listeners are reset on every bind, so a recycled view reports this row's menu id
      // rather than the previous row's.
      viewBinding.thumbnail.setOnClickListener(v -> onEditClick(item, v));

      viewBinding.icon.setOnClickListener(v -> onDeleteClick(item, v));
   }

   @Override
   public int getLayout() {
      return IdResources.meal_record_menu_item;
   }

   @Override
   protected ImageCardBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      ImageCardBinding binding = ImageCardBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
      return binding;
   }

   /**
    * Two required strings; both are checked for null before being stored.
    */
   public static final class ObviVioMenuData implements Serializable {

      private final String menuId;
      private final String thumbnailUrl;

      public ObviVioMenuData(String menuId, String thumbnailUrl) {
         Intrinsics.checkNotNullParameter(menuId, "id");
         Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
         this.menuId = menuId;
         this.thumbnailUrl = thumbnailUrl;
      }

      public final String getMenuId() {
         return this.menuId;
      }

      public final String getThumbnailUrl() {
         return this.thumbnailUrl;
      }
   }
}
