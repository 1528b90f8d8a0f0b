/*
 * Binds the message box empty view, whose only bound view is its LinearLayout root. inflate builds
 * that layout, adds it to a parent when asked, and passes it to bind.
 */
package app.msgbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for msg_box_empty_view.xml.
 */
public final class MsgBoxEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MsgBoxEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgBoxEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgBoxEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_box_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgBoxEmptyViewBinding bind(@NonNull View rootView) {
    // There is no child to look up here, so a null root is the only case rejected, with "rootView"
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another view type fails this cast.
    return new MsgBoxEmptyViewBinding((LinearLayout) rootView);
  }
}
