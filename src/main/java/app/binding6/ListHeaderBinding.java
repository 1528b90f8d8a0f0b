/*
 * Inflates and binds a header layout with a title text, a RecyclerView and a second text view.
 * Both inflate methods finish in bind, which requires all three children under a ConstraintLayout
 * root.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.Id;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView titleText;

  public final RecyclerView recyclerView;

  public final AppCompatTextView subtitleText;

  private ListHeaderBinding(final ConstraintLayout rootView, final AppCompatTextView titleText,
                          final RecyclerView recyclerView, final AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no layout params until it is added
   * somewhere.
   */
  public static ListHeaderBinding inflate(final LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static ListHeaderBinding inflateAndAttach(final LayoutInflater inflater,
                                                 final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params; attaching happens below
    // only when requested.
    final View root = inflater.inflate(IdResources.listHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListHeaderBinding bind(final View rootView) {
    int id;
    id = Id.listHeaderTitle;
    final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText != null) {
      id = Id.listHeaderRecycler;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        // subtitleText is looked up under Id.detailText, not a header-specific id, so a missing
        // view here is reported under that name.
        id = Id.detailText;
        final AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText != null) {
          // The root is cast to ConstraintLayout only after all three children are found.
          return new ListHeaderBinding((ConstraintLayout) rootView, titleText, recyclerView, subtitleText);
        }
      }
    }
    // Names the first missing child; if the title is absent, neither the RecyclerView nor the
    // subtitle is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
