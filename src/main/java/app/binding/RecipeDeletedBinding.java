/*
 * Binds the fragment_recipe_deleted layout, whose CoordinatorLayout root must hold an
 * AppCompatImageView, two TextViews and a Toolbar. Both inflate overloads end in bind, which
 * checks the four ids in order. It either returns a holder with all four views set or throws a
 * NullPointerException naming the first missing id. getRoot returns the root unchanged.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class RecipeDeletedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView detailLinkTextView;

  @NonNull
  public final Toolbar recipeToolbar;

  private RecipeDeletedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView deleteIcon, @NonNull TextView descText,
      @NonNull TextView detailLinkTextView, @NonNull Toolbar recipeToolbar) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.descText = descText;
    this.detailLinkTextView = detailLinkTextView;
    this.recipeToolbar = recipeToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is left to the next step. The view is
    // therefore added at most once, even when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recipe_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDeletedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, named in the exception if that view is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names: delete_icon, desc_text,
      // detail_link_text_view, recipe_toolbar.
      id = R.id.delete_icon;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.detail_link_text_view;
      TextView detailLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailLinkTextView == null) {
        break missingId;
      }

      id = R.id.recipe_toolbar;
      Toolbar recipeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (recipeToolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes last, so a wrong root type is detected only when all four
      // children exist.
      return new RecipeDeletedBinding((CoordinatorLayout) rootView, deleteIcon, descText,
          detailLinkTextView, recipeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
