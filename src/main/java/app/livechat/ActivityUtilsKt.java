package app.livechat;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public abstract class ActivityUtilsKt {
   public static final DisplayMetrics getDisplayMetrics(Activity activity) {
      // getMetrics fills the object in place, so every call returns a new, separately filled
      // instance.
      DisplayMetrics metrics = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      return metrics;
   }

   // The top of the visible display frame is where the status bar ends.
   public static final int getStatusBarHeight(Activity activity) {
      Rect rect = new Rect();
      activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
      return rect.top;
   }
}
