/*
 * Binds an existing layout that has a title, a subtitle, a footer text, a list and a footer
 * container. There is no inflate method; callers pass an inflated root to bind. bind resolves the
 * five children in order and builds the holder only when every one of them exists.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

public final class TextListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by ViewIds.footerLayout, separate from the root.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters follow the lookup order in bind (title, subtitle, footer text, list, footer
   * layout) rather than the field order.
   */
  private TextListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView footerText,
      @NonNull RecyclerView itemList, @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.itemList = itemList;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds each id just before it is looked up. If the subtitle is missing, the title lookup
      // has already succeeded and the error names ViewIds.listSubtitleText.
      id = ViewIds.listTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.listSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.listFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The list is read from ViewIds.textItemList.
      id = ViewIds.textItemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new TextListBinding((ConstraintLayout) rootView, titleText, subtitleText, footerText,
          itemList, footerLayout);
    }
    // Reached only when a lookup returned null and broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
