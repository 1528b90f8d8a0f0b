/*
 * Shows one advertiser's brand page. It has a collapsing header with images, name, description,
 * link and follow button, an optional banner ad, and a pager with up to three content tabs.
 * onCreate inflates the binding, sets up the toolbar, subscribes to the view model's live data,
 * gives the view model the intent extras plus a BrandActionHandler, and starts the load. Each
 * brand detail emission then runs bindDetail and setupTabs. The ad listeners and tab callbacks
 * reach this activity's ad object, ad flags and current tab list through static accessors and
 * direct field reads.
 */
package tv.every.delishkitchen.features.feature_brand_detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.lifecycle.Transformations;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import base.BaseDelishActivity;

import advertiser.AdvertiserFragment;
import advertiser.AdvertiserViewModel2;
import advertiser.BrandDetailFragment;
import advertiser.BrandPageFragment;
import advertiser.FavoriteCallbacks;
import advertiser.R;

import ads.dfp.DfpAd;

import compat.ParcelableExtras;

import app.config.AdUnitInfoProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import databinding.ActivityBrandDetailBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.every.delishkitchen.core.model.brand.BrandDetail;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;

import app.util.AddressCombiner;
import util.ScreenUtils;
import ui.ViewUtils;

import kotlin.text.StringsKt;

public final class BrandDetailActivity extends BaseDelishActivity {

    /**
     * Factory for the launching intent and for the view-model callback handler.
     */
    public static final Companion companion = new Companion(null);
    private final Lazy advertiser$delegate;
    private final Lazy adRequest$delegate;
    private final Lazy shouldFollow$delegate;
    private final Lazy linkUrl$delegate;
    private final Lazy openUrl$delegate;
    private final Lazy replaceUserId$delegate;
    private final Lazy referrerExternal$delegate;
    private final Lazy tabType$delegate;
    private final Lazy viewModel$delegate;
    /**
     * Set to true by AdGlobalLayoutListener once the impression is reported. The shown code only
     * ever sets it to true, so the impression is reported at most once per activity instance.
     */
    private boolean impressionSent;
    /**
     * Set to true by AdGlobalLayoutListener once the ad request is reported, so that report is
     * also made at most once per activity instance.
     */
    private boolean adLoaded;
    /**
     * Tabs shown in the pager, in page order. The list is replaced on each setupTabs call and read
     * by TabPositionCallback to map a page position back to a tab. It stays empty until the first
     * detail arrives.
     */
    private List brandTabs = new ArrayList();

    public BrandDetailActivity() {
        // Intent extras and dependencies are resolved lazily on first use.
        this.advertiser$delegate = LazyKt.lazy(() -> {
            // A missing advertiser extra fails this null check on first access, so the activity
            // cannot run without one.
            Parcelable parcelableExtra = getIntent().getParcelableExtra("key_extra_advertiser");
            Intrinsics.checkNotNull(parcelableExtra);
            return (AdvertiserDto) parcelableExtra;
        });
        this.shouldFollow$delegate = LazyKt.lazy(() -> getIntent().getBooleanExtra("key_extra_should_follow", false));
        this.linkUrl$delegate = LazyKt.lazy(() -> getIntent().getStringExtra("key_extra_link_url"));
        this.openUrl$delegate = LazyKt.lazy(() -> getIntent().getBooleanExtra("key_extra_open_url", false));
        this.replaceUserId$delegate = LazyKt.lazy(() -> getIntent().getBooleanExtra("key_extra_replace_user_id", false));
        this.referrerExternal$delegate = LazyKt.lazy(() -> getIntent().getStringExtra("key_extra_referrer_external"));
        this.tabType$delegate = LazyKt.lazy(() -> {
            String stringExtra = getIntent().getStringExtra("key_extra_tab_type");
            // A missing tab extra requests the recipes tab, the same fallback fromKey uses for
            // unknown keys.
            return stringExtra == null ? "recipes" : stringExtra;
        });
        // NONE mode adds no locking, so this delegate is meant to be read from one thread. The
        // provider resolves the view model through Koin on first read.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyProvider(this, null, null, null));
        // Built once per activity and shared by both ad listeners through adRequestOf. It is keyed
        // on the advertiser id, so the first read also forces the advertiser extra to load.
        this.adRequest$delegate = LazyKt.lazy(() -> new DfpAd(new AdUnitInfoProvider().createDetailAdUnitInfo(), null, null, null, null, null,
                Long.valueOf(getAdvertiser().getId()), false, null, false));
    }

