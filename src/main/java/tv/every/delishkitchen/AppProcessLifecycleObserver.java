/*
 * Detects the app returning to the foreground. onStop sets wasStopped. The next onStart that sees
 * it sets resumed and logs an opened-app event with the APP_RESUME code. onResume then clears
 * resumed. All the flags are static, so every instance shares them, and Companion.isResumed reads
 * resumed. The first onStart after process start logs nothing because wasStopped starts false.
 */
package tv.every.delishkitchen;

import app.logging.AnalyticsTracker;
import app.menu.AppOpenType;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppProcessLifecycleObserver implements DefaultLifecycleObserver {
   public static final AppProcessLifecycleObserver.Companion Companion = new AppProcessLifecycleObserver.Companion((DefaultConstructorMarker)null);
   private final AnalyticsTracker logger;
   /**
    * True only between an onStart that follows a stop and the next onResume.
    */
   public static boolean resumed;
   private static boolean wasStopped;

   public AppProcessLifecycleObserver(AnalyticsTracker logger) {
      Intrinsics.checkNotNullParameter(logger, "logger");
      this.logger = logger;
   }

   @Override
   public void onResume(LifecycleOwner owner) {
      Intrinsics.checkNotNullParameter(owner, "owner");
      DefaultLifecycleObserver.super.onResume(owner);
      resumed = false;
   }

   @Override
   public void onStart(LifecycleOwner owner) {
      Intrinsics.checkNotNullParameter(owner, "owner");
      DefaultLifecycleObserver.super.onStart(owner);
      if (wasStopped) {
         resumed = true;
         this.logger.trackOpenedApp(AppOpenType.APP_RESUME.getCode());
      }

      // Cleared so that a later onStart without an intervening stop does not log another resume.
      wasStopped = false;
   }

   @Override
   public void onStop(LifecycleOwner owner) {
      Intrinsics.checkNotNullParameter(owner, "owner");
      wasStopped = true;
      DefaultLifecycleObserver.super.onStop(owner);
   }

   public static final class Companion {
      private Companion() {
         super();
      }

      public final boolean isResumed() {
         return AppProcessLifecycleObserver.resumed;
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
