/*
 * Gives typed references to the views of a survey pager row rooted at a ConstraintLayout: a
 * WrapContentHeightViewPager, a page count and a row title, upper and lower dividers, a close
 * FrameLayout and two pagination FrameLayouts. Only bind creates instances, from a root the caller
 * has already inflated. It looks up all eight children in a fixed order and throws
 * NullPointerException at the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.top.home.item.survey.WrapContentHeightViewPager;

public final class SurveyPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final View lowerDivider;

  @NonNull
  public final TextView pageCountText;

  /**
   * Read from the id pagenation_left_image_view but typed as FrameLayout. A view of another type
   * at that id makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout paginationLeftLayout;

  @NonNull
  public final FrameLayout paginationRightLayout;

  @NonNull
  public final TextView rowTitleText;

  /**
   * The pager type is WrapContentHeightViewPager, so a plain ViewPager at survey_view_pager would
   * fail the cast in bind.
   */
  @NonNull
  public final WrapContentHeightViewPager surveyPager;

  @NonNull
  public final View upperDivider;

  private SurveyPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull View lowerDivider,
      @NonNull TextView pageCountText, @NonNull FrameLayout paginationLeftLayout,
      @NonNull FrameLayout paginationRightLayout, @NonNull TextView rowTitleText,
      @NonNull WrapContentHeightViewPager surveyPager, @NonNull View upperDivider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.lowerDivider = lowerDivider;
    this.pageCountText = pageCountText;
    this.paginationLeftLayout = paginationLeftLayout;
    this.paginationRightLayout = paginationRightLayout;
    this.rowTitleText = rowTitleText;
    this.surveyPager = surveyPager;
    this.upperDivider = upperDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If every view is present except upper_divider, all other lookups succeed and the message names
   * upper_divider, the last id checked.
   */
  @NonNull
  public static SurveyPagerItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      // close_button is the first lookup, so a root that is not a ViewGroup finds no children and
      // fails here with that name.
      id = R.id.close_button;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.lower_divider;
      View lowerDivider = ViewBindings.findChildViewById(rootView, id);
      if (lowerDivider == null) {
        break missingId;
      }

      id = R.id.page_count_text_view;
      TextView pageCountText = ViewBindings.findChildViewById(rootView, id);
      if (pageCountText == null) {
        break missingId;
      }

      id = R.id.pagenation_left_image_view;
      FrameLayout paginationLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (paginationLeftLayout == null) {
        break missingId;
      }

      id = R.id.pagenation_right_image_view;
      FrameLayout paginationRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (paginationRightLayout == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView rowTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rowTitleText == null) {
        break missingId;
      }

      id = R.id.survey_view_pager;
      WrapContentHeightViewPager surveyPager = ViewBindings.findChildViewById(rootView, id);
      if (surveyPager == null) {
        break missingId;
      }

      id = R.id.upper_divider;
      View upperDivider = ViewBindings.findChildViewById(rootView, id);
      if (upperDivider == null) {
        break missingId;
      }

      // This cast is the only check on the root's own type.
      return new SurveyPagerItemBinding((ConstraintLayout) rootView, closeButton, lowerDivider,
          pageCountText, paginationLeftLayout, paginationRightLayout, rowTitleText, surveyPager,
          upperDivider);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
