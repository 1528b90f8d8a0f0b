/*
 * Binds a titled list section: a ConstraintLayout root holding a RecyclerView, a text area layout
 * and a title text view. bind takes an already inflated root, checks the three ids in order and
 * builds the binding only when all exist; otherwise it throws a NullPointerException carrying the
 * first missing id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class TitleRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout textAreaLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  private TitleRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout textAreaLayout,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textAreaLayout = textAreaLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, a root containing only title_text_view fails at this first lookup, and the
      // message names recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_area_layout;
      LinearLayout textAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (textAreaLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The constructor is private, so bind is the only way to get an instance, and it is reached
      // only after every lookup returned a view.
      return new TitleRecyclerBinding((ConstraintLayout) rootView, recyclerView,
          textAreaLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
