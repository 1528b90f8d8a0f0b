/*
 * Binds the fragment_healthcare_advice layout. inflate creates the view tree and hands its root to
 * bind. bind looks up the RecyclerView, the registFilterLayout frame, the registButton and the
 * ProgressBar, then stores them with the ConstraintLayout root. The lookups run in that order, and
 * the first one that fails ends binding with a NullPointerException naming its id.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for fragment_healthcare_advice.xml: the advice list, the registration overlay with
 * its button, and the progress indicator.
 */
public final class FragmentHealthcareAdviceBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so the layout's root must be a ConstraintLayout or binding
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout registFilterLayout;

  @NonNull
  public final Button registButton;

  @NonNull
  public final ProgressBar progress;

  private FragmentHealthcareAdviceBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull FrameLayout registFilterLayout, @NonNull Button registButton, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.registFilterLayout = registFilterLayout;
    this.registButton = registButton;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthcareAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthcareAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attach as false keeps the returned view equal to the layout's own root, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.fragment_healthcare_advice, parent, false);
    // Attaching by hand here requires a non-null parent when the flag is true; otherwise addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthcareAdviceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds that view's id for the error
    // message.
    int id;
    // Each lookup either succeeds or breaks to the throw after the block. The return is reached
    // only when all four views were found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.registFilterLayout;
      FrameLayout registFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (registFilterLayout == null) {
        break missingId;
      }
      id = R.id.registButton;
      Button registButton = ViewBindings.findChildViewById(rootView, id);
      if (registButton == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      return new FragmentHealthcareAdviceBinding((ConstraintLayout) rootView, recyclerView, registFilterLayout, registButton, progress);
    }
    // For example, if registButton is the first view missing, the message ends in id/registButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
