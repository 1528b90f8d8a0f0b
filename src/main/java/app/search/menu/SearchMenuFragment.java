/*
 * Shows the flyer search menu screen. onCreateView inflates the binding, and onViewCreated wires
 * the keyword and GPS buttons to post FlyerViewerEvents on the shared event bus. Each onResume
 * records a screen view and a flyer-search view through an AnalyticsTracker. The tracker is
 * resolved from Koin only on first use. The binding is held from onCreateView until onDestroyView
 * or onDestroy, and both of those clear it.
 */
package app.search.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.FlyerTopShopEmptyBinding;
import app.event.EventRelay;
import app.event.FlyerViewerEvent;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 特売検索メニュー画面
 */
public final class SearchMenuFragment extends Fragment {

    /**
     * Holder for newInstance, which only calls the no-argument constructor.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Resolved on the first getTracker call and reused afterwards. SYNCHRONIZED mode means
     * concurrent first calls still produce a single instance.
     */
    private final Lazy tracker$delegate;
    private FlyerTopShopEmptyBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public final SearchMenuFragment newInstance() {
            return new SearchMenuFragment();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public SearchMenuFragment() {
        Lazy lazy;
        // The fragment itself serves as the ComponentCallbacks used to find the Koin scope, with
        // no qualifier and no parameters.
        lazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new TrackerLazyInitializer(this, null, null));
        tracker$delegate = lazy;
    }

    /**
     * Returns the binding set in onCreateView. After onDestroy sets it to null there is no view to
     * return, so call this only while the view exists.
     */
    private final FlyerTopShopEmptyBinding getBinding() {
        FlyerTopShopEmptyBinding flyerTopShopEmptyBinding = this.binding;
        Intrinsics.checkNotNull(flyerTopShopEmptyBinding);
        return flyerTopShopEmptyBinding;
    }

    private final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) tracker$delegate.getValue();
    }

    /**
     * The clicked view is ignored; only the event name tells bus listeners which button was
     * pressed.
     */
    private static final void onGpsClick(View it) {
        EventRelay.INSTANCE.getBus().post(new FlyerViewerEvent("ZENVERA_SEARCH_MENU_CLICK_GPS"));
    }

    private static final void onKeywordClick(View it) {
        EventRelay.INSTANCE.getBus().post(new FlyerViewerEvent("ZENVERA_SEARCH_MENU_CLICK_KEYWORD"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own inflater and no container, so the root is not attached
        // here; the fragment manager attaches the returned view.
        binding = FlyerTopShopEmptyBinding.inflate(getLayoutInflater());
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example on the back stack, so clearing the
        // binding here lets the old view hierarchy be released.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the binding so the fragment does not keep views after onDestroy. getBinding must not be
        // used past this point.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The mask 2 marks the argument after the screen as omitted, so that parameter's declared
        // default is used instead of the null.
        AnalyticsTracker.trackScreenView$default(getTracker(), AppScreen.ZENVERA_SEARCH_SHOP, null, 2, null);
        getTracker().trackViewedFlyerSearch();
    }

    @Override
    public void onViewCreated(
        View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set here because the binding exists only after onCreateView has run.
        getBinding().menuKeywordButton
            .setOnClickListener(view1 ->
                onKeywordClick((View) view1)
            );
        getBinding().menuGpsButton.setOnClickListener((view1) -> {
            onGpsClick((View) view1);
        });
    }

}
