/*
 * Binds an already inflated table layout with two header text views, four head and four rate text
 * views, and two views typed only as View. There is no inflate method, so the caller inflates or
 * includes the layout elsewhere and passes its root to bind. bind finds the twelve children in
 * order and throws with the first missing id's name. It then casts the root to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RateTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView head1;

  @NonNull
  public final TextView head2;

  @NonNull
  public final TextView head3;

  @NonNull
  public final TextView head4;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView rate1;

  @NonNull
  public final TextView rate2;

  @NonNull
  public final TextView rate3;

  @NonNull
  public final TextView rate4;

  /**
   * Typed as View, so the lookup result is not cast and any view class carrying this id is
   * accepted.
   */
  @NonNull
  public final View rateListFrame;

  @NonNull
  public final View verticalBorderCenter;

  /**
   * Called only from bind once all twelve lookups are non-null; it just stores each reference.
   */
  private RateTableBinding(@NonNull ConstraintLayout rootView, @NonNull TextView head1,
      @NonNull TextView head2, @NonNull TextView head3, @NonNull TextView head4,
      @NonNull TextView headerText, @NonNull TextView headerTitle, @NonNull TextView rate1,
      @NonNull TextView rate2, @NonNull TextView rate3, @NonNull TextView rate4,
      @NonNull View rateListFrame, @NonNull View verticalBorderCenter) {
    this.rootView = rootView;
    this.head1 = head1;
    this.head2 = head2;
    this.head3 = head3;
    this.head4 = head4;
    this.headerText = headerText;
    this.headerTitle = headerTitle;
    this.rate1 = rate1;
    this.rate2 = rate2;
    this.rate3 = rate3;
    this.rate4 = rate4;
    this.rateListFrame = rateListFrame;
    this.verticalBorderCenter = verticalBorderCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run head1 to head4, then header_text and header_title, then rate1 to rate4, then the
   * two plain views. For example, if rate3 is absent, the eight lookups before it succeed, id
   * equals R.id.rate3 at the break, and the message names rate3.
   */
  @NonNull
  public static RateTableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.head1;
      TextView head1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.head2;
      TextView head2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.head3;
      TextView head3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (head3 == null) {
        break missingId;
      }

      id = R.id.head4;
      TextView head4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (head4 == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.rate1;
      TextView rate1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rate1 == null) {
        break missingId;
      }

      id = R.id.rate2;
      TextView rate2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rate2 == null) {
        break missingId;
      }

      id = R.id.rate3;
      TextView rate3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rate3 == null) {
        break missingId;
      }

      id = R.id.rate4;
      TextView rate4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rate4 == null) {
        break missingId;
      }

      // These two lookups have no cast, so they cannot throw ClassCastException; only an absent
      // view fails them.
      id = R.id.rate_list_frame;
      View rateListFrame = ViewBindings.findChildViewById(rootView, id);
      if (rateListFrame == null) {
        break missingId;
      }

      id = R.id.vertical_border_center;
      View verticalBorderCenter = ViewBindings.findChildViewById(rootView, id);
      if (verticalBorderCenter == null) {
        break missingId;
      }

      // The root cast happens last, so a non-ConstraintLayout root with all children present
      // throws ClassCastException rather than NullPointerException.
      return new RateTableBinding((ConstraintLayout) rootView, head1, head2, head3, head4,
          headerText, headerTitle, rate1, rate2, rate3, rate4, rateListFrame,
          verticalBorderCenter);
    }
    // Reached only by a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
