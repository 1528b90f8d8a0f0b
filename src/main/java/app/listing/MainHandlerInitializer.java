/*
 * Builds a Handler bound to the main looper, used as the initializer of LoginDialogFragment's lazy
 * mainHandler. Posting to that handler from any thread runs on the main thread.
 */
package app.listing;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class MainHandlerInitializer extends Lambda implements Function0 {
   public static final MainHandlerInitializer INSTANCE = new MainHandlerInitializer();

   MainHandlerInitializer() {
      super(0);
   }

   @Override
   public final Handler invoke() {
      return new Handler(Looper.getMainLooper());
   }
}
