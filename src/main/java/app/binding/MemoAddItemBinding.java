/*
 * Holds the three child views of a memo add row under a ConstraintLayout root, found by resource
 * id in bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.every.delishkitchen.R;

/**
 * メモ追加を表現するXMLファイルに対しViewBindingを使う
 */
public final class MemoAddItemBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView addMemoTextView;

  public final View divider;

  public final AppCompatImageView iconPlusImage;

  private MemoAddItemBinding(ConstraintLayout rootView, TextView addMemoTextView,
      View divider, AppCompatImageView iconPlusImage) {
    this.rootView = rootView;
    this.addMemoTextView = addMemoTextView;
    this.divider = divider;
    this.iconPlusImage = iconPlusImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the text view, the divider and the plus icon in that order; the first one that is
   * absent leaves its id in id, and that id's resource name goes into the NullPointerException
   * message.
   */
  public static MemoAddItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.add_memo_text_view;
      TextView addMemoTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addMemoTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      // There is no cast here, so a view of any class with this id is accepted.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_plus_image_view;
      AppCompatImageView iconPlusImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconPlusImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // three lookups have succeeded.
      return new MemoAddItemBinding((ConstraintLayout) rootView, addMemoTextView, divider,
          iconPlusImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
