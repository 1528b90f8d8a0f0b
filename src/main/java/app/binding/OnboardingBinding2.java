/*
 * Wraps the onboarding activity layout in a view binding holding six required children: a button
 * group, a next button, a separator, a skip button, a tab layout and a view pager. inflate builds
 * the view tree from the layout resource and hands it to bind. bind checks each child in turn,
 * throws if one is absent, and casts the root itself to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import tv.every.delishkitchen.R;

public final class OnboardingBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonGroup;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final View separator;

  @NonNull
  public final FrameLayout skipButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private OnboardingBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonGroup, @NonNull MaterialButton nextButton,
      @NonNull View separator, @NonNull FrameLayout skipButton, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.nextButton = nextButton;
    this.separator = separator;
    this.skipButton = skipButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container's layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the root by hand when asked. This
    // keeps the returned view as the layout root, which bind can search. Passing attachToParent as
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding2 bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Checks children in this fixed order and breaks out at the first missing one, leaving its id
    // for the message below. For example, if only the tab layout is absent, the four earlier
    // lookups succeed and id holds R.id.tab_layout.
    missingId: {
      id = R.id.button_group;
      ConstraintLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.next_btn;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.skip_button;
      FrameLayout skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new OnboardingBinding2((ConstraintLayout) rootView, buttonGroup, nextButton,
          separator, skipButton, tabLayout, viewPager);
    }
    // Builds the message from the resource name so the thrown exception identifies which layout
    // child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
