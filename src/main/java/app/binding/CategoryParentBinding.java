/*
 * Binds an already inflated category parent row to typed view references. bind finds the arrow
 * image, the parent layout, the children list and the name text beneath the given root, then wraps
 * them with the root, cast to ConstraintLayout, in an immutable holder. No inflate method exists
 * here, so callers inflate the layout themselves and pass the root in, and getRoot hands that same
 * root back.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class CategoryParentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView categoryArrowImage;

  public final LinearLayout categoryParentLayout;

  public final RecyclerView childrenRecyclerView;

  public final TextView parentNameText;

  private CategoryParentBinding(ConstraintLayout rootView, AppCompatImageView categoryArrowImage,
      LinearLayout categoryParentLayout, RecyclerView childrenRecyclerView,
      TextView parentNameText) {
    this.rootView = rootView;
    this.categoryArrowImage = categoryArrowImage;
    this.categoryParentLayout = categoryParentLayout;
    this.childrenRecyclerView = childrenRecyclerView;
    this.parentNameText = parentNameText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order and stop at the first absent view. At that point id holds the id
   * of the lookup that failed, so the exception names exactly that view. findChildViewById
   * searches below the root, not the root itself.
   */
  public static CategoryParentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.category_arrow_expand_image_view;
      AppCompatImageView categoryArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryArrowImage == null) {
        break missingId;
      }

      id = R.id.category_parent_layout;
      LinearLayout categoryParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryParentLayout == null) {
        break missingId;
      }

      id = R.id.children_list_recycle_view;
      RecyclerView childrenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childrenRecyclerView == null) {
        break missingId;
      }

      id = R.id.parent_name_text_view;
      TextView parentNameText = ViewBindings.findChildViewById(rootView, id);
      if (parentNameText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException instead of the
      // missing-view message.
      return new CategoryParentBinding((ConstraintLayout) rootView, categoryArrowImage,
          categoryParentLayout, childrenRecyclerView, parentNameText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
