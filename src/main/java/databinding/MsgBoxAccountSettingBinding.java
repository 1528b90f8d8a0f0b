/*
 * Binds the msg_box_account_setting screen: a ConstraintLayout root, its RecyclerView, and an
 * included loading block wrapped in its own MsgBoxLoadingBinding. Unlike the bindings built on
 * ViewBindings, bind here does no missing-view check and builds everything in one expression.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import tv.every.delishkitchen.R;

/**
 * View binding for msg_box_account_setting.xml.
 */
public final class MsgBoxAccountSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MsgBoxLoadingBinding includeLoading;

  private MsgBoxAccountSettingBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull MsgBoxLoadingBinding includeLoading) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.includeLoading = includeLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgBoxAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgBoxAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_box_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgBoxAccountSettingBinding bind(@NonNull View rootView) {
    // findViewById also matches the root itself. A missing recyclerView id leaves that field null.
    // The view with id includeLoading is handed to MsgBoxLoadingBinding.bind, which casts it to
    // FrameLayout and searches inside it for reloadButton.
    return new MsgBoxAccountSettingBinding((ConstraintLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.recyclerView),
        MsgBoxLoadingBinding.bind(rootView.findViewById(R.id.includeLoading)));
  }
}
