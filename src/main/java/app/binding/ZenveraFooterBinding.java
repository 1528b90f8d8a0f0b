/*
 * Binds a footer layout with a ConstraintLayout root to five required children: a description
 * text, a divider, an inquiry layout, an inquiry icon and an inquiry text. bind finds them by id
 * in field order and throws a NullPointerException naming the first id not found. There is no
 * inflate method, so the layout must be inflated or included elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class ZenveraFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView zenveraFooterDescTextView;

  /**
   * It is declared as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View zenveraFooterDivider;

  /**
   * This is returned as a LinearLayout. Its relationship to the inquiry icon and text fields is
   * not checked here, since each is looked up from the root independently.
   */
  @NonNull
  public final LinearLayout zenveraFooterInquiryLayout;

  @NonNull
  public final AppCompatImageView zenveraInquiryIcon;

  @NonNull
  public final TextView zenveraInquiryText;

  private ZenveraFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView zenveraFooterDescTextView,
      @NonNull View zenveraFooterDivider,
      @NonNull LinearLayout zenveraFooterInquiryLayout,
      @NonNull AppCompatImageView zenveraInquiryIcon, @NonNull TextView zenveraInquiryText) {
    this.rootView = rootView;
    this.zenveraFooterDescTextView = zenveraFooterDescTextView;
    this.zenveraFooterDivider = zenveraFooterDivider;
    this.zenveraFooterInquiryLayout = zenveraFooterInquiryLayout;
    this.zenveraInquiryIcon = zenveraInquiryIcon;
    this.zenveraInquiryText = zenveraInquiryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the ConstraintLayout root; the cast runs only in the final constructor call,
   * after all five lookups.
   */
  @NonNull
  public static ZenveraFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.zenvera_footer_desc_text_view;
      AppCompatTextView zenveraFooterDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (zenveraFooterDescTextView == null) {
        break missingId;
      }

      id = R.id.zenvera_footer_divider;
      View zenveraFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (zenveraFooterDivider == null) {
        break missingId;
      }

      id = R.id.zenvera_footer_inquiry_layout;
      LinearLayout zenveraFooterInquiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (zenveraFooterInquiryLayout == null) {
        break missingId;
      }

      id = R.id.zenvera_inquiry_icon;
      AppCompatImageView zenveraInquiryIcon = ViewBindings.findChildViewById(rootView, id);
      if (zenveraInquiryIcon == null) {
        break missingId;
      }

      id = R.id.zenvera_inquiry_text;
      TextView zenveraInquiryText = ViewBindings.findChildViewById(rootView, id);
      if (zenveraInquiryText == null) {
        break missingId;
      }

      return new ZenveraFooterBinding((ConstraintLayout) rootView, zenveraFooterDescTextView,
          zenveraFooterDivider, zenveraFooterInquiryLayout, zenveraInquiryIcon, zenveraInquiryText);
    }
    // Example: if zenvera_inquiry_text is missing, the four earlier lookups succeed and the
    // message ends with id/zenvera_inquiry_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
