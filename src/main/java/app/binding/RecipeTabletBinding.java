/*
 * Binds the tablet recipe screen, rooted at a ConstraintLayout, to these views: a boundary View, a
 * loading ProgressBar and a Group. It also binds three FrameLayout containers for material, state
 * and video, and a CoordinatorLayout for snackbars. The footer menu is held as its own
 * RecipeActionBarBinding. inflate builds the screen from activity_recipe_tablet and hands it to
 * bind, which checks each id in order; the footer view is bound as a nested binding, and then the
 * later lookups go on.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class RecipeTabletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View boundary;

  /**
   * Holds a nested binding, not a view; it is built from the view found under footer_menu.
   */
  @NonNull
  public final RecipeActionBarBinding footerMenu;

  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * Group is a ConstraintLayout helper that applies visibility to the views it references.
   */
  @NonNull
  public final Group recipeGroup;

  @NonNull
  public final FrameLayout recipeMaterialContainer;

  @NonNull
  public final FrameLayout recipeStateContainer;

  @NonNull
  public final FrameLayout recipeVideoContainer;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  private RecipeTabletBinding(@NonNull ConstraintLayout rootView, @NonNull View boundary,
      @NonNull RecipeActionBarBinding footerMenu, @NonNull ProgressBar loadingSpinner,
      @NonNull Group recipeGroup, @NonNull FrameLayout recipeMaterialContainer,
      @NonNull FrameLayout recipeStateContainer, @NonNull FrameLayout recipeVideoContainer,
      @NonNull CoordinatorLayout snackbarContainer) {
    this.rootView = rootView;
    this.boundary = boundary;
    this.footerMenu = footerMenu;
    this.loadingSpinner = loadingSpinner;
    this.recipeGroup = recipeGroup;
    this.recipeMaterialContainer = recipeMaterialContainer;
    this.recipeStateContainer = recipeStateContainer;
    this.recipeVideoContainer = recipeVideoContainer;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent supplies layout params only; attaching happens in
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recipe_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeTabletBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported below.
    int id;
    missingId: {
      id = R.id.boundary;
      View boundary = ViewBindings.findChildViewById(rootView, id);
      if (boundary == null) {
        break missingId;
      }

      id = R.id.footer_menu;
      // Looked up as a plain View and handed straight to the nested bind below.
      View footerMenu = ViewBindings.findChildViewById(rootView, id);
      if (footerMenu == null) {
        break missingId;
      }
      // Any exception from the nested bind comes out of RecipeActionBarBinding, not from the throw
      // at the end of this method, and it stops the remaining lookups such as loading_spinner.
      RecipeActionBarBinding binding_footerMenu = RecipeActionBarBinding.bind(footerMenu);

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.recipe_group;
      Group recipeGroup = ViewBindings.findChildViewById(rootView, id);
      if (recipeGroup == null) {
        break missingId;
      }

      id = R.id.recipe_material_container;
      FrameLayout recipeMaterialContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipeMaterialContainer == null) {
        break missingId;
      }

      id = R.id.recipe_state_container;
      FrameLayout recipeStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipeStateContainer == null) {
        break missingId;
      }

      id = R.id.recipe_video_container;
      FrameLayout recipeVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipeVideoContainer == null) {
        break missingId;
      }

      // The field snackbarContainer is found under snackbar_container_layout, so the field and id
      // names differ.
      id = R.id.snackbar_container_layout;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      // The stored value is binding_footerMenu, not the raw footer view; the root is cast and
      // throws ClassCastException if it is not a ConstraintLayout.
      return new RecipeTabletBinding((ConstraintLayout) rootView, boundary, binding_footerMenu,
          loadingSpinner, recipeGroup, recipeMaterialContainer, recipeStateContainer,
          recipeVideoContainer, snackbarContainer);
    }
    // id here is the last id tried; a missing recipe_video_container, for example, yields a
    // message ending in id/recipe_video_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
