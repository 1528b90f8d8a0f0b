/*
 * Static helpers that show or hide the soft keyboard through the system input method service; both
 * return silently when the service is unavailable.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class InputMethodUtils {
  public static final void showKeyboard(Context context, View view) {
    Intrinsics.checkNotNullParameter(context, "<this>");
    Intrinsics.checkNotNullParameter(view, "view");
    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
      inputMethodManager.showSoftInput(view, 1);
    }
  }

  public static final void hideKeyboard(Context context) {
    Intrinsics.checkNotNullParameter(context, "<this>");
    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      // An Activity hides the keyboard through its decor view's window token. Any other context
      // falls back to toggleSoftInput, which flips the current state and so can show a hidden
      // keyboard.
      if (context instanceof Activity) {
        View decorView = ((Activity) context).getWindow().getDecorView();
        inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        return;
      }
      inputMethodManager.toggleSoftInput(1, 0);
    }
  }
}
