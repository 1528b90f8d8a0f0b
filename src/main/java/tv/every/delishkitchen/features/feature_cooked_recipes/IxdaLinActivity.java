/*
 * Shows a screen with a toolbar, summary counts and a tabbed pager with one tab per ReviewStatus,
 * and turns IxdaLinViewModel output into navigation. onCreate inflates MainTabsBinding, wires the
 * pager and tabs, gives each tab a custom view, and then observes four LiveData streams. The
 * detail stream fills the counts, and three single-use event streams lead to openRecipe,
 * handleRecipeAction and showReviewList. onResume asks the view model to reload the detail each
 * time the screen returns. Collaborators are resolved lazily through Koin providers, and
 * pendingRecipe carries a recipe across the request-code 1 round trip to onActivityResult.
 */
package tv.every.delishkitchen.features.feature_cooked_recipes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import app.logging.AnalyticsTracker;
import app.menu.ScreenName;
import app.menu.TapAction;
import app.history2.CommonPrefs;
import app.review.IxdaLinViewModel;
import app.review.R;
import app.review.ReviewPagerAdapter;
import app.review.ReviewStatus;
import binding2.MainTabsBinding;
import binding2.SimpleTextBinding;
import navigation.AppRouter;
import util.once.SingleUseHolder;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinDetailIxdaLinDto;
import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;
import tv.every.delishkitchen.core.model.quavonix.QuavoNixDto;
import tv.every.delishkitchen.core.model.login.UserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class IxdaLinActivity extends AppCompatActivity {
    /**
     * Static holder whose newIntent builds the intent that starts this activity.
     */
    public static final IntentFactory Companion = new IntentFactory((DefaultConstructorMarker) null);
    /**
     * Assigned in onCreate, and every method that reads it assumes onCreate has already run.
     */
    private MainTabsBinding binding;
    private final Lazy ixdaLinViewModel$delegate;
    /**
     * Set by handleRecipeAction when the user has no name, then read and cleared in
     * onActivityResult.
     */
    private IxdaLinRecipeWithReportDto pendingRecipe;
    private final Lazy recipeNavigator$delegate;
    private final Lazy trackingViewModel$delegate;
    private final Lazy userViewModel$delegate;

    public IxdaLinActivity() {
        // Supplies this activity as the view model's injection parameter.
        final class ParametersProducer extends Lambda implements Function0 {
            ParametersProducer() {
                super(0);
            }

            @Override
            public final org.koin.core.parameter.ParametersHolder invoke() {
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(IxdaLinActivity.this);
            }
        }
        // Only the view model gets parameters, this activity; the other three dependencies are
        // resolved with no qualifier and no parameters.
        ParametersProducer parametersProducer = new ParametersProducer();
        // NONE means no locking, so this lazy must only be read from one thread (here the main
        // thread); the other three use SYNCHRONIZED.
        this.ixdaLinViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IxdaLinViewModelProvider(this, null, null, parametersProducer));
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.userViewModel$delegate = LazyKt.lazy(lazyThreadSafetyMode, new UserViewModelProvider(this, null, null));
        this.recipeNavigator$delegate = LazyKt.lazy(lazyThreadSafetyMode, new RecipeNavigatorProvider(this, null, null));
        this.trackingViewModel$delegate = LazyKt.lazy(lazyThreadSafetyMode, new TrackingViewModelProvider(this, null, null));
    }

    /**
     * Each getter resolves its dependency on the first call and returns the cached instance after
     * that.
     */
    private final CommonPrefs getUserViewModel() {
        return (CommonPrefs) this.userViewModel$delegate.getValue();
    }

    private final AnalyticsTracker getTrackingViewModel() {
        return (AnalyticsTracker) this.trackingViewModel$delegate.getValue();
    }

    private final AppRouter getRecipeNavigator() {
        return (AppRouter) this.recipeNavigator$delegate.getValue();
    }

    private final IxdaLinViewModel getIxdaLinViewModel() {
        return (IxdaLinViewModel) this.ixdaLinViewModel$delegate.getValue();
    }

    /**
     * Despite its name, this routes to the recipe's review list, after recording a COOKED_RECIPES
     * referrer and a tapped-review event.
     */
    private final void openRecipe(IxdaLinRecipeWithReportDto recipeDto) {
        getTrackingViewModel().addReferrer(new AnalyticsTracker.Referrer(ScreenName.COOKED_RECIPES, "", TapAction.NONE, ""));
        AnalyticsTracker trackingViewModel = getTrackingViewModel();
        long recipeId = recipeDto.getRecipeId();
        QuavoNixDto report = recipeDto.getReport();
        // The rate is passed as null when the recipe has no report, not as 0.
        trackingViewModel.trackTappedReviewDetail(recipeId, report != null ? Integer.valueOf(report.getRate()) : null);
        // Mask 4 tells the default-argument helper to use the declared default for the third
        // parameter, so the false passed in that slot has no effect.
        AppRouter.DefaultImpls.routeToReviewList$default(getRecipeNavigator(), this, recipeDto.getRecipe(), false, 4, (Object) null);
    }

    /**
     * Chooses between the share flow and a detour through the navigator's openRecipe, depending on
     * whether the current user has a name.
     */
    private final void handleRecipeAction(IxdaLinRecipeWithReportDto recipeDto) {
        UserDto user = getUserViewModel().getUser();
        CharSequence userName = null;
        if (user != null) {
            userName = user.getName();
        }
        CharSequence name = userName;
        // A null user, a null name and an empty name all take the detour.
        if (name == null || name.length() == 0) {
            this.pendingRecipe = recipeDto;
            getTrackingViewModel().addReferrer(new AnalyticsTracker.Referrer(ScreenName.COOKED_RECIPES, "", TapAction.NONE, ""));
            // Request code 1 is what onActivityResult checks before it opens the share flow for
            // pendingRecipe.
            getRecipeNavigator().openRecipe(this, recipeDto.getRecipe(), 1);
            return;
        }
        getTrackingViewModel().addReferrer(new AnalyticsTracker.Referrer(ScreenName.COOKED_RECIPES, "", TapAction.NONE, ""));
        // A user with a name goes straight to sharing, and pendingRecipe stays untouched.
        getRecipeNavigator().openRecipeShare(this, recipeDto.getRecipe());
    }

    /**
     * Opens the recipe list at the tapped recipe's position, and the referrer label carries its
     * report rate, or 0 without a report.
     */
    private final void showReviewList(IxdaLinRecipeWithReportDto recipeDto, List<RecipeDto> recipes) {
        int rate;
        AnalyticsTracker trackingViewModel = getTrackingViewModel();
        ScreenName screenName = ScreenName.COOKED_RECIPES;
        QuavoNixDto report = recipeDto.getReport();
        if (report != null) {
            rate = report.getRate();
        } else {
            rate = 0;
        }
        trackingViewModel.addReferrer(new AnalyticsTracker.Referrer(screenName, String.valueOf(rate), TapAction.NONE, ""));
        // Linear search by id where the first match wins: for recipe id 42 in ids [7, 42, 9] the
        // index is 1, and if the id is absent the loop ends with -1.
        Iterator it = recipes.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (((RecipeDto) it.next()).getId() == recipeDto.getRecipeId()) {
                break;
            } else {
                index++;
            }
        }
        // coerceAtLeast turns a not-found -1 into 0, so the list opens at its first recipe rather
        // than at a negative position.
        getRecipeNavigator().routeToRecipes(this, recipes, RangesKt.coerceAtLeast(index, 0), false);
    }

    private final void setupToolbar() {
        // Must run after onCreate assigns binding, because it reads the toolbar from it.
        MainTabsBinding mainTabsBinding = this.binding;
        setSupportActionBar(mainTabsBinding.toolbar);
        setTitle(getResources().getString(R.string.cooked_recipes_title));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The up arrow shows as the home item, which onOptionsItemSelected handles by
            // finishing.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * For RESULT_OK super is skipped. pendingRecipe is dropped after any result,
     * so a cancelled request never shares later.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one passed to openRecipe in handleRecipeAction.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // pendingRecipe is not saved in instance state, so if the activity was recreated while
            // waiting it is null here and nothing is shared.
            IxdaLinRecipeWithReportDto recipeDto = this.pendingRecipe;
            if (recipeDto != null) {
                getTrackingViewModel().addReferrer(new AnalyticsTracker.Referrer(ScreenName.COOKED_RECIPES, "", TapAction.NONE, ""));
                getRecipeNavigator().openRecipeShare(this, recipeDto.getRecipe());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        this.pendingRecipe = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is stored before setupToolbar and the tab setup, because both read it.
        MainTabsBinding inflated = MainTabsBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        setContentView(inflated.getRoot());
        setupToolbar();
        ViewPager viewPager = this.binding.viewPager;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // setupWithViewPager below creates one tab per adapter page.
        viewPager.setAdapter(new ReviewPagerAdapter(supportFragmentManager));
        this.binding.tabLayout.addOnTabSelectedListener(new TabSelectionListener());
        TabLayout tabLayout = this.binding.tabLayout;
        tabLayout.setupWithViewPager(this.binding.viewPager);
        // Read after the tabs exist, so it gives the initially selected position; the custom views
        // are created only after this, so their initial bold label is set here.
        int selectedTabPosition = this.binding.tabLayout.getSelectedTabPosition();
        // Pairs each status with its label resource; a status other than Reviewed or NotReviewed
        // throws NoWhenBranchMatchedException.
        ReviewStatus[] statuses = ReviewStatus.values();
        ArrayList<Pair<ReviewStatus, Integer>> tabLabels = new ArrayList<>(statuses.length);
        for (ReviewStatus status : statuses) {
            Pair<ReviewStatus, Integer> pair;
            switch (status) {
                case Reviewed:
                    pair = new Pair<>(status, Integer.valueOf(R.string.tab_reviewed));
                    break;
                case NotReviewed:
                    pair = new Pair<>(status, Integer.valueOf(R.string.tab_not_reviewed));
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            tabLabels.add(pair);
        }
        // Give every tab a custom view with its title and a count label.
        for (Pair<ReviewStatus, Integer> pair : tabLabels) {
            ReviewStatus status = pair.getFirst();
            int labelRes = pair.getSecond().intValue();
            // Tabs are indexed by the status ordinal, which ties ReviewStatus declaration order to
            // the adapter's page order.
            TabLayout.Tab tab = this.binding.tabLayout.getTabAt(status.ordinal());
            // A status with no matching tab is skipped instead of failing.
            if (tab != null) {
                SimpleTextBinding tabBinding = SimpleTextBinding.inflate(getLayoutInflater());
                tabBinding.bodyText.setText(labelRes);
                tabBinding.bodyText.setTypeface(status.ordinal() == selectedTabPosition ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                // The count label starts as a placeholder until the first detail arrives.
                tabBinding.titleText.setText(getString(R.string.tab_count_placeholder));
                tab.setCustomView(tabBinding.getRoot());
            }
        }

        // Fills the total, the likes text and the per-tab counts each time the view model
        // publishes a detail.
        LiveData ixdaLinDetail = getIxdaLinViewModel().getIxdaLinDetail();
        final class DetailObserver extends Lambda implements Function1 {
            DetailObserver() {
                super(1);
            }

            public final void onDetail(IxdaLinDetailIxdaLinDto detailDto) {
                // A null detail leaves whatever counts are already on screen.
                if (detailDto == null) {
                    return;
                }
                IxdaLinActivity.this.binding.firstText.setText(String.valueOf(detailDto.getTotalCount()));
                IxdaLinActivity.this.binding.secondText.setText(IxdaLinActivity.this.getResources()
                        .getString(R.string.likes_count_format, Integer.valueOf(detailDto.getLikesCount())));
                ReviewStatus[] statuses = ReviewStatus.values();
                ArrayList<Pair<ReviewStatus, Integer>> tabCounts = new ArrayList<>(statuses.length);
                for (ReviewStatus status : statuses) {
                    Pair<ReviewStatus, Integer> pair;
                    switch (status) {
                        case Reviewed:
                            pair = new Pair<>(status, Integer.valueOf(detailDto.getReportsCount()));
                            break;
                        case NotReviewed:
                            // NotReviewed is the total minus the reports, so a total of 10 with 4
                            // reports shows Reviewed 4 and NotReviewed 6.
                            pair = new Pair<>(status, Integer.valueOf(detailDto.getTotalCount() - detailDto.getReportsCount()));
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    tabCounts.add(pair);
                }
                for (Pair<ReviewStatus, Integer> pair : tabCounts) {
                    ReviewStatus status = pair.getFirst();
                    int count = pair.getSecond().intValue();
                    TabLayout.Tab tab = IxdaLinActivity.this.binding.tabLayout.getTabAt(status.ordinal());
                    if (tab != null) {
                        View customView = tab.getCustomView();
                        if (customView != null) {
                            // Rebinding the existing custom view changes only the count text and
                            // keeps the label and its typeface.
                            SimpleTextBinding.bind(customView).titleText.setText(String.valueOf(count));
                        }
                    }
                }
            }

            @Override
            public Object invoke(Object value) {
                onDetail((IxdaLinDetailIxdaLinDto) value);
                return Unit.INSTANCE;
            }
        }
        // With the activity as owner, updates are delivered only while it is started and
        // observation ends when it is destroyed.
        ixdaLinDetail.observe(this, new FunctionObserver(new DetailObserver()));

        // Events from getReviewStatus carry the tapped recipe and its list, and lead to
        // showReviewList.
        LiveData showReviewListEvent = getIxdaLinViewModel().getReviewStatus();
        final class ShowReviewListObserver extends Lambda implements Function1 {
            ShowReviewListObserver() {
                super(1);
            }

            public final void onEvent(SingleUseHolder event) {
                if (event == null) {
                    return;
                }
                // A null from takeOnce ends handling without navigating.
                Pair pair = (Pair) event.takeOnce();
                if (pair != null) {
                    IxdaLinActivity.this.showReviewList((IxdaLinRecipeWithReportDto) pair.getFirst(), (List) pair.getSecond());
                }
            }

            @Override
            public Object invoke(Object value) {
                onEvent((SingleUseHolder) value);
                return Unit.INSTANCE;
            }
        }
        showReviewListEvent.observe(this, new FunctionObserver(new ShowReviewListObserver()));

        // Events from getUnreportedRecipes lead to handleRecipeAction.
        LiveData recipeActionEvent = getIxdaLinViewModel().getUnreportedRecipes();
        final class RecipeActionObserver extends Lambda implements Function1 {
            RecipeActionObserver() {
                super(1);
            }

            public final void onEvent(SingleUseHolder event) {
                if (event == null) {
                    return;
                }
                IxdaLinRecipeWithReportDto recipeDto = (IxdaLinRecipeWithReportDto) event.takeOnce();
                if (recipeDto != null) {
                    IxdaLinActivity.this.handleRecipeAction(recipeDto);
                }
            }

            @Override
            public Object invoke(Object value) {
                onEvent((SingleUseHolder) value);
                return Unit.INSTANCE;
            }
        }
        recipeActionEvent.observe(this, new FunctionObserver(new RecipeActionObserver()));

        // Events from getReportedRecipes lead to openRecipe, which routes to the review list.
        LiveData openRecipeEvent = getIxdaLinViewModel().getReportedRecipes();
        final class OpenRecipeObserver extends Lambda implements Function1 {
            OpenRecipeObserver() {
                super(1);
            }

            public final void onEvent(SingleUseHolder event) {
                if (event == null) {
                    return;
                }
                IxdaLinRecipeWithReportDto recipeDto = (IxdaLinRecipeWithReportDto) event.takeOnce();
                if (recipeDto != null) {
                    IxdaLinActivity.this.openRecipe(recipeDto);
                }
            }

            @Override
            public Object invoke(Object value) {
                onEvent((SingleUseHolder) value);
                return Unit.INSTANCE;
            }
        }
        openRecipeEvent.observe(this, new FunctionObserver(new OpenRecipeObserver()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item finishes the activity, and every other item goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the counts refresh after returning from any screen opened here.
        getIxdaLinViewModel().loadIxdaLinDetail();
    }

    public static final class IntentFactory {
        /**
         * The public constructor only delegates to the private one and ignores its marker
         * argument.
         */
        public IntentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private IntentFactory() {
        }

        public final Intent newIntent(Context context) {
            return new Intent(context, IxdaLinActivity.class);
        }
    }
}
