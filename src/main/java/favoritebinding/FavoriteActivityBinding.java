/*
 * Holds typed references to the favorites screen's toolbar, title, search views and edit menu
 * buttons, found once in the inflated layout. Either inflate overload builds the layout and hands
 * its root to bind. bind looks up each required id in turn and either returns a binding over all
 * eleven views or throws, naming the first id it could not find. The root is kept as getRoot's
 * result.
 */
package favoritebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * View binding for favorite_activity.xml.
 */
public final class FavoriteActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView deleteButtonText;

  @NonNull
  public final Button editButton;

  @NonNull
  public final View editMenu;

  @NonNull
  public final Button moveButton;

  @NonNull
  public final TextView moveButtonText;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every view has been found, so each field holds a view from the
   * same layout.
   */
  private FavoriteActivityBinding(@NonNull LinearLayout rootView, @NonNull Button deleteButton, @NonNull TextView deleteButtonText, @NonNull Button editButton, @NonNull View editMenu, @NonNull Button moveButton, @NonNull TextView moveButtonText, @NonNull FrameLayout searchContainer, @NonNull FrameLayout searchLayout, @NonNull SearchView searchView, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.deleteButtonText = deleteButtonText;
    this.editButton = editButton;
    this.editMenu = editMenu;
    this.moveButton = moveButton;
    this.moveButtonText = moveButtonText;
    this.searchContainer = searchContainer;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static FavoriteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root rather than the
    // parent, which is what bind needs. A given parent still supplies the root's layout params,
    // and attaching is done separately on the next line.
    View root = inflater.inflate(R.layout.favorite_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteActivityBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup either finds its view or breaks out of this labelled block. Reaching the return
    // means all eleven were found.
    missingId: {
      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteButtonText;
      TextView deleteButtonText = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonText == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editMenu;
      View editMenu = ViewBindings.findChildViewById(rootView, id);
      if (editMenu == null) {
        break missingId;
      }

      id = R.id.moveButton;
      Button moveButton = ViewBindings.findChildViewById(rootView, id);
      if (moveButton == null) {
        break missingId;
      }

      id = R.id.moveButtonText;
      TextView moveButtonText = ViewBindings.findChildViewById(rootView, id);
      if (moveButtonText == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FavoriteActivityBinding((LinearLayout) rootView, deleteButton, deleteButtonText, editButton, editMenu, moveButton, moveButtonText, searchContainer, searchLayout, searchView, titleText, toolbar);
    }
    // Turns the numeric id into its resource name, so a missing toolbar gives a name ending in
    // id/toolbar and the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
