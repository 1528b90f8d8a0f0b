/*
 * Binds the message box account list layout. Its LinearLayout root holds an empty view and an
 * error view, each an included layout bound by its own binding class, plus a progress bar, a
 * recycler view and a swipe refresh layout. inflate builds the view tree and hands it to bind.
 * bind looks up every required child by id and fails, naming the first one it cannot find.
 */
package app.msgbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for fragment_msg_box_account_list.xml.
 */
public final class FragmentMsgBoxAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MsgBoxEmptyViewBinding emptyView;

  @NonNull
  public final MsgBoxErrorViewBinding errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentMsgBoxAccountListBinding(@NonNull LinearLayout rootView, @NonNull MsgBoxEmptyViewBinding emptyView, @NonNull MsgBoxErrorViewBinding errorView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgBoxAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgBoxAccountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root; when asked, the root
    // is added to the parent afterwards.
    View root = inflater.inflate(R.layout.fragment_msg_box_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgBoxAccountListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id on the missing view,
    // and the code after this block reports it.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included layout's root is bound by MsgBoxEmptyViewBinding. errorView below is bound
      // the same way by MsgBoxErrorViewBinding, which in turn requires its retryButton.
      MsgBoxEmptyViewBinding binding_emptyView = MsgBoxEmptyViewBinding.bind(emptyView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      MsgBoxErrorViewBinding binding_errorView = MsgBoxErrorViewBinding.bind(errorView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another view type throws
      // ClassCastException here.
      return new FragmentMsgBoxAccountListBinding((LinearLayout) rootView, binding_emptyView, binding_errorView, progressBar, recyclerView, swipeRefreshLayout);
    }
    // getResourceName gives the id's full name, for example package:id/recyclerView when the
    // recycler view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
