package app.obvivio.ui;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

import java.io.Serializable;

import app.binding6.ImageCardBinding;
import app.resources.BackgroundIds;
import app.resources.IdResources;

import og.Intrinsics;

import z2.ViewBinding;

import vd.a_2;

/**
 * Thumbnail card for one menu. Both taps report only menuId, and which callback fires depends on
 * the view tapped.
 */
public final class ObviVioMenuItem2 extends a_2 {

   private final ObviVioMenuItem2.ObviVioMenuData data;
   private final ObviVioEditListener listener;

   public ObviVioMenuItem2(ObviVioMenuItem2.ObviVioMenuData data,
                              ObviVioEditListener listener) {
      // Hash of menuId widened to long, so equal menuIds give equal values.
      super((long)data.getMenuId().hashCode());
      Intrinsics.i(data, "data");
      Intrinsics.i(listener, "listener");

      this.data = data;
      this.listener = listener;
   }

   private static final void onEditClick(ObviVioMenuItem2 item, View view) {
      Intrinsics.i(item, "this$0");
      item.listener.onNameChanged(item.data.getMenuId());
   }

   private static final void onDeleteClick(ObviVioMenuItem2 item, View view) {
      Intrinsics.i(item, "this$0");
      item.listener.onMemoChanged(item.data.getMenuId());
   }

   @Override
   public void B(ViewBinding binding, int position) {
      this.bindItem((ImageCardBinding)binding, position);
   }

   public void bindItem(ImageCardBinding viewBinding, int position) {
      Intrinsics.i(viewBinding, "viewBinding");
      Context mContext = viewBinding.getRoot().getContext();
      Glide.with(mContext)
              .load(data.getThumbnailUrl())
              .j0(BackgroundIds.thumbnail_placeholder)
              .M0(viewBinding.thumbnail);

      final ObviVioMenuItem2 item = this;

      // A thumbnail tap goes to onNameChanged and an icon tap to onMemoChanged. Both listeners are
      // replaced on every bind.
      viewBinding.thumbnail.setOnClickListener(v -> onEditClick(item, v));

      viewBinding.icon.setOnClickListener(v -> onDeleteClick(item, v));
   }

   @Override
   public int l() {
      return IdResources.meal_record_menu_item;
   }

   @Override
   protected ImageCardBinding E(View view) {
      Intrinsics.i(view, "view");
      ImageCardBinding binding = ImageCardBinding.bind(view);
      Intrinsics.h(binding, "bind(view)");
      return binding;
   }

   /**
    * Both fields are String, so default Java serialization covers the whole object.
    */
   public static final class ObviVioMenuData implements Serializable {

      private final String menuId;
      private final String thumbnailUrl;

      public ObviVioMenuData(String menuId, String thumbnailUrl) {
         Intrinsics.i(menuId, "id");
         Intrinsics.i(thumbnailUrl, "thumbnailUrl");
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
