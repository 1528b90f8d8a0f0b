/*
 * Shows the premium onboarding as a swipeable pager with one fragment per onboarding page, tab
 * dots that only indicate position, and a button that advances or closes. The params arrive as a
 * Parcelable intent extra written by the companion's createIntent; they are read lazily on first
 * access and passed to every page fragment. A page change listener relabels the button, and the
 * button's click handler finishes the activity on the last page.
 */
package tv.every.delishkitchen.ui.top.premium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.android.material.tabs.TabLayout;

import app.binding.ActivityPremiumOnboardingBinding;

import app.portal.OnboardingLogParams;
import app.portal.PortalFeedItemFragment;
import app.portal.PremiumOnboardingPage;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PremiumOnboardingActivity extends AppCompatActivity {

    public static final PremiumOnboardingActivity.Companion Companion = new Companion((DefaultConstructorMarker)null);

    /**
     * Resolved on the first getValue, which onCreate triggers, so the intent is read in onCreate
     * rather than in the constructor.
     */
    private final Lazy paramsLazy;

    public PremiumOnboardingActivity() {
        // Reads the params passed with the launching intent on first access
        final class ParamsLoader extends Lambda implements Function0 {
            @Override
            public final OnboardingLogParams invoke() {
                Parcelable parcelableExtra = PremiumOnboardingActivity.this.getIntent()
                        .getParcelableExtra("key_extra_params");
                // A launch without the extra throws here instead of yielding null params.
                Intrinsics.checkNotNull(parcelableExtra);
                return (OnboardingLogParams) parcelableExtra;
            }

            ParamsLoader() {
                super(0);
            }
        }
        paramsLazy = LazyKt.lazy(new ParamsLoader());
    }

    /**
     * On the last page, for example index 2 of 3, the button closes the activity; otherwise it
     * asks the pager to scroll right, advancing one page.
     */
    private static final void onPagerButtonClick(ViewPager pager, PremiumOnboardingActivity.OnboardingPagerAdapter adapter, PremiumOnboardingActivity activity, View it) {
        Intrinsics.checkNotNullParameter(pager, "$pager");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (pager.getCurrentItem() == adapter.getCount() - 1) {
            activity.finish();
        } else {
            pager.arrowScroll(View.FOCUS_RIGHT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPremiumOnboardingBinding binding = ActivityPremiumOnboardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        OnboardingLogParams params = getOnboardingParams();
        Intrinsics.checkNotNullExpressionValue(params, "params");
        final PremiumOnboardingActivity.OnboardingPagerAdapter adapter = new PremiumOnboardingActivity.OnboardingPagerAdapter(fragmentManager, params);
        final ViewPager viewPager = binding.viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new OnboardingPageChangeListener(binding, this, adapter));
        final TabLayout tabLayout = binding.tabLayout;
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager adds a listener that moves the pager when a tab is selected; clearing
        // all selection listeners stops tabs from changing the page.
        tabLayout.clearOnTabSelectedListeners();
        Iterable touchables = tabLayout.getTouchables();
        Intrinsics.checkNotNullExpressionValue(touchables, "touchables");
        // Page indicators are display-only
        for (View touchable : (Iterable<View>) touchables) {
            // Disabled touchables ignore taps, so only swipes and the button move the pager.
            touchable.setEnabled(false);
        }

        final PremiumOnboardingActivity activity = this;
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onPagerButtonClick(viewPager, adapter, activity, view);
            }
        });
    }

    private final OnboardingLogParams getOnboardingParams() {
        return (OnboardingLogParams)this.paramsLazy.getValue();
    }

    /** The companion's intent, for Kotlin callers. */
    public static Intent createIntent(Context context, OnboardingLogParams params) {
        return Companion.createIntent(context, params);
    }

    public static final class Companion {
        public final Intent createIntent(Context context, OnboardingLogParams params) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(params, "params");
            Intent intent = new Intent(context, PremiumOnboardingActivity.class);
            // This key must match the one the lazy params loader reads.
            intent.putExtra("key_extra_params", params);
            return intent;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class OnboardingPagerAdapter extends FragmentPagerAdapter {
        private final OnboardingLogParams params;

        @Override
        public int getCount() {
            // One page per PremiumOnboardingPage constant, so adding a constant adds a page and
            // moves the confirm label and the closing button onto it.
            return PremiumOnboardingPage.values().length;
        }

        @Override
        public PortalFeedItemFragment getItem(int position) {
            // Each fragment gets its index, the total count and the shared params.
            return PortalFeedItemFragment.FACTORY.newInstance(position, getCount(), this.params);
        }

        public OnboardingPagerAdapter(FragmentManager fm, OnboardingLogParams params) {
            // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible page is
            // resumed, and the others stay started.
            super(fm, 1);
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(params, "params");
            this.params = params;
        }
    }
}
