/*
 * Binds msg_box_message_list: a ConstraintLayout screen with account header views, a permission
 * banner, a swipe-to-refresh list, error and empty states held as their own bindings, and a footer
 * progress bar. All lookups happen in the constructor, which bind calls after casting the root;
 * inflate creates the tree first. findViewById results are stored as returned, with no
 * missing-view check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.msgbox.databinding.MsgBoxEmptyViewBinding;
import app.msgbox.databinding.MsgBoxErrorViewBinding;
import tv.every.delishkitchen.R;

/**
 * View binding for msg_box_message_list.xml.
 */
public final class MsgBoxMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView advertiserLabel;

  @NonNull
  public final Button accountButton;

  @NonNull
  public final TextView permissionBanner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MsgBoxErrorViewBinding errorState;

  @NonNull
  public final MsgBoxEmptyViewBinding emptyState;

  @NonNull
  public final ProgressBar footerLoadingView;

  private MsgBoxMessageListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // findViewById searches the root and its descendants. Its result is assigned straight to a
    // typed field, so a view of the wrong class fails here with a ClassCastException.
    this.accountName = rootView.findViewById(R.id.accountName);
    this.advertiserLabel = rootView.findViewById(R.id.advertiserLabel);
    this.accountButton = rootView.findViewById(R.id.accountButton);
    this.permissionBanner = rootView.findViewById(R.id.permissionBanner);
    this.swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    // The error and empty states come from included layouts. Each one's bind receives the view
    // carrying the include's id, so those ids must be present for the nested bindings to be built.
    this.errorState = MsgBoxErrorViewBinding.bind(rootView.findViewById(R.id.errorState));
    this.emptyState = MsgBoxEmptyViewBinding.bind(rootView.findViewById(R.id.emptyState));
    this.footerLoadingView = rootView.findViewById(R.id.footerLoadingView);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgBoxMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgBoxMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_box_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgBoxMessageListBinding bind(@NonNull View rootView) {
    // The root is cast before construction, so a root that is not a ConstraintLayout fails before
    // any lookup runs.
    return new MsgBoxMessageListBinding((ConstraintLayout) rootView);
  }
}
