/*
 * Binds a tree with a ConstraintLayout root holding a LinearLayout, a TabLayout, a title text view
 * and a WrapContentViewPager. There is no inflate, so callers pass the root of a tree they already
 * built to bind. bind looks up the four children by id in that order and throws for the first one
 * absent, before casting the root.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import app.resources.Id;
import tv.every.delishkitchen.core.widget.WrapContentViewPager;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WrapContentViewPager viewPager;

  private TabPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView titleText, @NonNull WrapContentViewPager viewPager) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id left in "id".
    int id;
    missingId: {
      // If linearLayout is present and tabLayout is not, the break leaves Id.tabLayout in id and
      // the message names it.
      id = Id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = Id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = Id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Id.viewPager;
      // The assignment casts the generic result to WrapContentViewPager, so a view of another
      // class with this id throws ClassCastException.
      WrapContentViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new TabPagerBinding((ConstraintLayout) rootView, linearLayout, tabLayout, titleText,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
