/*
 * Wraps an inflated fragment_zenvera_sort view tree so that callers reach its views through typed
 * fields instead of repeated lookups. inflate builds the tree from the layout resource and hands
 * the root to bind. bind finds each child by id, casts it and passes it to the private
 * constructor. The binding keeps nothing but the views it was given, so one instance matches
 * exactly one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the seven views of fragment_zenvera_sort together with its ConstraintLayout root. Every
 * field is required, so bind either returns a full binding or throws.
 */
public final class FragmentZenveraSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ProgressBar progressBarForButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout snackBarArea;

  @NonNull
  public final FrameLayout zenveraAddShopButtonLayout;

  @NonNull
  public final AppCompatImageView zenveraAddShopIconImageView;

  @NonNull
  public final TextView zenveraAddShopIconTextView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each view exists.
   */
  private FragmentZenveraSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingProgressBar, @NonNull ProgressBar progressBarForButton,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout snackBarArea,
      @NonNull FrameLayout zenveraAddShopButtonLayout,
      @NonNull AppCompatImageView zenveraAddShopIconImageView,
      @NonNull TextView zenveraAddShopIconTextView) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.progressBarForButton = progressBarForButton;
    this.recyclerView = recyclerView;
    this.snackBarArea = snackBarArea;
    this.zenveraAddShopButtonLayout = zenveraAddShopButtonLayout;
    this.zenveraAddShopIconImageView = zenveraAddShopIconImageView;
    this.zenveraAddShopIconTextView = zenveraAddShopIconTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). The tree gets no parent, so no parent layout
   * parameters are applied, and the caller must place the root itself.
   */
  @NonNull
  public static FragmentZenveraSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZenveraSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters and the call returns the new root rather than parent. The root is then added by
    // hand below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zenvera_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a layout that lacks a required view fails here with the same
    // error as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentZenveraSortBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Views are checked in field order. If both recycler_view and snack_bar_area are missing, id
    // still holds recycler_view when the break happens, so only that one is named.
    missingId: {
      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_for_button;
      ProgressBar progressBarForButton = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarForButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.snack_bar_area;
      CoordinatorLayout snackBarArea = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (snackBarArea == null) {
        break missingId;
      }

      id = R.id.zenvera_add_shop_button_layout;
      FrameLayout zenveraAddShopButtonLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (zenveraAddShopButtonLayout == null) {
        break missingId;
      }

      id = R.id.zenvera_add_shop_icon_image_view;
      AppCompatImageView zenveraAddShopIconImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (zenveraAddShopIconImageView == null) {
        break missingId;
      }

      id = R.id.zenvera_add_shop_icon_text_view;
      TextView zenveraAddShopIconTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zenveraAddShopIconTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, and
      // each child cast does the same for a view of the wrong type.
      return new FragmentZenveraSortBinding((ConstraintLayout) rootView, loadingProgressBar,
          progressBarForButton, recyclerView, snackBarArea, zenveraAddShopButtonLayout,
          zenveraAddShopIconImageView, zenveraAddShopIconTextView);
    }
    // getResourceName turns the int id into its full package:type/entry form, which the message
    // below carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
