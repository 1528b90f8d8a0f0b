/*
 * One page of the premium onboarding pager. newInstance packs the position, total count and log
 * params into the arguments, and lazy getters read them back. onCreateView shows the
 * PremiumOnboardingPage whose id equals the position. Each resume stamps a start time, and each
 * pause logs a "showed" event with how long the page was visible.
 */
package app.portal;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.DateUtils;

import app.binding.PremiumOnboardingBinding;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.logging.AnalyticsTracker;

public final class PortalFeedItemFragment extends Fragment {
  /**
   * Entry point for creating pages with their arguments already set.
   */
  public static final PortalFeedItemFragment.PortalFeedItemFragmentFactory FACTORY = new PortalFeedItemFragment.PortalFeedItemFragmentFactory(null);
  /**
   * This and the two delegates below read the arguments Bundle on first access, so setArguments
   * must have run by then, as newInstance ensures.
   */
  private final Lazy extraParams$delegate;
  private final Lazy position$delegate;
  private final Lazy totalCount$delegate;
  /**
   * ISO-8601 text set in onResume and cleared back to empty in onPause.
   */
  private String startTime;
  /**
   * AnalyticsTracker is resolved once, under synchronization, from this fragment's Koin scope
   * through PortalFeedItemFragmentInjector.
   */
  private final Lazy viewModel$delegate;

  public PortalFeedItemFragment() {
    this.position$delegate = LazyKt.lazy(new Function0() {
      public final Integer invoke() {

        // Bundle.getInt returns 0 when the key is missing.
        return requireArguments().getInt("key_arg_position");
      }
    });
    this.totalCount$delegate = LazyKt.lazy(new Function0() {
      public final Integer invoke() {

        return requireArguments().getInt("key_arg_total_count");
      }
    });
    this.extraParams$delegate = LazyKt.lazy(new Function0() {
      public final OnboardingLogParams invoke() {
        Parcelable parcelable = requireArguments().getParcelable("key_extra_params");
        // Throws if the arguments carry no log params.
        Intrinsics.checkNotNull(parcelable);
        return (OnboardingLogParams)parcelable;
      }
    });
    this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PortalFeedItemFragmentInjector(this, null, null));
    this.startTime = "";
  }

  private final AnalyticsTracker getViewModel() {
    return (AnalyticsTracker)this.viewModel$delegate.getValue();
  }

  private final OnboardingLogParams getExtraParams() {
    return (OnboardingLogParams)this.extraParams$delegate.getValue();
  }

  private final int getPosition() {
    return ((Number)this.position$delegate.getValue()).intValue();
  }

  private final int getTotalCount() {
    return ((Number)this.totalCount$delegate.getValue()).intValue();
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The inflated view is not attached to the container; the fragment manager adds it.
    PremiumOnboardingBinding binding = PremiumOnboardingBinding.inflateInto(inflater, container, false);
    PremiumOnboardingPage[] pages = PremiumOnboardingPage.values();
    int index = 0;
    int count = pages.length;

    PremiumOnboardingPage page;
    // Linear search for the page whose id equals this position; page stays null if no id matches.
    while(true) {
      if (index >= count) {
        page = null;
        break;
      }

      page = pages[index];
      if (page.getId() == this.getPosition()) {
        break;
      }

      ++index;
    }

    // With no match, the layout keeps its default title, description and image.
    if (page != null) {
      binding.titleText.setText(page.getTitle());
      binding.descriptionText.setText(page.getDescription());
      binding.imageView.setImageResource(page.getImageRes());
    }

    ScrollView root = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai…         }\n        }.root");
    return (View)root;
  }

  @Override
  public void onPause() {
    super.onPause();
    Calendar startCal = Calendar.getInstance();
    // Turns the start time stamped in onResume back into an instant so the visible duration can be
    // measured.
    startCal.setTime(DateUtils.instance.parseIso8601(this.startTime));
    Calendar endCal = Calendar.getInstance();
    // Converts milliseconds to seconds. For example, a resume at 12:00:00.000 and a pause at
    // 12:00:04.500 give 4500 / 1000 = 4.5.
    float duration = (float)(endCal.getTimeInMillis() - startCal.getTimeInMillis()) / (float)1000;
    // Sends every log param along with the position, total count and duration; the page key here
    // is taken by indexing the enum values with the position.
    getViewModel().trackShowedPremiumOnboarding(this.getExtraParams().getFeature(), this.getExtraParams().getCampaign(), this.getExtraParams().getCampaignParam(), this.getExtraParams().getLayoutId(), this.getExtraParams().getRecipeId(), this.getExtraParams().getButtonPosition(), this.getPosition(), PremiumOnboardingPage.values()[this.getPosition()].getKey(), duration, 1, this.getTotalCount());
    // Clearing the time makes the next visible stretch start from its own onResume.
    this.startTime = "";
  }

  @Override
  public void onResume() {
    super.onResume();
    // Stamped on every resume, so each time the page becomes visible is timed separately.
    this.startTime = DateUtils.instance.nowIso8601();
  }

  public static final class PortalFeedItemFragmentFactory {

    public PortalFeedItemFragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * The Bundle keys written here must match the ones the lazy getters read.
     */
    public final PortalFeedItemFragment newInstance(int position, int totalCount, OnboardingLogParams params) {
      Intrinsics.checkNotNullParameter(params, "params");

      PortalFeedItemFragment fragment = new PortalFeedItemFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("key_arg_position", position);
      bundle.putInt("key_arg_total_count", totalCount);
      bundle.putParcelable("key_extra_params", params);
      fragment.setArguments(bundle);
      return fragment;
    }

    private PortalFeedItemFragmentFactory() {
    }
  }
}
