/*
 * Wraps the item_dfp_ad layout: inflate builds the view tree and passes its root to bind, which
 * looks up six required children by id in a fixed order (the ad container, the loading ProgressBar
 * and four removal buttons) and pairs them with the root LinearLayout. The first child not found
 * ends the search with a NullPointerException naming its id, so a returned binding never holds a
 * null view. getRoot returns that root for adding to a list or screen.
 */
package adbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for item_dfp_ad.xml.
 */
public final class ItemDfpAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final Button removeAdBottomButton;

  @NonNull
  public final Button removeAdBottomButtonTest1;

  @NonNull
  public final Button removeAdBottomButtonTest2;

  @NonNull
  public final Button removeAdButton;

  private ItemDfpAdBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull ProgressBar loadingView, @NonNull Button removeAdBottomButton, @NonNull Button removeAdBottomButtonTest1, @NonNull Button removeAdBottomButtonTest2, @NonNull Button removeAdButton) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.loadingView = loadingView;
    this.removeAdBottomButton = removeAdBottomButton;
    this.removeAdBottomButtonTest1 = removeAdBottomButtonTest1;
    this.removeAdBottomButtonTest2 = removeAdBottomButtonTest2;
    this.removeAdButton = removeAdButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDfpAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDfpAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself; the root is added to parent afterwards, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dfp_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDfpAdBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a check breaks out it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.removeAdBottomButton;
      Button removeAdBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAdBottomButton == null) {
        break missingId;
      }

      // The two Test buttons are as required as the rest: a layout without either one makes bind
      // fail.
      id = R.id.removeAdBottomButtonTest1;
      Button removeAdBottomButtonTest1 = ViewBindings.findChildViewById(rootView, id);
      if (removeAdBottomButtonTest1 == null) {
        break missingId;
      }

      id = R.id.removeAdBottomButtonTest2;
      Button removeAdBottomButtonTest2 = ViewBindings.findChildViewById(rootView, id);
      if (removeAdBottomButtonTest2 == null) {
        break missingId;
      }

      id = R.id.removeAdButton;
      Button removeAdButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAdButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the given root to be a
      // LinearLayout.
      return new ItemDfpAdBinding((LinearLayout) rootView, adContainer, loadingView, removeAdBottomButton, removeAdBottomButtonTest1, removeAdBottomButtonTest2, removeAdButton);
    }
    // Example: with no loadingView the block breaks at that check, id is still R.id.loadingView,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
