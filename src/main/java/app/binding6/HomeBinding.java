/*
 * Gives typed access to the twelve views of the home layout under a ConstraintLayout root: an app
 * bar, toolbar, tab strip, search view, view pager, and several texts and buttons. inflate builds
 * the layout from Layout.home and passes the root to bind, and bind can also take a root inflated
 * elsewhere. bind looks up the views by ID in a fixed order. It either builds the binding with all
 * twelve or throws naming the first missing ID, so callers never receive a partly filled instance.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import tv.every.delishkitchen.core.widget.NoSwipeViewPager;

import app.resources.Id;
import resources.Layout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NoSwipeViewPager viewPager;

  private HomeBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppBarLayout appBar,
      @NonNull final ConstraintLayout contentContainer,
      @NonNull final MaterialButton actionButton,
      @NonNull final AppCompatTextView titleText, @NonNull final AppCompatImageView iconImage,
      @NonNull final SearchView searchView, @NonNull final AppCompatTextView subtitleText,
      @NonNull final LinearLayout tabContainer, @NonNull final TabLayout tabLayout,
      @NonNull final AppCompatTextView headerText, @NonNull final Toolbar toolbar,
      @NonNull final NoSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentContainer = contentContainer;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.searchView = searchView;
    this.subtitleText = subtitleText;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.headerText = headerText;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static HomeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is never passed to the inflater; it only decides whether the view is added to
    // parent below, and that step needs parent to be non-null.
    final View root = inflater.inflate(Layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull final View rootView) {
    // Several fields are looked up under IDs whose names differ from theirs: titleText uses
    // title_label, subtitleText uses subtitle_label and headerText uses caption_text. So the error
    // names the resource, not the field. For example, if app_bar through tab_layout are found but
    // caption_text is absent, id was last set to Id.caption_text and the message ends with that
    // name.
    int id = Id.app_bar;
    missingId: {
      final AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = Id.content_container;
      final ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = Id.action_button;
      final MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = Id.title_label;
      final AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Id.icon_image;
      final AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = Id.search_view;
      final SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = Id.subtitle_label;
      final AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Id.tab_container;
      final LinearLayout tabContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = Id.tab_layout;
      final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = Id.caption_text;
      final AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = Id.toolbar;
      final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Id.view_pager;
      final NoSwipeViewPager viewPager = (NoSwipeViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root is cast to ConstraintLayout here without a prior
      // type check.
      return new HomeBinding((ConstraintLayout) rootView, appBar, contentContainer, actionButton,
          titleText, iconImage, searchView, subtitleText, tabContainer, tabLayout, headerText,
          toolbar, viewPager);
    }

    // Reached only through a break, with id still holding the first ID that was not found.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
