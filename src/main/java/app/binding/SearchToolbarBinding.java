/*
 * Exposes the views of a custom toolbar that hosts a SearchView alongside icon and message-box
 * areas, all under a ConstraintLayout root. Its one inflate method takes a parent and an attach
 * flag; it inflates detached, adds the root to the parent if asked, and calls bind. bind resolves
 * ten ids in a fixed order, alphabetical by id name, and throws a NullPointerException naming the
 * first that is missing, so a layout lacking several views reports only the first of them in that
 * order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView accountIcon;

  @NonNull
  public final FrameLayout accountLayout;

  @NonNull
  public final AppCompatImageView arrowBackIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  /**
   * This is the appcompat SearchView, not the framework one; the view in the layout must be an
   * instance of it or the lookup's result fails the cast.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ConstraintLayout leftIconLayout;

  @NonNull
  public final AppCompatImageView messageBoxImage;

  @NonNull
  public final LinearLayout messageBoxLayout;

  @NonNull
  public final TextView messageBoxUnreadCount;

  @NonNull
  public final LinearLayout searchViewLayout;

  private SearchToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView accountIcon, @NonNull FrameLayout accountLayout,
      @NonNull AppCompatImageView arrowBackIcon, @NonNull AppCompatImageView searchIcon,
      @NonNull SearchView searchView, @NonNull ConstraintLayout leftIconLayout,
      @NonNull AppCompatImageView messageBoxImage, @NonNull LinearLayout messageBoxLayout,
      @NonNull TextView messageBoxUnreadCount, @NonNull LinearLayout searchViewLayout) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.accountLayout = accountLayout;
    this.arrowBackIcon = arrowBackIcon;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.leftIconLayout = leftIconLayout;
    this.messageBoxImage = messageBoxImage;
    this.messageBoxLayout = messageBoxLayout;
    this.messageBoxUnreadCount = messageBoxUnreadCount;
    this.searchViewLayout = searchViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching, so the returned root is the toolbar
    // itself and parent only supplies layout params; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.layout_toolbar_custom_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // id carries the id being looked up into the code after the block, where it names the missing
    // view.
    int id;
    missingId: {
      id = R.id.icon_account_image_view;
      AppCompatImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.icon_account_layout;
      FrameLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.icon_arrow_back_image_view;
      AppCompatImageView arrowBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowBackIcon == null) {
        break missingId;
      }

      id = R.id.icon_search_image_view;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // This lookup comes after the four icon ids; e.g. if both input_search_view and
      // search_view_layout are missing, the message names only input_search_view.
      id = R.id.input_search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.left_icon_layout;
      ConstraintLayout leftIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftIconLayout == null) {
        break missingId;
      }

      id = R.id.message_box_image;
      AppCompatImageView messageBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (messageBoxImage == null) {
        break missingId;
      }

      id = R.id.message_box_layout;
      LinearLayout messageBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageBoxLayout == null) {
        break missingId;
      }

      id = R.id.message_box_unread_count_text;
      TextView messageBoxUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (messageBoxUnreadCount == null) {
        break missingId;
      }

      id = R.id.search_view_layout;
      LinearLayout searchViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchViewLayout == null) {
        break missingId;
      }

      // The cast fixes the root type to ConstraintLayout, matching what getRoot returns.
      return new SearchToolbarBinding((ConstraintLayout) rootView, accountIcon, accountLayout,
          arrowBackIcon, searchIcon, searchView, leftIconLayout, messageBoxImage, messageBoxLayout,
          messageBoxUnreadCount, searchViewLayout);
    }
    // This is reached only through a break, so id holds an id that was looked up; a successful
    // pass returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
