/*
 * Binds the flyer following-shops fragment's layout: a recycler view, a coordinator area used for
 * snackbars, and an included tutorial layout that gets its own nested binding. Both inflate
 * overloads end in bind, which checks the three ids in order and throws with the first missing
 * one; the root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

public final class FragmentFlyerFollowingShopsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout snackBarArea;

  @NonNull
  public final FlyerTopShopEmptyBinding tutorialLayout;

  private FragmentFlyerFollowingShopsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout snackBarArea,
      @NonNull FlyerTopShopEmptyBinding tutorialLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.snackBarArea = snackBarArea;
    this.tutorialLayout = tutorialLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlyerFollowingShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlyerFollowingShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flyer_following_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlyerFollowingShopsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, which is what the message reports after a break.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.snack_bar_area;
      CoordinatorLayout snackBarArea = ViewBindings.findChildViewById(rootView, id);
      if (snackBarArea == null) {
        break missingId;
      }

      id = R.id.zenvera_flyer_tutorial_layout;
      // Found as a plain View because it is the root of an included layout; its typed binding is
      // made on the next line.
      View tutorialLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLayout == null) {
        break missingId;
      }
      // The included layout's views are handled by its own bind call, and whatever that call
      // throws passes straight out of this bind.
      FlyerTopShopEmptyBinding binding_tutorialLayout = FlyerTopShopEmptyBinding.bind(tutorialLayout);

      return new FragmentFlyerFollowingShopsBinding((ConstraintLayout) rootView, recyclerView,
          snackBarArea, binding_tutorialLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
