/*
 * Binds a row section made of a title area, a "more" link, a RecyclerView for the row's items and
 * empty-state views, including a constraint Group. bind takes the root of an already inflated
 * layout and looks up ten children in order. If one is missing, it throws NullPointerException
 * naming the first missing id. Otherwise it builds the instance with the root cast to
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecipeRowSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  /**
   * Cast to ConstraintLayout in bind, so the view with id ll_title must be one, or a subclass of
   * one.
   */
  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final TextView noShopFollowTextView;

  @NonNull
  public final RecyclerView recipeRecyclerRow;

  @NonNull
  public final TextView rowTitle;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references.
   */
  @NonNull
  public final Group zenveraProductEmptyLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Called only from bind after every lookup succeeded; it stores the ten children and the root
   * unchanged.
   */
  private RecipeRowSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyIcon, @NonNull TextView emptyText,
      @NonNull ConstraintLayout llTitle, @NonNull LinearLayout more,
      @NonNull TextView moreTextView, @NonNull TextView noShopFollowTextView,
      @NonNull RecyclerView recipeRecyclerRow, @NonNull TextView rowTitle,
      @NonNull Group zenveraProductEmptyLayout, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.llTitle = llTitle;
    this.more = more;
    this.moreTextView = moreTextView;
    this.noShopFollowTextView = noShopFollowTextView;
    this.recipeRecyclerRow = recipeRecyclerRow;
    this.rowTitle = rowTitle;
    this.zenveraProductEmptyLayout = zenveraProductEmptyLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * top_layout is looked up last, after zenvera_product_empty_layout. A layout missing only
   * top_layout therefore passes nine lookups before failing with that id in the message.
   */
  @NonNull
  public static RecipeRowSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.empty_icon;
      AppCompatImageView emptyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_text_view;
      TextView moreTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.no_shop_follow_text_view;
      TextView noShopFollowTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noShopFollowTextView == null) {
        break missingId;
      }

      id = R.id.recipe_recycler_row;
      RecyclerView recipeRecyclerRow = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recipeRecyclerRow == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView rowTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // The id must belong to a Group in the layout, or the cast throws ClassCastException before
      // the null check runs.
      id = R.id.zenvera_product_empty_layout;
      Group zenveraProductEmptyLayout = (Group) ViewBindings.findChildViewById(rootView, id);
      if (zenveraProductEmptyLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type surfaces as
      // ClassCastException.
      return new RecipeRowSectionBinding((ConstraintLayout) rootView, emptyIcon, emptyText,
          llTitle, more, moreTextView, noShopFollowTextView, recipeRecyclerRow, rowTitle,
          zenveraProductEmptyLayout, topLayout);
    }
    // id holds the id whose lookup returned null, and getResourceName turns it into text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