    /**
     * Tab kinds. titleRes is the tab label, id is the declared order, and key is the string used
     * in the tab-type extra and in tracking. The pager position is not id: it is the index in
     * brandTabs, which skips empty sections.
     */
    private enum BrandTab {
        RECIPES(R.string.brand_tab_recipes, 0, "recipes"),
        ARTICLES(R.string.brand_tab_articles, 1, "articles"),
        LIVES(R.string.brand_tab_lives, 2, "lives");

        public static final BrandTabCompanion companion = new BrandTabCompanion(null);
        private final int id;
        private final String key;
        private final int titleRes;

        private BrandTab(int titleRes, int id, String key) {
            this.titleRes = titleRes;
            this.id = id;
            this.key = key;
        }

        public final String getValue() {
            return this.key;
        }
        public final int getPosition() {
            return this.id;
        }
        public final int getTitleRes() {
            return this.titleRes;
        }

        public static final class BrandTabCompanion {
            public BrandTabCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            private BrandTabCompanion() {
            }

            /**
             * Linear scan for the tab whose id equals position. An unknown position, for example
             * 7, falls back to RECIPES.
             */
            public final BrandTab fromPosition(int position) {
                BrandTab brandTab;
                BrandTab[] values = BrandTab.values();
                int length = values.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        brandTab = null;
                        break;
                    }
                    brandTab = values[i];
                    if (brandTab.getPosition() == position) {
                        break;
                    } else {
                        i++;
                    }
                }
                return brandTab == null ? BrandTab.RECIPES : brandTab;
            }

