/*
 * Glide request listener tied to one CheckableItemBinding row: it leaves successful loads alone
 * and, on failure, makes that row's icon visible. Both callbacks return false, so Glide still
 * applies its normal result and error handling to the target.
 */
package app.obvivio.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import app.binding6.CheckableItemBinding;

import kotlin.jvm.internal.Intrinsics;

final class ThumbnailLoadListener implements RequestListener<Drawable> {

   /**
    * Row whose icon onLoadFailed reveals; supplied by ExternalMenuItem.bindItem.
    */
   final CheckableItemBinding binding;

   ThumbnailLoadListener(CheckableItemBinding binding) {
      this.binding = binding;
   }

   @Override
   public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      return false;
   }

   // Shows the delete icon when the thumbnail cannot be loaded
   @Override
   public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
      View deleteView = this.binding.icon;
      Intrinsics.checkNotNullExpressionValue(deleteView, "viewBinding.deleteImageView");
      deleteView.setVisibility(View.VISIBLE);
      return false;
   }
}
