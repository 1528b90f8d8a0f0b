/*
 * Runs a three-page tutorial in a ViewPager, with a tab indicator that only mirrors the position
 * and a button that advances or, on the last page, ends the tutorial. An AnalyticsTracker and a
 * TutorialLogger are resolved from Koin through lazy delegates and shared by onCreate, the page
 * listener, the button handler, onResume and onDestroy. onCreate must assign the binding before
 * anything calls getBinding, and it stamps the logger's shown time before the adapter is attached.
 * Page views are tracked for the first page directly and for later pages through onPageSelected,
 * and finishing the tutorial tracks completion and adds a referrer.
 */
package tv.every.delishkitchen.feature_menu.ui.premium.tutorial;

import app.menu.ScreenName;
import app.menu.TapAction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import base.BaseDelishActivity;

import tv.every.delishkitchen.features.meal_menus.databinding.MealMenuTutorialBinding;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import app.res.ErrorMessage;
import app.ui.decor.TutorialLogger;
import app.ui.page2.PositionFragment;
import app.core.DateUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MealMenuTutorialActivity extends BaseDelishActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreate via setBinding; getBinding throws if it is read before then or after it
     * is cleared.
     */
    public MealMenuTutorialBinding binding;

    /**
     * Resolves the AnalyticsTracker from Koin on first getValue, with no qualifier or parameters;
     * SYNCHRONIZED makes concurrent first reads share one instance.
     */
    private final Lazy tutorialViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TutorialUseCaseLazy(this, null, null));

    /**
     * Resolves the TutorialLogger the same way, on first use in onCreate.
     */
    private final Lazy tutorialLogger$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TutorialViewModelLazy(this, null, null));

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, MealMenuTutorialActivity.class);
        }
    }

    /**
     * Static accessor that lets the anonymous page listener reach the private getViewModel.
     */
    public static final AnalyticsTracker getTutorialViewModel(MealMenuTutorialActivity activity) {
        return activity.getViewModel();
    }

    private final AnalyticsTracker getViewModel() {
        return (AnalyticsTracker)this.tutorialViewModel$delegate.getValue();
    }

    private final TutorialLogger getTutorialLogger() {
        return (TutorialLogger)this.tutorialLogger$delegate.getValue();
    }

    /**
     * Throws an uninitialized-property exception instead of returning null when the binding has
     * not been set.
     */
    public final MealMenuTutorialBinding getBinding() {
        MealMenuTutorialBinding mealMenuTutorialBinding = this.binding;
        if (mealMenuTutorialBinding != null) {
            return mealMenuTutorialBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(MealMenuTutorialBinding mealMenuTutorialBinding) {
        Intrinsics.checkNotNullParameter(mealMenuTutorialBinding, "<set-?>");
        this.binding = mealMenuTutorialBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MealMenuTutorialBinding mealMenuTutorialBinding = MealMenuTutorialBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(mealMenuTutorialBinding, "inflate(layoutInflater)");
        setBinding(mealMenuTutorialBinding);
        setContentView(this.getBinding().getRoot());
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        TutorialPagerAdapter tutorialPagerAdapter = new TutorialPagerAdapter(fragmentManager);
        ViewPager viewPager = this.getBinding().viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "binding.viewPager");
        // The shown time is the current moment as an ISO 8601 string, recorded once per onCreate,
        // so a recreated activity records a new time.
        this.getTutorialLogger().setShownAt(DateUtils.instance.nowIso8601());
        viewPager.setAdapter(tutorialPagerAdapter);
        // Kept until onDestroy, where clearOnPageChangeListeners drops it along with its reference
        // to this activity.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            // Tracks each page reached. The label switches to "finish" only on index getCount() - 1,
            // which is 2 for the three-page adapter.
            @Override
            public void onPageSelected(int position) {
                MealMenuTutorialActivity.getTutorialViewModel(MealMenuTutorialActivity.this).trackViewedMealMenuTutorial(position);
                // getString resolves the resource ID chosen by the position check, so the label is
                // always one of the two tutorial strings.
                MealMenuTutorialActivity.this.getBinding().nextBtn.setText(MealMenuTutorialActivity.this.getString(position == tutorialPagerAdapter.getCount() - 1 ? ErrorMessage.tutorialFinish : ErrorMessage.tutorialNext));
            }
        });
        // The indicator follows the pager's position, but its tabs are made inert so the page
        // changes only by swiping or through the button.
        TabLayout tabLayout = this.getBinding().indicator;
        tabLayout.setupWithViewPager(viewPager);
        // Removes the tab-selected listener that setupWithViewPager installed, so selecting a tab
        // no longer moves the pager.
        tabLayout.clearOnTabSelectedListeners();
        Iterable iterable = tabLayout.getTouchables();
        Intrinsics.checkNotNullExpressionValue(iterable, "touchables");
        // Disabling every touchable child stops taps from registering on the individual tab views
        // as well.
        for (View view : (Iterable<View>) iterable) {
            view.setEnabled(false);
        }
        // The lambda captures the pager and adapter so the handler can compare the current item
        // against getCount.
        this.getBinding().nextBtn.setOnClickListener(view -> MealMenuTutorialActivity.onNextButtonClick(viewPager, tutorialPagerAdapter, this, view));
        // ViewPager does not call onPageSelected for the page shown when the adapter is first set,
        // so page 0 is tracked here by hand.
        this.getViewModel().trackViewedMealMenuTutorial(viewPager.getCurrentItem());
        this.setupToolbar();
    }

    /**
     * The last page is index 2 because getCount() returns 3. The referrer uses empty strings and
     * TapAction.NONE.
     */
    private static final void onNextButtonClick(ViewPager viewPager, TutorialPagerAdapter tutorialPagerAdapter, MealMenuTutorialActivity mealMenuTutorialActivity, View view) {
        Intrinsics.checkNotNullParameter(viewPager, "$pager");
        Intrinsics.checkNotNullParameter(tutorialPagerAdapter, "$adapter");
        Intrinsics.checkNotNullParameter(mealMenuTutorialActivity, "this$0");
        if (viewPager.getCurrentItem() == tutorialPagerAdapter.getCount() - 1) {
            // Order on the last page: record completion, add the referrer for this screen, then
            // finish; onDestroy runs afterwards with isFinishing true.
            mealMenuTutorialActivity.getViewModel().trackFinishedMealMenuTutorial();
            mealMenuTutorialActivity.getViewModel().addReferrer(new AnalyticsTracker.Referrer(ScreenName.MEAL_MENU_TUTORIAL, "", TapAction.NONE, ""));
            mealMenuTutorialActivity.finish();
        } else {
            // On earlier pages the pager is asked to move right; the resulting page change reaches
            // onPageSelected, which updates the label and tracks the new page.
            viewPager.arrowScroll(View.FOCUS_RIGHT);
        }
    }

    private final void setupToolbar() {
        this.setSupportActionBar(this.getBinding().toolbar);
        // The title comes from a string resource rather than from any Intent extra.
        this.setTitle(this.getResources().getString(ErrorMessage.tutorialTitle));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including recreation, so the old listener never outlives the
        // activity instance that owns it.
        this.getBinding().viewPager.clearOnPageChangeListeners();
        // Only a real finish removes the last referrer, so a configuration-change recreation
        // leaves the referrer list as it was.
        if (this.isFinishing()) {
            this.getViewModel().removeLastReferrer();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The up arrow enabled in setupToolbar just finishes, which also takes the isFinishing
        // branch in onDestroy.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the tutorial logs another screen view. The mask 2
        // leaves the second argument at its default, so the null passed in that slot is ignored.
        AnalyticsTracker.trackScreenView$default(this.getViewModel(), AppScreen.MEAL_MENU_TUTORIAL, null, 2, null);
    }

    /**
     * Fixed at three pages. Page indexes 0 to 2 are handed to PositionFragment, and the activity
     * derives the last index from getCount().
     */
    public static final class TutorialPagerAdapter
    extends FragmentPagerAdapter {
        @Override
        public PositionFragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for the position is already
            // held by the manager, so each page fragment is normally created once.
            return PositionFragment.Companion.newInstance(position);
        }

        @Override
        public int getCount() {
            return 3;
        }

        public TutorialPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // The manager from getSupportFragmentManager holds the page fragments across pager
            // use.
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        }
    }
}
