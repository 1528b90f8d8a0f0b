/*
 * Shows an advertiser's brand page. The activity reads the advertiser and its options from intent
 * extras and creates the view model through Koin. onCreate inflates the binding, sets up the
 * toolbar and registers the LiveData observers. Only after that does it hand the view model a
 * navigator built over the binding and ask it to fetch the detail. Each detail that arrives is
 * bound into the header, follow button, link and ad slot, and the tab pager is rebuilt. The other
 * observers carry follow state, loading, errors and tab changes back into the views or the view
 * model.
 */
package tv.every.delishkitchen.features.brand_detail;

import ads.AdLoader;

import base.BaseActivity;

import brand.BrandDetailNavigator;
import brand.Dimens;
import brand.Drawables;
import brand.Res;
import brand.Strings;

import config.AdConfig;

import databinding.ActivityBrandDetailBinding;

import logging.ErrorLogger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import tv.every.delishkitchen.core.model.brand.BrandDetail;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;

import util.DisplayUtils;
import util.LiveDataExtensions;
import util.ViewExtensions;

public final class BrandDetailActivity extends BaseActivity {

    /**
     * createIntent writes the extras that the lazy loaders below read back, and createCallbacks
     * builds the navigator that onCreate passes to the view model.
     */
    public static final ActivityCompanion companion = new ActivityCompanion(null);

    /**
     * These two flags survive repeated bindDetail calls. Because of them, onAdRequested and
     * onAdImpression each fire at most once per activity instance, however many details are bound.
     */
    private boolean adRequested;
    private boolean adImpressionSent;

    // The page change callback is registered once per activity instance.
    private boolean pageCallbackRegistered;

    /**
     * Each extra is read from the intent on first access and then cached. The advertiser extra is
     * required: its loader throws if the extra is missing.
     */
    private final Lazy advertiserLazy = (Lazy) LazyKt.lazy(new AdvertiserLoader());
    private final Lazy shouldFollowLazy =
        (Lazy) LazyKt.lazy(new ShouldFollowLoader());
    private final Lazy linkUrlLazy = (Lazy) LazyKt.lazy(new LinkUrlLoader());
    private final Lazy openUrlLazy = (Lazy) LazyKt.lazy(new OpenUrlLoader());
    private final Lazy replaceUserIdLazy =
        (Lazy) LazyKt.lazy(new ReplaceUserIdLoader());
    private final Lazy referrerExternalLazy = (Lazy) LazyKt.lazy(new ReferrerExternalLoader());
    private final Lazy tabTypeLazy = (Lazy) LazyKt.lazy(new TabTypeLoader());
    /**
     * LazyThreadSafetyMode.NONE does no locking. Every access shown here comes from lifecycle
     * callbacks, observers or view listeners.
     */
    private final Lazy viewModelLazy = (Lazy) LazyKt.lazy(
        LazyThreadSafetyMode.NONE,
        new ViewModelInitializer(this, null, null, null));
    /**
     * Building the ad loader reads the advertiser id, so its first access also forces the
     * advertiser extra to load.
     */
    private final Lazy brandParamsLazy = (Lazy) LazyKt.lazy(new BrandParamsLoader());

    final class AdvertiserLoader extends Lambda implements Function0 {

        AdvertiserLoader() {
            super(0);
        }

