/*
 * Binds the favorites layout, whose root is a LinearLayout, to eleven typed child references:
 * buttons, text views, a toolbar, a search view and three views typed as plain View. inflate feeds
 * the inflated root to bind. bind resolves every id in declaration order and builds the instance
 * only when all eleven are present. The first absent id ends the search and is reported in a
 * NullPointerException. The private constructor keeps bind as the only way to create the object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for activity_favorite.xml.
 */
public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddFav;

  @NonNull
  public final Button btnRemoveFav;

  /**
   * Typed as plain View, so callers get only View methods without a cast. The same holds for
   * clNormal and clSearch, and bind accepts a view of any type at these ids.
   */
  @NonNull
  public final View clEdit;

  @NonNull
  public final View clNormal;

  @NonNull
  public final View clSearch;

  /**
   * This is the AppCompat SearchView, not android.widget.SearchView, so code using this field must
   * use the AppCompat API.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddFav;

  @NonNull
  public final TextView tvRemoveFav;

  @NonNull
  public final TextView tvSearchClose;

  @NonNull
  public final TextView tvTitle;

  private ActivityFavoriteBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddFav, @NonNull Button btnRemoveFav, @NonNull View clEdit, @NonNull View clNormal, @NonNull View clSearch, @NonNull SearchView searchView, @NonNull Toolbar toolbar, @NonNull TextView tvAddFav, @NonNull TextView tvRemoveFav, @NonNull TextView tvSearchClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddFav = btnAddFav;
    this.btnRemoveFav = btnRemoveFav;
    this.clEdit = clEdit;
    this.clNormal = clNormal;
    this.clSearch = clSearch;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvAddFav = tvAddFav;
    this.tvRemoveFav = tvRemoveFav;
    this.tvSearchClose = tvSearchClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout root. Attachment, when requested, is done
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labelled block can report
    // which lookup failed.
    int id;
    missingId: {
      id = R.id.btnAddFav;
      Button btnAddFav = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFav == null) {
        break missingId;
      }

      id = R.id.btnRemoveFav;
      Button btnRemoveFav = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFav == null) {
        break missingId;
      }

      id = R.id.clEdit;
      // Example: if the layout lacked clEdit, bind breaks here with id set to R.id.clEdit after
      // two successful lookups. The eight later lookups are skipped.
      View clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.clNormal;
      View clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.clSearch;
      View clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddFav;
      TextView tvAddFav = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFav == null) {
        break missingId;
      }

      id = R.id.tvRemoveFav;
      TextView tvRemoveFav = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveFav == null) {
        break missingId;
      }

      id = R.id.tvSearchClose;
      TextView tvSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFavoriteBinding((LinearLayout) rootView, btnAddFav, btnRemoveFav, clEdit, clNormal, clSearch, searchView, toolbar, tvAddFav, tvRemoveFav, tvSearchClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
