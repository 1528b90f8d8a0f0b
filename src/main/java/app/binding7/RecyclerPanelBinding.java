/*
 * Binds a list panel made of a ConstraintLayout root with a progress bar, a RecyclerView, a button
 * and a footer layout. inflate builds the tree from the recycler_panel layout, optionally adds it
 * to a parent, and hands the root to bind. bind finds all four children by ID or throws.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import res.ItemViewTypes;
import res.ViewIds;

public final class RecyclerPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout footer;

  private RecyclerPanelBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress,
      @NonNull RecyclerView recycler,
      @NonNull MaterialButton button,
      @NonNull ConstraintLayout footer
  ) {
    this.rootView = rootView;
    this.progress = progress;
    this.recycler = recycler;
    this.button = button;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this panel's root; the manual addView then
    // needs a non-null parent.
    View root = inflater.inflate(ItemViewTypes.recycler_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the current lookup's ID, which the error path turns into a name if this or a
      // later lookup fails.
      id = ViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      // recycler is found under the recycler_view ID and button under footer_button, so the field
      // names and IDs differ.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ViewIds.footer_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Succeeds only with a ConstraintLayout root; any other root class throws on this cast.
      return new RecyclerPanelBinding((ConstraintLayout) rootView, progress, recycler, button,
          footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