            /**
             * Exact, case-sensitive key match. An unknown key such as "videos" falls back to
             * RECIPES, just like a missing extra.
             */
            public final BrandTab fromKey(String tabType) {
                BrandTab brandTab;
                Intrinsics.checkNotNullParameter(tabType, "tabType");
                BrandTab[] values = BrandTab.values();
                int length = values.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        brandTab = null;
                        break;
                    }
                    brandTab = values[i];
                    if (Intrinsics.areEqual(brandTab.getValue(), tabType)) {
                        break;
                    } else {
                        i++;
                    }
                }
                return brandTab == null ? BrandTab.RECIPES : brandTab;
            }
        }
    }

    private final boolean getShouldFollow() {
        return ((Boolean) this.shouldFollow$delegate.getValue()).booleanValue();
    }

    private final String getTabType() {
        return (String) this.tabType$delegate.getValue();
    }

    private final String getLinkUrl() {
        return (String) this.linkUrl$delegate.getValue();
    }

    private final AdvertiserViewModel2 getViewModel() {
        return (AdvertiserViewModel2) this.viewModel$delegate.getValue();
    }

    private final boolean getOpenUrl() {
        return ((Boolean) this.openUrl$delegate.getValue()).booleanValue();
    }

    private final boolean getReplaceUserId() {
        return ((Boolean) this.replaceUserId$delegate.getValue()).booleanValue();
    }

    private final void bindObservers(final ActivityBrandDetailBinding binding) {
        // Follow state drives the button's enabled flag, follow action drives its followed look,
        // and the state signal drives the progress bar.
        AddressCombiner.observe(getViewModel().getFollowStateLiveData(), this, new FollowButtonEnabledObserver(binding));
        AddressCombiner.observe(getViewModel().getFollowActionLiveData(), this, new FollowStateObserver(binding));
        AddressCombiner.observe(getViewModel().getFollowStateSignalLiveData(), this, new ProgressBarObserver(binding));
        // Every brand detail emission rebinds the header and rebuilds the tabs; errors are logged
        // and handed back to the view model.
        AddressCombiner.observe(getViewModel().getBrandDetailLiveData(), this, new BrandDetailCallback(this, binding));
        AddressCombiner.observe(getViewModel().getErrorEventLiveData(), this, new ErrorCallback(this));
        // The scroll-state live data is observed directly through LiveData.observe, so the Kotlin
        // callback is adapted by LiveDataObserverWrapper.
        getViewModel().getScrollStateLiveData().observe(this, new LiveDataObserverWrapper(new IntegerCallback(this)));
        // distinctUntilChanged drops repeated positions, so the same page is not tracked twice in
        // a row.
        AddressCombiner.observe(Transformations.distinctUntilChanged(getViewModel().getScrollStateViewLiveData()), this, new TabPositionCallback(this));
    }

    /**
     * Runs for every brand detail emission. When openUrl is true, the follow tap target is never
     * shown.
     */
    private final void bindDetail(final ActivityBrandDetailBinding binding, BrandDetail brandDetail, boolean openUrl) {
        // Values come from this emission's advertiser rather than the intent extra, so the header
        // reflects the loaded detail.
        final AdvertiserDto advertiserDto = brandDetail.getAdvertiserDto();
        final Toolbar toolbar = binding.toolbar;

        // The listener recolors the toolbar as the app bar scrolls; a listener is added each time
        // this method runs.
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> updateToolbarOnOffset(binding, toolbar, appBarLayout, offset));
        toolbar.setTitle(brandDetail.getAdvertiserDto().getName());
        final AppCompatImageView appCompatImageView = binding.headerImage;
        ViewGroup.LayoutParams layoutParams = appCompatImageView.getLayoutParams();
        // Header height keeps a 110:375 ratio to the screen width, or to the screen height in
        // landscape. For example, a 1080 px wide portrait screen gives 1080 * 110 / 375 = 316 px,
        // with integer division dropping the .8.
        layoutParams.height = (ScreenUtils.isLandscape(this) ? (ScreenUtils.getScreenHeight(this) * 110) / 375 : (ScreenUtils.screenWidth(this) * 110) / 375);
        appCompatImageView.setLayoutParams(layoutParams);
        ((RequestBuilder) ((RequestBuilder) Glide.with(appCompatImageView.getContext()).load(advertiserDto.getHeaderUrl()).placeholder(R.drawable.header_placeholder)).dontAnimate()).into(appCompatImageView);
        // Like the header, the icon loads with a placeholder and without Glide's fade-in, so the
        // image appears at once.
        ShapeableImageView shapeableImageView = binding.advertiserIcon;
        ((RequestBuilder) ((RequestBuilder) Glide.with(shapeableImageView.getContext()).load(advertiserDto.getUrl()).placeholder(R.color.image_placeholder)).dontAnimate()).into(shapeableImageView);
        final AppCompatImageView brandImage = binding.brandImage;
        // The brand image shows only when an image URL exists and the advertiser is not
        // followable. The follow button needs followable, so the two are never visible together.
        boolean showImage =
                advertiserDto.getImageUrl().length() != 0 && !advertiserDto.isFollowable();
        Intrinsics.checkNotNullExpressionValue(brandImage, "setup$lambda$10");
        brandImage.setVisibility(showImage ? View.VISIBLE : View.GONE);
        if (showImage) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(brandImage.getContext()).load(advertiserDto.getImageUrl()).placeholder(R.color.image_placeholder)).dontAnimate()).into(brandImage);
        }
        final MaterialButton materialButton = binding.follow;
        Intrinsics.checkNotNullExpressionValue(materialButton, "setup$lambda$11");
        materialButton.setVisibility(advertiserDto.isFollowable() ? View.VISIBLE : View.GONE);
        // Sets the initial followed look from the DTO; later changes arrive through
        // FollowStateObserver.
        ViewUtils.setFollowState(materialButton, advertiserDto.isFollowed());
        ViewUtils.setOnClickAction(materialButton, new FollowClickCallback(this));
        binding.advertiserName.setText(advertiserDto.getName());
        binding.description.setText(advertiserDto.getDescription());
        final TextView textView = binding.link;
        // A blank link, empty or whitespace only, hides the link view entirely.
        boolean noLink = StringsKt.isBlank(advertiserDto.getLink());
        Intrinsics.checkNotNullExpressionValue(textView, "setup$lambda$12");
        textView.setVisibility(noLink ? View.GONE : View.VISIBLE);
        if (!noLink) {
            textView.setText(advertiserDto.getLink());
            // The link is drawn underlined. It replaces any other paint flags on the view.
            textView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            ViewUtils.setOnClickAction(textView, new LinkClickCallback(this));
        }
        // Ads load only when the advertiser allows them on its page and the device is not a
        // tablet. The listener is attached before load so it is in place for the result. The
        // layout listener then reports the request and impression once the container is laid out.
        if (advertiserDto.getCanPlaceAdsOnBrandPage() && !ScreenUtils.isTablet(this)) {
            FrameLayout frameLayout = binding.adContainer;
            getAdRequest().setAdListener(new AdLoadListener(frameLayout, this));
            getAdRequest().load();
            frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new AdGlobalLayoutListener(frameLayout, this));
        }
        // The tap target is skipped when the page was opened for a URL, when the advertiser cannot
        // be followed, or when the view model reports a login token.
        if (openUrl || !advertiserDto.isFollowable() || getViewModel().hasLoginToken()) {
            return;
        }
        // markViewed runs on every qualifying visit, even when the advertiser is already followed
        // and no tap target follows.
        getViewModel().markViewed();
        if (advertiserDto.isFollowed()) {
            return;
        }
        MaterialButton followButton = binding.follow;
        Intrinsics.checkNotNullExpressionValue(followButton, "follow");
        showFollowTapTarget(this, followButton);
    }

    /**
     * The toolbar stays transparent, with a white icon and hidden title, while the name's top
     * minus the scroll amount exceeds 45 px. For example, top 300 with offset -260 leaves 40 and
     * switches to the opaque style.
     */
    private static final void updateToolbarOnOffset(ActivityBrandDetailBinding activityBrandDetailBinding, Toolbar toolbar, AppBarLayout appBarLayout, int offset) {
        Intrinsics.checkNotNullParameter(activityBrandDetailBinding, "$this_setup");
        Intrinsics.checkNotNullParameter(toolbar, "$this_apply");
        // App bar offsets are zero or negative while collapsing, so abs gives the distance
        // scrolled so far.
        if (activityBrandDetailBinding.advertiserName.getTop() - Math.abs(offset) > 45) {
            Drawable navigationIcon = toolbar.getNavigationIcon();
            if (navigationIcon != null) {
                navigationIcon.setTint(Color.WHITE);
            }
            toolbar.setTitleTextColor(Color.TRANSPARENT);
            toolbar.setBackgroundColor(Color.TRANSPARENT);
            return;
        }
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setTint(Color.GRAY);
        }
        toolbar.setTitleTextColor(ContextCompat.getColor(toolbar.getContext(), R.color.primary_text));
        toolbar.setBackgroundColor(ContextCompat.getColor(toolbar.getContext(), R.color.toolbar_background));
    }

    /**
     * Up navigation is enabled and the action bar title is cleared. The visible name is the
     * toolbar title set in bindDetail, which updateToolbarOnOffset fades in or out.
     */
    private final void setupToolbar(ActivityBrandDetailBinding binding) {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        // This listener is on appBarContainer, a different view from the appBarLayout that
        // bindDetail listens to.
        binding.appBarContainer.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> onAppBarOffsetChanged(this, appBarLayout, offset));
    }

    private static final void onAppBarOffsetChanged(BrandDetailActivity brandDetailActivity, AppBarLayout appBarLayout, int offset) {
        Intrinsics.checkNotNullParameter(brandDetailActivity, "this$0");
        if (appBarLayout != null) {
            // The same elevation dimension is applied on every offset change, whatever the offset
            // value.
            ViewCompat.setElevation(appBarLayout, brandDetailActivity.getResources().getDimension(R.dimen.app_bar_elevation));
        }
    }

    /**
     * Builds the tab list from the non-empty sections in the fixed order recipes, articles, lives,
     * leaving lives out on tablets. If every section is empty, the list and the pager are both
     * empty.
     */
    private final void setupTabs(final ActivityBrandDetailBinding binding, BrandDetail brandDetail) {
        List tabs = new ArrayList();
        if (!brandDetail.getRecipes().isEmpty()) {
            tabs.add(BrandTab.RECIPES);
        }
        if (!brandDetail.getArticles().isEmpty()) {
            tabs.add(BrandTab.ARTICLES);
        }
        if (!ScreenUtils.isTablet(this) && !brandDetail.getLives().isEmpty()) {
            tabs.add(BrandTab.LIVES);
        }
        // TabPositionCallback indexes into brandTabs, so the list is stored before the pager and
        // its callbacks are set up.
        this.brandTabs = tabs;
        View tabLayout = binding.tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tabLayout");
        // The tab strip appears only with two or more tabs; with a single tab, just its page is
        // shown.
        tabLayout.setVisibility(tabs.size() >= 2 ? View.VISIBLE : View.GONE);
        ViewPager2 viewPager = binding.viewPager;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        AdvertiserDto advertiser = getAdvertiser();
        Intrinsics.checkNotNullExpressionValue(advertiser, "advertiser");
        boolean shouldFollow = getShouldFollow();
        boolean openUrl = getOpenUrl();
        String referrerExternal = getReferrerExternal();
        // Only the recipes page receives the launch params; the articles and lives fragments are
        // created without arguments.
        viewPager.setAdapter(new BrandPagerAdapter(fragmentManager, lifecycle, tabs, new AdvertiserFragment.Params(advertiser, shouldFollow, openUrl, referrerExternal)));
        BrandTab.BrandTabCompanion brandTabCompanion = BrandTab.companion;
        String tabType = getTabType();
        Intrinsics.checkNotNullExpressionValue(tabType, "tabType");
        BrandTab brandTab = brandTabCompanion.fromKey(tabType);
        // Finds the requested tab's index in the filtered list, falling back to the first page
        // when the tab was dropped. For example, tab type "lives" with tabs [RECIPES, ARTICLES]
        // gives indexOf -1, so page 0 is used.
        int pagePosition = Math.max(tabs.indexOf(brandTab), 0);
        getViewModel().setPosition(pagePosition);
        // false skips the scroll animation, so the page opens directly on the requested tab.
        binding.viewPager.setCurrentItem(pagePosition, false);
        // Scroll state and the selected position are forwarded to the view model as the user
        // pages.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                getViewModel().onScrollStateSet(state);
            }

            @Override
            public void onPageSelected(int position) {
                getViewModel().onPositionChanged(position);
            }
        });
        // Tab labels come from the same list the adapter uses, so each label matches its page.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> setTabTitle(this, tabs, tab, position)).attach();
        // The initial tab is tracked with false; later selections from TabPositionCallback pass
        // true.
        getViewModel().trackTabSelected(brandTab.getValue(), false, getReferrerExternal());
    }

    private static final void setTabTitle(BrandDetailActivity brandDetailActivity, List tabs, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(brandDetailActivity, "this$0");
        Intrinsics.checkNotNullParameter(tabs, "$pages");
        Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setText(brandDetailActivity.getString(((BrandTab) tabs.get(position)).getTitleRes()));
    }

    private final void showFollowTapTarget(Activity activity, View view) {
        String title = activity.getString(R.string.brand_page_tap_target_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.brand_page_tap_target_title)");
        String description = activity.getString(R.string.brand_page_tap_target_description);
        Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.brand…e_tap_target_description)");
        // targetRadius divides the pixel dimension by display density to get dp. For example, 96
        // px at density 3.0 gives 32.
        TapTargetView.showFor(activity, TapTarget.forView(view, title, description).outerCircleColor(R.color.tap_target_accent).targetCircleColor(R.color.toolbar_background).titleTextColor(R.color.primary_text).titleTextDimen(R.dimen.tap_target_title_size).descriptionTextColor(R.color.primary_text).descriptionTextDimen(R.dimen.tap_target_description_size).textColor(R.color.primary_text).dimColor(R.color.primary_text).cancelable(true).tintTarget(false).targetRadius((int) (activity.getResources().getDimension(R.dimen.tap_target_radius) / activity.getResources().getDisplayMetrics().density)), new TapTargetView.Listener() {
            @Override
            public void onTargetClick(TapTargetView tapTargetView) {
                super.onTargetClick(tapTargetView);
                // Tapping the highlighted target toggles follow, the same as tapping the button
                // itself.
                getViewModel().toggleFollow();
            }
        });
    }

    private final AdvertiserDto getAdvertiser() {
        return (AdvertiserDto) this.advertiser$delegate.getValue();
    }

    private final DfpAd getAdRequest() {
        return (DfpAd) this.adRequest$delegate.getValue();
    }

    private final String getReferrerExternal() {
        return (String) this.referrerExternal$delegate.getValue();
    }

    /**
     * These static accessors let the ad listener classes read and set this activity's ad object
     * and report flags.
     */
    public static final DfpAd adRequestOf(BrandDetailActivity activity) {
        return activity.getAdRequest();
    }

    public static final boolean isImpressionSent(BrandDetailActivity activity) {
        return activity.impressionSent;
    }

    public static final boolean isAdLoaded(BrandDetailActivity activity) {
        return activity.adLoaded;
    }

    public static final void setImpressionSent(BrandDetailActivity activity, boolean value) {
        activity.impressionSent = value;
    }

    public static final void setAdLoaded(BrandDetailActivity activity, boolean value) {
        activity.adLoaded = value;
    }

    /**
     * Up behaves like back, returning to the previous screen rather than a declared parent.
     */
    @Override

    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AdvertiserDto advertiserDto;
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 with RESULT_OK and a data intent updates state; every other
        // result is ignored.
        if (requestCode != 1 || resultCode != RESULT_OK || intent == null) {
            return;
        }

        ParcelableExtras parcelableExtras = ParcelableExtras.INSTANCE;
        // API 33 adds the typed getParcelableExtra. Older versions use the untyped call, and a
        // value of the wrong type becomes null.
        if (Build.VERSION.SDK_INT >= 33) {
            advertiserDto = (AdvertiserDto) intent.getParcelableExtra("key_extra_advertiser", AdvertiserDto.class);
        } else {
            Object parcelableExtra = intent.getParcelableExtra("key_extra_advertiser");
            if (!(parcelableExtra instanceof AdvertiserDto)) {
                parcelableExtra = null;
            }
            advertiserDto = (AdvertiserDto) parcelableExtra;
        }
        if (advertiserDto != null) {
            // Only the followed flag is taken from the returned advertiser; a result without the
            // extra changes nothing.
            getViewModel().setFollowedState(advertiserDto.isFollowed());
        }
    }

    @Override

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityBrandDetailBinding binding = ActivityBrandDetailBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setContentView(binding.getRoot());
        setupToolbar(binding);
        bindObservers(binding);
        AdvertiserViewModel2 viewModel = getViewModel();
        AdvertiserDto advertiser = getAdvertiser();
        Intrinsics.checkNotNullExpressionValue(advertiser, "advertiser");
        boolean shouldFollow = getShouldFollow();
        boolean replaceUserId = getReplaceUserId();
        String linkUrl = getLinkUrl();
        Companion companion = BrandDetailActivity.companion;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // The view model receives the intent extras and a new BrandActionHandler bound to this
        // binding before the load starts.
        viewModel.setup(advertiser, shouldFollow, replaceUserId, linkUrl, companion.createCallbacks(this, binding, fragmentManager));
        getViewModel().loadBrandDetail();
    }

    /**
     * Runs bindDetail, then setupTabs, for each detail; the pager adapter and brandTabs are
     * replaced every time.
     */
    private static final class BrandDetailCallback extends Lambda implements Function1 {
        private final BrandDetailActivity activity;
        private final ActivityBrandDetailBinding binding;

        BrandDetailCallback(BrandDetailActivity activity, ActivityBrandDetailBinding binding) {
            super(1);
            this.activity = activity;
            this.binding = binding;
        }

        public final void invoke(BrandDetail it) {
            Intrinsics.checkNotNullParameter(it, "it");
            this.activity.bindDetail(this.binding, it, this.activity.getOpenUrl());
            this.activity.setupTabs(this.binding, it);
        }

        @Override
        public Object invoke(Object p1) {
            invoke((BrandDetail) p1);
            return Unit.INSTANCE;
        }
    }

    private static final class ErrorCallback extends Lambda implements Function1 {
        private final BrandDetailActivity activity;

        ErrorCallback(BrandDetailActivity activity) {
            super(1);
            this.activity = activity;
        }

        /**
         * Errors are logged first, then passed back to the view model's showError, which can
         * surface them through the handler's onError.
         */
        public final void invoke(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            timber.log.Timber.Forest.e(it);
            this.activity.getViewModel().showError(it);
        }

        @Override
        public Object invoke(Object p1) {
            invoke((Throwable) p1);
            return Unit.INSTANCE;
        }
    }

    private static final class IntegerCallback extends Lambda implements Function1 {
        private final BrandDetailActivity activity;

        IntegerCallback(BrandDetailActivity activity) {
            super(1);
            this.activity = activity;
        }

        public final void invoke(Integer integer) {
            // A null scroll state is ignored rather than unboxed.
            if (integer != null) {
                this.activity.getViewModel().onScrollStateChanged(integer.intValue());
            }
        }

        @Override
        public Object invoke(Object p1) {
            invoke((Integer) p1);
            return Unit.INSTANCE;
        }
    }

    private static final class TabPositionCallback extends Lambda implements Function1 {
        private final BrandDetailActivity activity;

        TabPositionCallback(BrandDetailActivity activity) {
            super(1);
            this.activity = activity;
        }

        public final void invoke(int position) {
            // Positions index into the current tab list; an unmatched position is tracked as
            // "recipes".
            List tabs = this.activity.brandTabs;
            BrandTab brandTab = position >= 0 && position < tabs.size() ? (BrandTab) tabs.get(position) : BrandTab.RECIPES;
            // true distinguishes this later selection from the initial tracking in setupTabs,
            // which passes false.
            this.activity.getViewModel().trackTabSelected(brandTab.getValue(), true, this.activity.getReferrerExternal());
        }

        @Override
        public Object invoke(Object p1) {
            // The position arrives boxed and is unboxed before the tab lookup.
            invoke(((Number) p1).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Click handler for the follow button; it toggles follow through the view model, the same call
     * the tap target makes.
     */
    private static final class FollowClickCallback extends Lambda implements Function1 {
        private final BrandDetailActivity activity;

        FollowClickCallback(BrandDetailActivity activity) {
            super(1);
            this.activity = activity;
        }

        public final void invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            this.activity.getViewModel().toggleFollow();
        }

        @Override
        public Object invoke(Object p1) {
            invoke((View) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * The link view does not open its text itself; opening the advertiser site is left to the view
     * model.
     */
    private static final class LinkClickCallback extends Lambda implements Function1 {
        private final BrandDetailActivity activity;

        LinkClickCallback(BrandDetailActivity activity) {
            super(1);
            this.activity = activity;
        }

        public final void invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            this.activity.getViewModel().openAdvertiserSite();
        }

        @Override
        public Object invoke(Object p1) {
            invoke((View) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Maps each page position to a fragment using the tab at that index. The adapter holds the
     * list it was given, so a later setupTabs call builds a new adapter rather than changing this
     * one.
     */
    private static final class BrandPagerAdapter extends FragmentStateAdapter {
        private final AdvertiserFragment.Params params;
        private final List tabs;

        public BrandPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List tabs, AdvertiserFragment.Params params) {
            super(fragmentManager, lifecycle);
            Intrinsics.checkNotNullParameter(fragmentManager, "manager");
            Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
            Intrinsics.checkNotNullParameter(tabs, "pages");
            Intrinsics.checkNotNullParameter(params, "params");
            this.tabs = tabs;
            this.params = params;
        }

        @Override
        public Fragment createFragment(int position) {
            BrandTab brandTab = (BrandTab) this.tabs.get(position);
            switch (brandTab) {
                case RECIPES:
                    return AdvertiserFragment.Companion.newInstance(this.params);
                case ARTICLES:
                    return BrandDetailFragment.Companion.newInstance();
                case LIVES:
                    return BrandPageFragment.Companion.create();
                default:
                    // Reached only if a BrandTab constant exists without a case here.
                    throw new NoWhenBranchMatchedException();
            }
        }

        @Override
        public int getItemCount() {
            return this.tabs.size();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Extras must use the same keys the lazies read. A null tabType opens on recipes.
         */
        public final Intent createIntent(Context context, AdvertiserDto advertiserDto, boolean shouldFollow, String linkUrl, boolean openUrl, boolean replaceUserId, String referrerExternal, String tabType) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(advertiserDto, "advertiser");
            Intent intent = new Intent(context, BrandDetailActivity.class);
            intent.putExtra("key_extra_advertiser", advertiserDto);
            intent.putExtra("key_extra_should_follow", shouldFollow);
            intent.putExtra("key_extra_link_url", linkUrl);
            intent.putExtra("key_extra_open_url", openUrl);
            intent.putExtra("key_extra_replace_user_id", replaceUserId);
            intent.putExtra("key_extra_referrer_external", referrerExternal);
            intent.putExtra("key_extra_tab_type", tabType);
            return intent;
        }

        /**
         * Each call creates a new BrandActionHandler holding this activity, its binding and its
         * fragment manager.
         */
        public final FavoriteCallbacks createCallbacks(Activity activity, ActivityBrandDetailBinding binding, FragmentManager manager) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(manager, "manager");
            return new BrandActionHandler(activity, binding, manager);
        }
    }


}
