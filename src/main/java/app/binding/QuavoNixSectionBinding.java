/*
 * Binds a section view whose FrameLayout root holds 24 required children: buttons, text views,
 * icons, ConstraintLayout groups, Barrier helpers, a QuavoNixRateLargeView, and three repeated
 * item blocks that each have their own border view. bind is the only entry point, and it looks up
 * each id under the root in turn. For the three item blocks it also calls
 * QuavoNixItemBinding2.bind on the found view, so this holder nests three child bindings. The
 * first id that resolves to null stops the lookups and is reported in a NullPointerException. If
 * all are found, the private constructor stores them in final fields. Callers must inflate the
 * layout themselves, since there is no inflate method.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.widget.QuavoNixRateLargeView;

public final class QuavoNixSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Barrier fields are ConstraintLayout helpers that position other views. They are looked up and
   * required like any other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier actionButtonTopBarrier;

  @NonNull
  public final AppCompatButton addCookedRecipeButton;

  @NonNull
  public final AppCompatImageView arrowRightIcon;

  /**
   * The border and item fields are named quavoNix1 to quavoNix3, but their ids run from
   * cooking_report_1_border to cooking_report_3_view, so searching for an id by field name will
   * not find them.
   */
  @NonNull
  public final View quavoNix1Border;

  /**
   * Holds the nested binding object returned by QuavoNixItemBinding2.bind, not the View itself.
   */
  @NonNull
  public final QuavoNixItemBinding2 quavoNix1View;

  @NonNull
  public final View quavoNix2Border;

  @NonNull
  public final QuavoNixItemBinding2 quavoNix2View;

  @NonNull
  public final View quavoNix3Border;

  @NonNull
  public final QuavoNixItemBinding2 quavoNix3View;

  @NonNull
  public final AppCompatTextView quavoNixCanNotCalculateRateAverageTextView;

  @NonNull
  public final Barrier quavoNixHeaderBottomBarrier;

  @NonNull
  public final Barrier quavoNixHeaderTopBarrier;

  @NonNull
  public final ConstraintLayout quavoNixLayout;

  @NonNull
  public final AppCompatTextView quavoNixRateAverageTextView;

  @NonNull
  public final QuavoNixRateLargeView quavoNixRateView;

  @NonNull
  public final AppCompatTextView quavoNixTotalCountTextView;

  @NonNull
  public final AppCompatImageView emptyIconImageView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final AppCompatTextView emptyMessageTextView;

  @NonNull
  public final ConstraintLayout moreLayout;

  @NonNull
  public final AppCompatTextView moreText;

  @NonNull
  public final AppCompatButton postQuavoNixButton;

  @NonNull
  public final Barrier reviewTopBarrier;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Private, and called only from bind after every argument has been checked for null, so each
   * public field stays non-null for the life of the holder.
   */
  private QuavoNixSectionBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier actionButtonTopBarrier, @NonNull AppCompatButton addCookedRecipeButton,
      @NonNull AppCompatImageView arrowRightIcon, @NonNull View quavoNix1Border,
      @NonNull QuavoNixItemBinding2 quavoNix1View, @NonNull View quavoNix2Border,
      @NonNull QuavoNixItemBinding2 quavoNix2View, @NonNull View quavoNix3Border,
      @NonNull QuavoNixItemBinding2 quavoNix3View,
      @NonNull AppCompatTextView quavoNixCanNotCalculateRateAverageTextView,
      @NonNull Barrier quavoNixHeaderBottomBarrier,
      @NonNull Barrier quavoNixHeaderTopBarrier,
      @NonNull ConstraintLayout quavoNixLayout,
      @NonNull AppCompatTextView quavoNixRateAverageTextView,
      @NonNull QuavoNixRateLargeView quavoNixRateView,
      @NonNull AppCompatTextView quavoNixTotalCountTextView,
      @NonNull AppCompatImageView emptyIconImageView, @NonNull ConstraintLayout emptyLayout,
      @NonNull AppCompatTextView emptyMessageTextView, @NonNull ConstraintLayout moreLayout,
      @NonNull AppCompatTextView moreText, @NonNull AppCompatButton postQuavoNixButton,
      @NonNull Barrier reviewTopBarrier, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.actionButtonTopBarrier = actionButtonTopBarrier;
    this.addCookedRecipeButton = addCookedRecipeButton;
    this.arrowRightIcon = arrowRightIcon;
    this.quavoNix1Border = quavoNix1Border;
    this.quavoNix1View = quavoNix1View;
    this.quavoNix2Border = quavoNix2Border;
    this.quavoNix2View = quavoNix2View;
    this.quavoNix3Border = quavoNix3Border;
    this.quavoNix3View = quavoNix3View;
    this.quavoNixCanNotCalculateRateAverageTextView = quavoNixCanNotCalculateRateAverageTextView;
    this.quavoNixHeaderBottomBarrier = quavoNixHeaderBottomBarrier;
    this.quavoNixHeaderTopBarrier = quavoNixHeaderTopBarrier;
    this.quavoNixLayout = quavoNixLayout;
    this.quavoNixRateAverageTextView = quavoNixRateAverageTextView;
    this.quavoNixRateView = quavoNixRateView;
    this.quavoNixTotalCountTextView = quavoNixTotalCountTextView;
    this.emptyIconImageView = emptyIconImageView;
    this.emptyLayout = emptyLayout;
    this.emptyMessageTextView = emptyMessageTextView;
    this.moreLayout = moreLayout;
    this.moreText = moreText;
    this.postQuavoNixButton = postQuavoNixButton;
    this.reviewTopBarrier = reviewTopBarrier;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the root exactly as it was passed to bind, after its cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in alphabetical order of the id names, from action_button_top_barrier to
   * title_text_view. This order decides which id is reported when several are missing. With only
   * more_text and title_text_view absent, the exception names more_text.
   */
  @NonNull
  public static QuavoNixSectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, named in the exception if that view is missing.
    int id;
    missingId: {
      // Like every lookup below, the result is cast implicitly to the declared type of the local,
      // here Barrier.
      id = R.id.action_button_top_barrier;
      Barrier actionButtonTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonTopBarrier == null) {
        break missingId;
      }

      id = R.id.add_cooked_recipe_button;
      AppCompatButton addCookedRecipeButton = ViewBindings.findChildViewById(rootView, id);
      if (addCookedRecipeButton == null) {
        break missingId;
      }

      id = R.id.arrow_right_icon;
      AppCompatImageView arrowRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightIcon == null) {
        break missingId;
      }

      // Border and item lookups alternate for each index. For index 1 the border id is checked
      // before the item id, so a missing border hides whether the item is present.
      id = R.id.cooking_report_1_border;
      View quavoNix1Border = ViewBindings.findChildViewById(rootView, id);
      if (quavoNix1Border == null) {
        break missingId;
      }

      // Only the item's root is looked up here, as a plain View, and checked for null. Its inner
      // views are left to QuavoNixItemBinding2.bind, and anything that call throws propagates
      // directly instead of breaking out of this block.
      id = R.id.cooking_report_1_view;
      // The local quavoNix1view differs from quavoNix1View only in the case of the v. The
      // lowercase one is the raw View; the uppercase one is the nested binding.
      View quavoNix1view = ViewBindings.findChildViewById(rootView, id);
      if (quavoNix1view == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups. A failure inside item 1 is therefore
      // raised even when later ids such as cooking_report_2_border are also missing.
      QuavoNixItemBinding2 quavoNix1View = QuavoNixItemBinding2.bind(quavoNix1view);

      id = R.id.cooking_report_2_border;
      View quavoNix2Border = ViewBindings.findChildViewById(rootView, id);
      if (quavoNix2Border == null) {
        break missingId;
      }

      id = R.id.cooking_report_2_view;
      View quavoNix2view = ViewBindings.findChildViewById(rootView, id);
      if (quavoNix2view == null) {
        break missingId;
      }
      // Same pattern as item 1: the item root under cooking_report_2_view must exist before its
      // nested binding is built.
      QuavoNixItemBinding2 quavoNix2View = QuavoNixItemBinding2.bind(quavoNix2view);

      id = R.id.cooking_report_3_border;
      View quavoNix3Border = ViewBindings.findChildViewById(rootView, id);
      if (quavoNix3Border == null) {
        break missingId;
      }

      id = R.id.cooking_report_3_view;
      View quavoNix3view = ViewBindings.findChildViewById(rootView, id);
      if (quavoNix3view == null) {
        break missingId;
      }
      // This is the third and last nested binding. Every child looked up after it is kept as a
      // plain view.
      QuavoNixItemBinding2 quavoNix3View = QuavoNixItemBinding2.bind(quavoNix3view);

      id = R.id.cooking_report_can_not_calculate_rate_average_text_view;
      AppCompatTextView quavoNixCanNotCalculateRateAverageTextView = ViewBindings.findChildViewById(rootView, id);
      if (quavoNixCanNotCalculateRateAverageTextView == null) {
        break missingId;
      }

      // The header barriers are checked bottom before top, because
      // cooking_report_header_bottom_barrier sorts first by name.
      id = R.id.cooking_report_header_bottom_barrier;
      Barrier quavoNixHeaderBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (quavoNixHeaderBottomBarrier == null) {
        break missingId;
      }

      id = R.id.cooking_report_header_top_barrier;
      Barrier quavoNixHeaderTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (quavoNixHeaderTopBarrier == null) {
        break missingId;
      }

      // quavoNixLayout, emptyLayout and moreLayout are all required, so none of them can be
      // left out of a layout variant.
      id = R.id.cooking_report_layout;
      ConstraintLayout quavoNixLayout = ViewBindings.findChildViewById(rootView, id);
      if (quavoNixLayout == null) {
        break missingId;
      }

      id = R.id.cooking_report_rate_average_text_view;
      AppCompatTextView quavoNixRateAverageTextView = ViewBindings.findChildViewById(rootView, id);
      if (quavoNixRateAverageTextView == null) {
        break missingId;
      }

      // This is declared as QuavoNixRateLargeView. A view with this id of another type fails
      // with ClassCastException on assignment, not with the missing-id message.
      id = R.id.cooking_report_rate_view;
      QuavoNixRateLargeView quavoNixRateView = ViewBindings.findChildViewById(rootView, id);
      if (quavoNixRateView == null) {
        break missingId;
      }

      id = R.id.cooking_report_total_count_text_view;
      AppCompatTextView quavoNixTotalCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (quavoNixTotalCountTextView == null) {
        break missingId;
      }

      // The empty_* views are checked after the cooking_report_* ones. A layout lacking both
      // cooking_report_rate_view and empty_layout therefore reports cooking_report_rate_view.
      id = R.id.empty_icon_image_view;
      AppCompatImageView emptyIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyIconImageView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_message_text_view;
      AppCompatTextView emptyMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageTextView == null) {
        break missingId;
      }

      id = R.id.more_layout;
      ConstraintLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.more_text;
      AppCompatTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The field postQuavoNixButton is filled from the id post_cooking_report_button, which again
      // does not match the field name.
      id = R.id.post_cooking_report_button;
      AppCompatButton postQuavoNixButton = ViewBindings.findChildViewById(rootView, id);
      if (postQuavoNixButton == null) {
        break missingId;
      }

      id = R.id.review_top_barrier;
      Barrier reviewTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (reviewTopBarrier == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The arguments follow the same order as the lookups and the constructor parameters. Adding
      // a child means adding a field, a parameter, an assignment, a lookup and an argument here.
      // The FrameLayout cast runs only after all 24 children are found.
      return new QuavoNixSectionBinding((FrameLayout) rootView, actionButtonTopBarrier,
          addCookedRecipeButton, arrowRightIcon, quavoNix1Border, quavoNix1View,
          quavoNix2Border, quavoNix2View, quavoNix3Border, quavoNix3View,
          quavoNixCanNotCalculateRateAverageTextView, quavoNixHeaderBottomBarrier,
          quavoNixHeaderTopBarrier, quavoNixLayout, quavoNixRateAverageTextView,
          quavoNixRateView, quavoNixTotalCountTextView, emptyIconImageView, emptyLayout,
          emptyMessageTextView, moreLayout, moreText, postQuavoNixButton, reviewTopBarrier,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
