/*
 * Forwards a view click to ItemClickCallback along with the position fixed when the listener was
 * created.
 */
package app.ui.click2;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
   final int position;
   final ClickListener.ItemClickCallback callback;

   /**
    * The position is captured once, so a listener reused after its item moves reports the old
    * position.
    */
   public ClickListener(ClickListener.ItemClickCallback callback, int position) {
      this.callback = callback;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      this.callback.onItemClick(this.position, view);
   }

   public interface ItemClickCallback {
      void onItemClick(int position, View view);
   }
}
