/*
 * Binds a layout whose root is a LinearLayout holding one AppCompatTextView. bind finds the text
 * view by R.id.text_view, throws if it is absent, and otherwise returns it together with the root.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  private SingleTextBinding2(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding2 bind(@NonNull View rootView) {
    final AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_view);
    if (textView == null) {
      // Only one id can be missing here, so the message always names R.id.text_view.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.text_view)));
    }
    // The cast comes after the lookup. A non-LinearLayout root that does contain the text view
    // fails with ClassCastException, not with the missing-view message.
    final LinearLayout mergedRoot = (LinearLayout) rootView;

    return new SingleTextBinding2(mergedRoot, textView);
  }
}