        @Override
        public final AdvertiserDto invoke() {
            Parcelable parcelableExtra;
            Intent intent = BrandDetailActivity.this.getIntent();
            // From API 33 (TIRAMISU) the typed getParcelableExtra is used. Older releases fetch
            // the extra untyped and keep it only when it is an AdvertiserDto, so a wrong type
            // becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcelableExtra =
                    (AdvertiserDto) intent.getParcelableExtra("key_extra_advertiser",
                        AdvertiserDto.class);
            } else {
                Parcelable parcelableExtra1 = intent.getParcelableExtra("key_extra_advertiser");
                parcelableExtra =
                    (!(parcelableExtra1 instanceof AdvertiserDto) ? null : parcelableExtra1);
            }
            // Throws NullPointerException when the extra is absent or of the wrong type, so the
            // screen cannot start without an advertiser.
            Intrinsics.checkNotNull(parcelableExtra);
            return (AdvertiserDto) parcelableExtra;
        }
    }

    final class BrandParamsLoader extends Lambda
        implements Function0 {

        BrandParamsLoader() {
            super(0);
        }

        @Override
        public final AdLoader invoke() {
            // Uses the ad unit id from AdConfig and the advertiser's id boxed as a Long; the
            // remaining arguments are passed as given.
            return new AdLoader(new AdConfig().getAdUnitId(), null, null, null, null, null,
                Long.valueOf(BrandDetailActivity.this.getAdvertiser().getId()), false, null, false, 958,
                null);
        }
    }

    final class ShouldFollowLoader extends Lambda
        implements Function0 {

        ShouldFollowLoader() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            // Defaults to false when the caller did not set the extra.
            return Boolean.valueOf(
                BrandDetailActivity.this.getIntent().getBooleanExtra("key_extra_should_follow",
                    false));
        }
    }

    public static final class ActivityCompanion {

        private ActivityCompanion() {
        }


        public final BrandDetailNavigator createCallbacks(
            Activity activity,
            ActivityBrandDetailBinding binding,
            FragmentManager manager) {
            return new BrandDetailNavigatorImpl(activity, binding, manager);
        }

        /**
         * The extra keys must match the ones the loaders read. Only the advertiser is mandatory;
         * missing strings read back as null, and missing booleans as false.
         */
        public final Intent createIntent(Context context,
            AdvertiserDto advertiserDto,
            boolean shouldFollow,
            String linkUrl, boolean openUrl,
            boolean replaceUserId, String referrerExternal,
            String tabType) {
            Intent intent = new Intent(context, BrandDetailActivity.class);
            return intent.putExtra("key_extra_advertiser", advertiserDto)
                .putExtra("key_extra_should_follow", shouldFollow)
                .putExtra("key_extra_link_url", linkUrl)
                .putExtra("key_extra_open_url", openUrl)
                .putExtra("key_extra_replace_user_id", replaceUserId)
                .putExtra("key_extra_referrer_external", referrerExternal)
                .putExtra("key_extra_tab_type", tabType);
        }


        public ActivityCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Pages are indexed by their place in the shown list, not by TabType.position. For example,
     * with pages [RECIPES, LIVES], pager index 1 creates the lives fragment even though LIVES has
     * position 2.
     */
    private static final class TabPagerAdapter extends FragmentStateAdapter {

        private final List<TabType> pages;
        private final RecipesFragment.Params params;

        public TabPagerAdapter(
            FragmentManager manager, Lifecycle lifecycle,
            List<TabType> pages, RecipesFragment.Params params) {
            super(manager, lifecycle);
            this.pages = pages;
            this.params = params;
        }

        @Override
        public Fragment createFragment(int i) {
            BrandDetailActivity.TabType tabType = pages.get(i);
            switch (tabType) {
                case RECIPES:
                    // Only the recipes page gets the shared params (advertiser, follow flag,
                    // open-url flag, referrer).
                    return RecipesFragment.Companion.newInstance(params);
                case ARTICLES:
                    return ArticlesFragment.Companion.newInstance();
                case LIVES:
                    return LivesFragment.Companion.newInstance();
            }
            // Each of the three constants has a case, so this is reached only if a constant is
            // added without one.
            throw new NoWhenBranchMatchedException();
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }

    /**
     * position is a fixed id from 0 to 2 that is independent of which pages are shown. tabKey is
     * the value expected in the tab-type intent extra.
     */
    private enum TabType {
        RECIPES(Strings.tabRecipes,0,"recipes"),
        ARTICLES(Strings.tabArticles,1,"articles"),
        LIVES(Strings.tabLives,2,"lives");

        private static final EnumEntries<TabType> entries = EnumEntriesKt.enumEntries(values());
        public static final TabTypeCompanion companion = new TabTypeCompanion(null);
        private final int titleRes;
        private final int position;
        private final String tabKey;

        TabType(int titleRes,int position,String tabKey) {
            this.titleRes = titleRes;
            this.position = position;
            this.tabKey = tabKey;
        }

        public final int getPosition() {
            return position;
        }

        public final int getTitleRes() {
            return titleRes;
        }

        public final String getTabKey() {
            return tabKey;
        }

        public static final class TabTypeCompanion {

            private TabTypeCompanion() {
            }


            // Falls back to RECIPES when no tab has the given position.
            public final TabType fromPosition(int position) {
                TabType obj = null;
                for (TabType tabType : TabType.values()) {
                    if (tabType.getPosition() == position) {
                        obj = tabType;
                        break;
                    }
                }

                return obj == null ? TabType.RECIPES : obj;
            }


            // Falls back to RECIPES when no tab has the given key.
            public final TabType fromTabKey(String tabKey) {
                TabType obj = null;
                for (TabType tabType : TabType.values()) {
                    if (Intrinsics.areEqual(tabType.getTabKey(), tabKey)) {
                        obj = tabType;
                        break;
                    }
                }

                return obj == null ?
                        TabType.RECIPES : obj;
            }


            public TabTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }

    private final AdvertiserDto getAdvertiser() {
        return (AdvertiserDto) advertiserLazy.getValue();
    }

    private final AdLoader getBrandParams() {
        return (AdLoader) brandParamsLazy.getValue();
    }

    private final String getReferrerExternal() {
        return (String) referrerExternalLazy.getValue();
    }

    private final boolean getShouldFollow() {
        return ((Boolean) shouldFollowLazy.getValue()).booleanValue();
    }

    private final String getTabTypeValue() {
        return (String) tabTypeLazy.getValue();
    }

    private final String getLinkUrl() {
        return (String) linkUrlLazy.getValue();
    }

    private final BrandDetailViewModel getViewModel() {
        return (BrandDetailViewModel) viewModelLazy.getValue();
    }

    private final boolean getOpenUrl() {
        return ((Boolean) openUrlLazy.getValue()).booleanValue();
    }

    private final boolean getReplaceUserId() {
        return ((Boolean) replaceUserIdLazy.getValue()).booleanValue();
    }

    /**
     * Called on every detail emission. It fills the toolbar title, images, follow button,
     * description and link, sets up the ad slot when allowed, and may show the one-time follow tap
     * target.
     */
    private final void bindDetail(final ActivityBrandDetailBinding binding, BrandDetail brandDetail,
                                     boolean openUrl) {
        AdvertiserDto advertiserDto = brandDetail.getAdvertiserDto();
        Toolbar toolbar = binding.toolbar;
        binding.offsetListeners.d((layout, offset) -> onAppBarOffsetChanged(binding, toolbar, layout, offset));
        toolbar.setTitle(brandDetail.getAdvertiserDto().getName());
        AppCompatImageView headerImage = binding.headerImage;
        ViewGroup.LayoutParams layoutParams = headerImage.getLayoutParams();
        // The header keeps a 110:375 ratio to the screen width, or to the screen height in
        // landscape. Integer math truncates: a width of 1080 gives 1080*110 = 118800, and
        // 118800/375 = 316.
        layoutParams.height =
            DisplayUtils.isLandscape(this) ? (DisplayUtils.getScreenHeight(this) * 110) / 375 : (DisplayUtils.getScreenWidth(this) * 110) / 375;
        headerImage.setLayoutParams(layoutParams);
        ((RequestBuilder) ((RequestBuilder) Glide.with(
            headerImage.getContext()).load(advertiserDto.getHeaderUrl()).h0(
            Drawables.headerPlaceholder)).i()).into(headerImage);
        ShapeableImageView advertiserImage = binding.advertiserImage;
        BaseRequestOptions advertiserRequest = Glide.with(
            advertiserImage.getContext()).load(advertiserDto.getUrl());
        int placeholder = Res.imagePlaceholder;
        ((RequestBuilder) ((RequestBuilder) advertiserRequest.h0(placeholder)).i()).into(
            advertiserImage);
        AppCompatImageView badgeImage = binding.badgeImage;


        // The badge shows only for advertisers that cannot be followed and do have an image URL;
        // otherwise it is hidden and no image is loaded.
        boolean hideBadge =
            advertiserDto.getImageUrl().length() == 0 || advertiserDto.isFollowable();
        int i2 = hideBadge ? 8 : 0;
        badgeImage.setVisibility(i2);
        if (!hideBadge) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(
                badgeImage.getContext()).load(advertiserDto.getImageUrl()).h0(
                placeholder)).i()).into(badgeImage);
        }
        MaterialButton materialButton = binding.followButton;


        // The initial followed look comes from the DTO; FollowStateObserver updates it after that.
        boolean hideFollow = !advertiserDto.isFollowable();
        materialButton.setVisibility(hideFollow ? 8 : 0);
        ViewExtensions.setFollowedState(materialButton, advertiserDto.isFollowed());
        ViewExtensions.setOnSafeClickListener(materialButton, new FollowClickListener());
        binding.advertiserName.setText(advertiserDto.getName());
        binding.description.setText(advertiserDto.getDescription());


        // A link that is empty or only whitespace hides the text and adds no click listener.
        boolean hideLink = StringsKt.isBlank(advertiserDto.getLink());
        final TextView linkText = binding.linkText;
        linkText.setVisibility(hideLink ? 8 : 0);
        if (!hideLink) {
            linkText.setText(advertiserDto.getLink());
            // Underlines the link text.
            linkText.setPaintFlags(8);
            ViewExtensions.setOnSafeClickListener(
                linkText, new LinkClickListener());
        }
        // Ads appear only when the advertiser allows them on the brand page and the device is not
        // a tablet.
        if (advertiserDto.getCanPlaceAdsOnBrandPage() && !DisplayUtils.isTablet(this)) {
            FrameLayout adContainer = binding.adContainer;
            this.getBrandParams().setAdListener(
                    new AdLoader.Listener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // On failure the container is collapsed to height 0 and hidden, so it
                            // leaves no empty gap.
                            adContainer.getLayoutParams().height = 0;
                            View view = adContainer;
                            view.setVisibility(8);
                        }

                        @Override
                        public void onAdLoaded(View view) {
                            View container = adContainer;
                            container.setVisibility(0);
                            // Old children are removed first so the container holds only the
                            // newest ad view.
                            adContainer.removeAllViews();
                            adContainer.addView(view);
                            FrameLayout frameLayout = adContainer;
                            ViewExtensions.trackImpression(frameLayout, getBrandParams().getImpressionUrl());
                        }
                    }

            );
            adContainer.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself on its first layout pass, so each
                            // registration runs once. The activity flags additionally keep the two
                            // ad events to one per activity across repeated binds.
                            adContainer.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                            if (!BrandDetailActivity.this.adRequested) {
                                BrandDetailActivity.this.adRequested = true;
                                getBrandParams().onAdRequested();
                            }
                            if (!BrandDetailActivity.this.adImpressionSent) {
                                BrandDetailActivity.this.adImpressionSent = true;
                                getBrandParams().onAdImpression();
                            }
                        }
                    });
        }
        // The tap target is considered only when the screen was not opened to follow a URL and the
        // advertiser can be followed. It is marked as shown before checking isFollowed, so an
        // already-followed advertiser uses up the one-time target without showing it.
        if (!openUrl) {
            if (!advertiserDto.isFollowable()) {
                return;
            }
            if (this.getViewModel().hasShownFollowTapTarget()) {
                return;
            }
            this.getViewModel().onFollowTapTargetShown();
            if (advertiserDto.isFollowed()) {
                return;
            }
            MaterialButton followButtonForTap = binding.followButton;
            showFollowTapTarget(this, followButtonForTap);
        }
    }

    // Toolbar is transparent while the advertiser name is visible, opaque once it scrolls under.
    private static final void onAppBarOffsetChanged(ActivityBrandDetailBinding binding, Toolbar toolbar,
                                                    AppBarLayout appBarLayout, int i) {
        // For example, with the name's top at 200 and an offset of -160, 200 - 160 = 40, which is
        // not above 45, so the toolbar turns opaque. An offset of -100 leaves 100 and keeps it
        // transparent.
        if (binding.advertiserName.getTop() - Math.abs(i) > 45) {
            final Drawable navigationIcon = toolbar.getNavigationIcon();
            if (navigationIcon != null) {
                navigationIcon.setTint(-1);
            }
            toolbar.setTitleTextColor(0);
            toolbar.setBackgroundColor(0);
        } else {
            final Drawable navigationIcon2 = toolbar.getNavigationIcon();
            if (navigationIcon2 != null) {
                navigationIcon2.setTint(-7829368);
            }
            toolbar.setTitleTextColor(ContextCompat
                .getColor(toolbar.getContext(),
                    Res.textPrimary));
            toolbar.setBackgroundColor(ContextCompat
                .getColor(toolbar.getContext(),
                    Res.background));
        }
    }

    /**
     * Rebuilds the pager for each detail. Pages are added in the order recipes, articles, lives,
     * each only when it has content; lives is also left out on tablets.
     */
    private final void bindTabs(ActivityBrandDetailBinding binding, BrandDetail brandDetail) {
        List<TabType> pages = new ArrayList<>();
        if (!brandDetail.getRecipes().isEmpty()) {
            pages.add(TabType.RECIPES);
        }
        if (!brandDetail.getArticles().isEmpty()) {
            pages.add(TabType.ARTICLES);
        }
        if (!DisplayUtils.isTablet(this) && !brandDetail.getLives().isEmpty()) {
            pages.add(TabType.LIVES);
        }
        View tabLayout = binding.tabLayout;
        // A single page, or none, hides the tab strip; two or more show it.
        tabLayout.setVisibility(pages.size() >= 2 ? 0 : 8);
        ViewPager2 viewPager2 = binding.viewPager;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        viewPager2.setAdapter(
            new TabPagerAdapter(supportFragmentManager, lifecycle, pages,
            new RecipesFragment.Params(getAdvertiser(), getShouldFollow(), getOpenUrl(), getReferrerExternal())));
        // An unknown or missing key falls back to RECIPES.
        TabType fromTabKey = TabType.companion.fromTabKey(getTabTypeValue());
        // The view model gets the fixed TabType position, not the pager index. For example, key
        // "lives" with pages [RECIPES, LIVES] gives 2 here and index 1 below.
        this.getViewModel().setInitialTab(fromTabKey.getPosition());
        // Uses the tab's index in the shown pages as the pager index. false switches pages without
        // a smooth scroll.
        int initialIndex = pages.indexOf(fromTabKey);
        // indexOf returns -1 when the requested tab has no page, such as lives on a tablet or an
        // empty page list; the pager then starts at 0.
        binding.viewPager.setCurrentItem(initialIndex < 0 ? 0 : initialIndex, false);
        if (!pageCallbackRegistered) {
        pageCallbackRegistered = true;
        binding.viewPager.g(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void a(int i) {
                BrandDetailViewModel viewModel = BrandDetailActivity.this.getViewModel();


                viewModel.onPageSelected(i);
            }

            @Override
            public void c(int i) {
                BrandDetailViewModel viewModel = BrandDetailActivity.this.getViewModel();


                viewModel.onPageScrollStateChanged(i);
            }
        });
        }
        BrandDetailActivity activity = this;
        // Titles use the same pages list as the adapter, so each tab label matches the page at
        // that index.
        TabLayoutMediator.TabConfigurationStrategy strategy =
            (tab, position) -> configureTab(activity, pages, tab, position);
        new TabLayoutMediator(
            binding.tabLayout, binding.viewPager,
            strategy).a();
        // false marks this as the initial view; TabIndexObserver reports later changes with true.
        this.getViewModel().trackTabView(fromTabKey.getTabKey(), false, getReferrerExternal());
    }

    private static final void configureTab(BrandDetailActivity activity, List<TabType> pages,
                                           TabLayout.Tab tab, int i) {
        tab.p(activity.getString(pages.get(i).getTitleRes()));
    }

    /**
     * Observers are tied to the activity's lifecycle. The tab position goes through
     * distinctUntilChanged, so re-emitting the same position does not track the same tab twice.
     */
    private final void bindViewModelObservers(ActivityBrandDetailBinding binding) {
        LiveDataExtensions.observe(getViewModel().getFollowLoading(), this,
                new FollowLoadingObserver(binding));
        LiveDataExtensions.observe(getViewModel().getFollowState(), this,
                new FollowStateObserver(binding));
        LiveDataExtensions.observe(getViewModel().getLoading(), this,
                new ProgressObserver(binding));
        LiveDataExtensions.observe(getViewModel().getDetail(), this,
                new DetailObserver(binding));
        LiveDataExtensions.observe(getViewModel().getError(), this,
                new ErrorObserver(this));
        LiveData tabToSelect = getViewModel().getTabToSelect();
        TabSelectionObserver tabSelectionObserver = new TabSelectionObserver(this);
        // getTabToSelect is observed through FunctionObserver rather than the LiveDataExtensions
        // helper used for the others.
        tabToSelect.observe(this, new FunctionObserver(tabSelectionObserver));
        LiveDataExtensions.observe(Transformations.distinctUntilChanged(getViewModel().getTabPosition()),
                this, new TabIndexObserver(this));
    }

    /**
     * Enables the up arrow, which onSupportNavigateUp turns into a back press.
     */
    private final void setupToolbar(ActivityBrandDetailBinding binding) {
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.B("");
        }
        BrandDetailActivity activity = this;
        binding.appBarLayout.setOnOffsetChangeListener(
                (layout, offset) -> updateAppBarElevation(activity, layout, offset));
    }

    private static final void updateAppBarElevation(BrandDetailActivity activity, AppBarLayout appBarLayout,
                                                    int i) {
        // The listener may be called with a null layout; in that case nothing is changed.
        if (appBarLayout != null) {
            ViewCompat.v0(appBarLayout,
                    activity.getResources().getDimension(Dimens.appBarElevation));
        }
    }

    /**
     * Shows a highlight over the follow button with the title and description strings, themed with
     * the accent, background and primary text colours. Tapping the target also asks the view model
     * to follow.
     */
    private final void showFollowTapTarget(Activity activity, View view) {
        String string = activity.getString(Strings.followTapTargetTitle);
        String string2 = activity.getString(Strings.followTapTargetDescription);
        // Radius resource converted from pixels to dp.
        int dimension =
            (int) (activity.getResources().getDimension(Dimens.tapTargetRadius) / activity.getResources()
                .getDisplayMetrics().density);
        TapTarget target = TapTarget.forView(view, string, string2)
                .m(Res.accent).o(Res.background);
        int textColor = Res.textPrimary;
        TapTargetView.showFor(
            activity,
            target.t(textColor).v(Dimens.tapTargetTitleSize).d(textColor)
                    .f(Dimens.tapTargetDescriptionSize).r(textColor).h(textColor)
                    .b(true).s(false).q(dimension),
            new TapTargetView.Listener() {
                @Override
                public void c(TapTargetView view) {
                    super.c(view);
                    BrandDetailActivity.this.getViewModel().onFollowClicked();
                }
            });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles only request code 1 with RESULT_OK (-1) and a non-null intent.
        if (requestCode == 1 && resultCode == -1 && intent != null) {
            Intent intent2 = intent;
            // Reads the advertiser the same way AdvertiserLoader does but tolerates its absence;
            // only the followed flag is taken from it.
            AdvertiserDto advertiserDto = (AdvertiserDto) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? (AdvertiserDto) intent2
                .getParcelableExtra("key_extra_advertiser",
                    AdvertiserDto.class) : intent2.getParcelableExtra(
                    "key_extra_advertiser") instanceof AdvertiserDto ? (AdvertiserDto) intent2
                    .getParcelableExtra(
                        "key_extra_advertiser") : (AdvertiserDto) null);
            if (advertiserDto != null) {
                getViewModel().updateFollowState(advertiserDto.isFollowed());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Observers are registered before initialize and fetchDetail, so the first detail and
        // loading values reach DetailObserver and ProgressObserver.
        super.onCreate(savedInstanceState);
        ActivityBrandDetailBinding inflate = ActivityBrandDetailBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        setupToolbar(inflate);
        bindViewModelObservers(inflate);
        // The navigator passed here gets the same binding and fragment manager, so view-model
        // callbacks can show progress, snackbars and the group dialog on this screen.
        getViewModel().initialize(getAdvertiser(), getShouldFollow(), getReplaceUserId(),
                getLinkUrl(), companion.createCallbacks(this, inflate, getSupportFragmentManager()));
        getViewModel().fetchDetail();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    final class ReplaceUserIdLoader extends Lambda
        implements Function0 {

        ReplaceUserIdLoader() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            return Boolean.valueOf(
                BrandDetailActivity.this.getIntent().getBooleanExtra("key_extra_replace_user_id",
                    false));
        }
    }

    final class LinkUrlLoader extends Lambda implements Function0 {

        LinkUrlLoader() {
            super(0);
        }

        @Override
        public final String invoke() {
            return BrandDetailActivity.this.getIntent().getStringExtra("key_extra_link_url");
        }
    }

    final class OpenUrlLoader extends Lambda implements Function0 {

        OpenUrlLoader() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            return Boolean.valueOf(BrandDetailActivity.this.getIntent()
                .getBooleanExtra("key_extra_open_url", false));
        }
    }

    final class TabTypeLoader extends Lambda implements Function0 {

        TabTypeLoader() {
            super(0);
        }

        @Override
        public final String invoke() {
            String stringExtra = BrandDetailActivity.this.getIntent().getStringExtra("key_extra_tab_type");
            // A missing extra falls back to the recipes tab's key.
            return stringExtra == null ? "recipes" : stringExtra;
        }
    }

    /**
     * Set through setOnSafeClickListener; each delivered click asks the view model to follow or
     * unfollow.
     */
    final class FollowClickListener extends Lambda
        implements Function1 {

        FollowClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onClick((View) obj);
            return Unit.INSTANCE;
        }

        public final void onClick(View view) {
            BrandDetailActivity.this.getViewModel().onFollowClicked();
        }
    }

    final class LinkClickListener extends Lambda
        implements Function1 {

        LinkClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onClick((View) obj);
            return Unit.INSTANCE;
        }

        public final void onClick(View view) {
            BrandDetailActivity.this.getViewModel().onLinkClicked();
        }
    }

    /**
     * Logs each error before passing it to the view model.
     */
    static final class ErrorObserver extends Lambda
        implements Function1 {
        final BrandDetailActivity activity;

        ErrorObserver(BrandDetailActivity brandDetailActivity) {
            super(1);
            this.activity = brandDetailActivity;
        }

        @Override
        public Object invoke(Object obj) {
            onErrorReceived((Throwable) obj);
            return Unit.INSTANCE;
        }

        public final void onErrorReceived(Throwable throwable) {
            ErrorLogger.INSTANCE.log(throwable);
            this.activity.getViewModel().onError(throwable);
        }
    }

    final class DetailObserver extends Lambda
        implements Function1 {
        final ActivityBrandDetailBinding binding;

        DetailObserver(ActivityBrandDetailBinding binding) {
            super(1);
            this.binding = binding;
        }

        @Override
        public Object invoke(Object obj) {
            onDetailChanged((BrandDetail) obj);
            return Unit.INSTANCE;
        }


        /**
         * Binding the detail before the tabs keeps the header filled when the pager is rebuilt.
         * Each emission installs a new adapter.
         */
        public final void onDetailChanged(BrandDetail brandDetail) {
            BrandDetailActivity.this.bindDetail(this.binding, brandDetail,
                BrandDetailActivity.this.getOpenUrl());
            BrandDetailActivity.this.bindTabs(this.binding, brandDetail);
        }
    }

    static final class ProgressObserver extends Lambda
        implements Function1 {
        final ActivityBrandDetailBinding binding;

        ProgressObserver(ActivityBrandDetailBinding binding) {
            super(1);
            this.binding = binding;
        }

        @Override
        public Object invoke(Object obj) {
            onProgressChanged(((Boolean) obj).booleanValue());
            return Unit.INSTANCE;
        }

        public final void onProgressChanged(boolean loading) {
            View progressBar = binding.progressBar;
            // Shows the progress bar while loading and hides it (GONE) otherwise.
            progressBar.setVisibility(loading ? 0 : 8);
        }
    }

    static final class FollowStateObserver extends Lambda
        implements Function1 {
        final ActivityBrandDetailBinding binding;

        FollowStateObserver(ActivityBrandDetailBinding activityBrandDetailBinding) {
           super(1);
            this.binding = activityBrandDetailBinding;
        }

        @Override
        public Object invoke(Object obj) {
            onFollowStateChanged((BrandDetailViewModel.FollowState) obj);
            return Unit.INSTANCE;
        }

        /**
         * Only FOLLOW shows the followed look; any other state, including null, shows the
         * not-followed look.
         */
        public final void onFollowStateChanged(BrandDetailViewModel.FollowState followState) {
            MaterialButton materialButton = this.binding.followButton;
            ViewExtensions.setFollowedState(materialButton,
                    BrandDetailViewModel.FollowState.FOLLOW == followState);
        }
    }

    static final class TabSelectionObserver extends Lambda
        implements Function1 {
        final BrandDetailActivity activity;

        TabSelectionObserver(BrandDetailActivity brandDetailActivity) {
            super(1);
            this.activity = brandDetailActivity;
        }

        @Override
        public Object invoke(Object obj) {
            onTabPositionChanged((Integer) obj);
            return Unit.INSTANCE;
        }

        public final void onTabPositionChanged(Integer num) {
            // Null values are ignored, so clearing the LiveData does not change the tab.
            if (num != null) {
                this.activity.getViewModel().selectTab(num.intValue());
            }
        }
    }

    static final class FollowLoadingObserver extends Lambda
        implements Function1 {
        final ActivityBrandDetailBinding binding;

        FollowLoadingObserver(ActivityBrandDetailBinding activityBrandDetailBinding) {
            super(1);
            this.binding = activityBrandDetailBinding;
        }

        @Override
        public Object invoke(Object obj) {
            onFollowLoadingChanged(((Boolean) obj).booleanValue());
            return Unit.INSTANCE;
        }

        /**
         * The button is disabled and made unclickable while a follow request is loading, which
         * blocks repeated taps.
         */
        public final void onFollowLoadingChanged(boolean loading) {
            MaterialButton materialButton = this.binding.followButton;
            materialButton.setEnabled(!loading);
            MaterialButton materialButton2 = this.binding.followButton;
            materialButton2.setClickable(!loading);
        }
    }

    static final class TabIndexObserver extends Lambda
        implements Function1 {
        final BrandDetailActivity activity;

        TabIndexObserver(BrandDetailActivity brandDetailActivity) {
            super(1);
            this.activity = brandDetailActivity;
        }

        @Override
        public Object invoke(Object obj) {
            onTabIndexChanged(((Number) obj).intValue());
            return Unit.INSTANCE;
        }

        /**
         * Treats the value as a TabType position; unknown positions are tracked as recipes. true
         * marks it as a change after the initial view.
         */
        public final void onTabIndexChanged(int index) {
            TabType fromPosition = BrandDetailActivity.TabType.companion.fromPosition(index);
            this.activity.getViewModel().trackTabView(fromPosition.getTabKey(), true,
                    this.activity.getReferrerExternal());
        }
    }

    final class ReferrerExternalLoader extends Lambda
        implements Function0 {

        ReferrerExternalLoader() {
            super(0);
        }

        @Override
        public final String invoke() {
            // Null when the caller passed no referrer.
            return BrandDetailActivity.this.getIntent().getStringExtra("key_extra_referrer_external");
        }
    }

}
