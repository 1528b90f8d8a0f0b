package app.ixdalin.scroll;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.msgbox.ui.MsgBoxViewHolder;

public final class CenterItemScrollListener extends RecyclerView.OnScrollListener {
   private final LinearLayoutManager linearLayoutManager;
   /**
    * Holder most recently started; used to avoid restarting the same video on later scroll events.
    */
   private MsgBoxViewHolder lastCenteredHolder;

   public CenterItemScrollListener(LinearLayoutManager linearLayoutManager) {
      Intrinsics.checkNotNullParameter(linearLayoutManager, "linearLayoutManager");
      this.linearLayoutManager = linearLayoutManager;
   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      super.onScrolled(recyclerView, dx, dy);
      int firstVisibleItem = this.linearLayoutManager.findFirstVisibleItemPosition();
      int lastVisibleItem = this.linearLayoutManager.findLastVisibleItemPosition();
      // The loop visits every position from findFirstVisibleItemPosition() through findLastVisibleItemPosition() + 1; with findFirstVisibleItemPosition() = 3 and findLastVisibleItemPosition() = 5 it
      // checks 3, 4, 5 and 6. Positions with no attached view are passed over.
      int previous = firstVisibleItem - 1;
      MsgBoxViewHolder centeredHolder = null;

      // The first holder with a visible player is picked; every other holder stops its video.
      while (true) {
         int position = previous + 1;
         if (previous > lastVisibleItem) {
            break;
         }

         View view = this.linearLayoutManager.findViewByPosition(position);
         if (view != null) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder instanceof MsgBoxViewHolder) {
               MsgBoxViewHolder holder = (MsgBoxViewHolder)viewHolder;
               if (holder.isPlayerViewVisible() && centeredHolder == null) {
                  Intrinsics.checkNotNullExpressionValue(viewHolder, "vh");
                  previous = position;
                  centeredHolder = holder;
                  continue;
               }

               holder.stopInlineVideo();
               // Stopping the previously chosen holder clears this, so it is started again when
               // it is chosen on a later scroll event.
               if (holder == this.lastCenteredHolder) {
                  this.lastCenteredHolder = null;
               }
            }
         }

         previous = position;
      }

      // areEqual is null-safe; a holder that was already started and not cleared is left running.
      if (centeredHolder != null && !Intrinsics.areEqual(centeredHolder, this.lastCenteredHolder)) {
         centeredHolder.startInlineVideo();
         this.lastCenteredHolder = centeredHolder;
      }

   }
}
