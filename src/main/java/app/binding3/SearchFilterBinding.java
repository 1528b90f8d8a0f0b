/*
 * Binds a ConstraintLayout search-filter screen: a horizontal scroll view with a ChipGroup, a
 * container, a SearchFilterViewToolbar, a LinearLayout, a RecyclerView, an icon and a label. The
 * inflate overloads inflate the layout, optionally attach it to a parent, and pass the root to
 * bind. bind looks up eight ids in fixed order and either returns a fully populated binding or
 * throws an exception naming the first id with no matching child.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import tv.every.delishkitchen.core.widget.SearchFilterViewToolbar;

import app.res.LayoutIds;
import app.res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final SearchFilterViewToolbar toolbar;

  /**
   * Parameters follow bind's lookup order (scrollView, chipGroup, container, toolbar,
   * linearLayout, recyclerView, icon, label), not field order. Each type appears once, so a
   * misordered call would not compile.
   */
  private SearchFilterBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final HorizontalScrollView scrollView, @NonNull final ChipGroup chipGroup,
      @NonNull final FrameLayout container, @NonNull final SearchFilterViewToolbar toolbar,
      @NonNull final LinearLayout linearLayout, @NonNull final RecyclerView recyclerView,
      @NonNull final AppCompatImageView icon, @NonNull final TextView label) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.container = container;
    this.icon = icon;
    this.label = label;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false here. The parent only supplies layout params, and any attachment is
    // done by the addView that follows.
    final View root = inflater.inflate(LayoutIds.searchFilter, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it calls addView on parent, so parent must
      // then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null. If both the toolbar and the label are absent, only the
      // toolbar id is reported.
      id = ViewIds.filterScrollView;
      final HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.filterChipGroup;
      final ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // searchContainer and searchToolbar are the same ids SearchResultBinding resolves, bound to
      // the same FrameLayout and SearchFilterViewToolbar types.
      id = ViewIds.searchContainer;
      final FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.searchToolbar;
      final SearchFilterViewToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.filterLinearLayout;
      final LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.filterRecyclerView;
      // The generic lookup infers RecyclerView from this declaration, so a view of another type
      // with this id throws ClassCastException instead of returning null.
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.filterIcon;
      final AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.filterLabel;
      final TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found.
      return new SearchFilterBinding((ConstraintLayout) rootView, scrollView, chipGroup, container,
          toolbar, linearLayout, recyclerView, icon, label);
    }
    // id holds the failing lookup's id, expanded to its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
