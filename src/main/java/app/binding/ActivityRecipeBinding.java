/*
 * Gives the recipe activity typed, final references to the views of R.layout.activity_recipe.
 * Either inflate builds the layout and hands its root to bind, or a caller passes an already
 * inflated root straight to bind. bind resolves each required child by id in a fixed order and
 * wraps three included sub-layouts in their own binding classes. It throws a NullPointerException
 * naming the first id it cannot find. After construction the object holds only these final
 * references and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.view.BalloonView;

public final class ActivityRecipeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is not found by id: bind stores the root itself here, so this field and getRoot() always
   * return the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout bottomBarContainerLayout;

  /**
   * This is an included sub-layout, held as its own binding rather than a View. footerMenu and
   * recipeBottomBar are held the same way, and their inner views are reached through those
   * bindings' fields.
   */
  @NonNull
  public final BumperAdBinding bumperAd;

  @NonNull
  public final FrameLayout footerAd;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final RecipeActionBarBinding footerMenu;

  @NonNull
  public final ImageView gestureSwipeLeft;

  @NonNull
  public final ImageView gestureSwipeUp;

  @NonNull
  public final FrameLayout leftSwipeNavigationLayout;

  @NonNull
  public final Barrier menuBarrier;

  @NonNull
  public final BottomBarMenuBinding recipeBottomBar;

  @NonNull
  public final FloatingActionButton recipeFab;

  @NonNull
  public final BalloonView recipeFabBalloon;

  @NonNull
  public final ViewPager recipeViewPager;

  @NonNull
  public final FrameLayout rightSwipeNavigationLayout;

  @NonNull
  public final CoordinatorLayout snackbarContainerLayout;

  @NonNull
  public final LinearLayout tutorialNavigationLayout;

  private ActivityRecipeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout bottomBarContainerLayout, @NonNull BumperAdBinding bumperAd,
      @NonNull FrameLayout footerAd, @NonNull ConstraintLayout footerContainer,
      @NonNull RecipeActionBarBinding footerMenu, @NonNull ImageView gestureSwipeLeft,
      @NonNull ImageView gestureSwipeUp, @NonNull FrameLayout leftSwipeNavigationLayout,
      @NonNull Barrier menuBarrier, @NonNull BottomBarMenuBinding recipeBottomBar,
      @NonNull FloatingActionButton recipeFab, @NonNull BalloonView recipeFabBalloon,
      @NonNull ViewPager recipeViewPager, @NonNull FrameLayout rightSwipeNavigationLayout,
      @NonNull CoordinatorLayout snackbarContainerLayout,
      @NonNull LinearLayout tutorialNavigationLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.bottomBarContainerLayout = bottomBarContainerLayout;
    this.bumperAd = bumperAd;
    this.footerAd = footerAd;
    this.footerContainer = footerContainer;
    this.footerMenu = footerMenu;
    this.gestureSwipeLeft = gestureSwipeLeft;
    this.gestureSwipeUp = gestureSwipeUp;
    this.leftSwipeNavigationLayout = leftSwipeNavigationLayout;
    this.menuBarrier = menuBarrier;
    this.recipeBottomBar = recipeBottomBar;
    this.recipeFab = recipeFab;
    this.recipeFabBalloon = recipeFabBalloon;
    this.recipeViewPager = recipeViewPager;
    this.rightSwipeNavigationLayout = rightSwipeNavigationLayout;
    this.snackbarContainerLayout = snackbarContainerLayout;
    this.tutorialNavigationLayout = tutorialNavigationLayout;
  }

  /**
   * The return type is narrowed to CoordinatorLayout, so callers can use coordinator methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's own
   * layout attributes are dropped and the view is left unattached.
   */
  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the new layout root rather
    // than the parent, while a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_recipe, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root added just above stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException instead of the missing-id message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Each id is stored in the shared variable before its lookup, so after a break it still
      // names the view that was absent.
      id = R.id.bottom_bar_container_layout;
      // findChildViewById is generic and the result is cast on assignment, so a view with this id
      // but another class throws ClassCastException rather than breaking out.
      FrameLayout bottomBarContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainerLayout == null) {
        break missingId;
      }

      id = R.id.bumper_ad;
      View bumperAd = ViewBindings.findChildViewById(rootView, id);
      if (bumperAd == null) {
        break missingId;
      }
      // The sub-binding is built only after the null check, and any exception from the nested bind
      // passes straight out of this method, not through the labeled block.
      BumperAdBinding bindingBumperAd = BumperAdBinding.bind(bumperAd);

      id = R.id.footer_ad;
      FrameLayout footerAd = ViewBindings.findChildViewById(rootView, id);
      if (footerAd == null) {
        break missingId;
      }

      id = R.id.footer_container;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footer_menu;
      View footerMenu = ViewBindings.findChildViewById(rootView, id);
      if (footerMenu == null) {
        break missingId;
      }
      RecipeActionBarBinding bindingFooterMenu = RecipeActionBarBinding.bind(footerMenu);

      id = R.id.gesture_swipe_left;
      ImageView gestureSwipeLeft = ViewBindings.findChildViewById(rootView, id);
      if (gestureSwipeLeft == null) {
        break missingId;
      }

      id = R.id.gesture_swipe_up;
      ImageView gestureSwipeUp = ViewBindings.findChildViewById(rootView, id);
      if (gestureSwipeUp == null) {
        break missingId;
      }

      id = R.id.left_swipe_navigation_layout;
      FrameLayout leftSwipeNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftSwipeNavigationLayout == null) {
        break missingId;
      }

      id = R.id.menu_barrier;
      Barrier menuBarrier = ViewBindings.findChildViewById(rootView, id);
      if (menuBarrier == null) {
        break missingId;
      }

      id = R.id.recipe_bottom_bar;
      View recipeBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (recipeBottomBar == null) {
        break missingId;
      }
      BottomBarMenuBinding bindingRecipeBottomBar = BottomBarMenuBinding.bind(recipeBottomBar);

      id = R.id.recipe_fab;
      FloatingActionButton recipeFab = ViewBindings.findChildViewById(rootView, id);
      if (recipeFab == null) {
        break missingId;
      }

      id = R.id.recipe_fab_balloon;
      BalloonView recipeFabBalloon = ViewBindings.findChildViewById(rootView, id);
      if (recipeFabBalloon == null) {
        break missingId;
      }

      id = R.id.recipe_view_pager;
      ViewPager recipeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (recipeViewPager == null) {
        break missingId;
      }

      id = R.id.right_swipe_navigation_layout;
      FrameLayout rightSwipeNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightSwipeNavigationLayout == null) {
        break missingId;
      }

      id = R.id.snackbar_container_layout;
      CoordinatorLayout snackbarContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainerLayout == null) {
        break missingId;
      }

      id = R.id.tutorial_navigation_layout;
      LinearLayout tutorialNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialNavigationLayout == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's order. Neighbouring parameters share types
      // such as FrameLayout, ImageView and CoordinatorLayout, so a swap would still compile.
      return new ActivityRecipeBinding((CoordinatorLayout) rootView, coordinatorLayout,
          bottomBarContainerLayout, bindingBumperAd, footerAd, footerContainer, bindingFooterMenu,
          gestureSwipeLeft, gestureSwipeUp, leftSwipeNavigationLayout, menuBarrier,
          bindingRecipeBottomBar, recipeFab, recipeFabBalloon, recipeViewPager,
          rightSwipeNavigationLayout, snackbarContainerLayout, tutorialNavigationLayout);
    }
    // Example: with every earlier view present but footer_ad missing, id still equals
    // R.id.footer_ad, and getResourceName returns the full package:type/entry name ending in
    // id/footer_ad, which follows "Missing required view with ID: ". Only the first missing id in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
