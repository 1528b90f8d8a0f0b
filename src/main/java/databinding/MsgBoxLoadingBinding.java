/*
 * Wraps a FrameLayout whose reloadButton child is exposed as a field. It has only bind, no
 * inflate, so it is built from a view that already exists, as MsgBoxAccountSettingBinding does for
 * its included loading view.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import tv.every.delishkitchen.R;

/**
 * View binding for msg_box_loading.xml.
 */
public final class MsgBoxLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button reloadButton;

  private MsgBoxLoadingBinding(@NonNull FrameLayout rootView, @NonNull Button reloadButton) {
    this.rootView = rootView;
    this.reloadButton = reloadButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgBoxLoadingBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout or the cast throws; the button lookup is not null-checked.
    return new MsgBoxLoadingBinding((FrameLayout) rootView, (Button) rootView.findViewById(R.id.reloadButton));
  }
}
