/*
 * A Groupie row showing one thumbnail image that, when tapped, hands the image's URL to an
 * ObviVioMenuListener. Its id derives from the menu id string, and ImageData holds the two
 * non-null strings the row needs. Glide loads the URL into the image view with a placeholder on
 * each bind.
 */
package app.obvivio.ui;

import android.view.View;

import com.bumptech.glide.Glide;

import app.binding6.ShapeImageBinding;
import app.resources.BackgroundIds;
import app.resources.IdResources;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

public final class ObviVioImageItem extends BindableItem {

   private final ObviVioImageItem.ImageData data;
   private final ObviVioMenuListener listener;

   public ObviVioImageItem(ImageData data, ObviVioMenuListener listener) {
      // String.hashCode returns an int, widened to long here; e.g. menuId "a" hashes to 97 and
      // gives id 97L.
      super(data.getMenuId().hashCode());
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(listener, "listener");

      this.data = data;
      this.listener = listener;
   }

   private static final void onItemClick(ObviVioImageItem item, View view) {
      Intrinsics.checkNotNullParameter(item, "this$0");
      // Passes the thumbnail URL, not the menu id, to onMenuSelected.
      item.listener.onMenuSelected(item.data.getThumbnailUrl());
   }

   @Override
   public void bind(ViewBinding binding, int position) {
      this.bindItem((ShapeImageBinding)binding, position);
   }

   public void bindItem(ShapeImageBinding viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");

      // Glide.with on the root view ties the request to the lifecycle of the screen holding that
      // view; the placeholder shows until the image arrives.
      Glide.with(viewBinding.getRoot()).load(data.getThumbnailUrl()).placeholder(BackgroundIds.thumbnail_placeholder).into(viewBinding.imageView);

      final ObviVioImageItem item = this;

      viewBinding.imageView.setOnClickListener(v -> onItemClick(item, v));
   }

   @Override
   public int getLayout() {
      return IdResources.meal_record_image_item;
   }

   @Override
   protected ShapeImageBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      ShapeImageBinding binding = ShapeImageBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
      return binding;
   }

   public static final class ImageData {

      private final String menuId;
      private final String thumbnailUrl;

      public ImageData(String menuId, String thumbnailUrl) {
         // Both strings are required; a null throws here before either field is set.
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
