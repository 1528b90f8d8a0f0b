/*
 * Shows the present campaign banners as a vertical list with pull-to-refresh, a progress bar, and
 * a group view used when there is nothing to list. The view model's banner state is observed with
 * the view lifecycle owner and drawn by BannerStateHandler: Loading changes nothing; Loaded either
 * shows the group for an empty list or turns each banner into a PresentCampaignItem and pushes
 * them into the GroupAdapter; Error shows the group. A swipe asks the view model to reload, and a
 * tap on a row reaches onClickBanner through OnClickBannerRef, opening the banner's link in a web
 * view. All view access must fall between onCreateView and onDestroyView, while the binding
 * exists.
 */
package app.campaign;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.AnalyticsTracker;
import app.logging.AppScreen;

import app.databinding.carousel.CarouselBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import navigation.AppRouter;

import tv.every.delishkitchen.core.model.presentcampaignbanners.PresentCampaignBanner;

import com.xwray.groupie.GroupAdapter;

public final class PresentCampaignFragment extends Fragment {
    /**
     * The one shared holder of newInstance, which is how callers create this fragment.
     */
    public static final PresentCampaignFragment.Companion Companion = new PresentCampaignFragment.Companion(null);
    /**
     * Set in onCreateView and set back to null in onDestroyView, so the fragment holds no views
     * once its view is gone.
     */
    private CarouselBinding binding;
    /**
     * Each lazy field runs its lookup on the first getValue call, not when the fragment is
     * constructed.
     */
    private final kotlin.Lazy navigator$delegate;
    private final kotlin.Lazy tracker$delegate;
    private final kotlin.Lazy repository$delegate;
    private final kotlin.Lazy viewModel$delegate;

    public PresentCampaignFragment() {
        // SYNCHRONIZED makes each lookup run only once, even if two threads read a getter at the
        // same moment.
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.SYNCHRONIZED;
        // Dependencies are resolved lazily from the Koin scope of this fragment
        this.viewModel$delegate = kotlin.LazyKt.lazy(mode, () -> org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CampaignBannerViewModel.class), null, null));
        this.navigator$delegate = kotlin.LazyKt.lazy(mode, () -> org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppRouter.class), null, null));
        this.tracker$delegate = kotlin.LazyKt.lazy(mode, () -> org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
        this.repository$delegate = kotlin.LazyKt.lazy(mode, () -> org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.history2.SettingsStore.class), null, null));
    }

    /**
     * Static bridge that lets the nested handler class reach the private requireBinding.
     */
    public static final CarouselBinding access$requireBinding(PresentCampaignFragment fragment) {
        return fragment.requireBinding();
    }

    /**
     * Static bridge through which OnClickBannerRef calls the private onClickBanner on its receiver
     * fragment.
     */
    public static final void access$onClickBanner(PresentCampaignFragment fragment, PresentCampaignBanner banner) {
        fragment.onClickBanner(banner);
    }

    /**
     * The binding exists only between onCreateView and onDestroyView, which clears it. Outside
     * that window this throws NullPointerException.
     */
    private final CarouselBinding requireBinding() {
        CarouselBinding currentBinding = this.binding;
        Objects.requireNonNull(currentBinding);
        return currentBinding;
    }

    private final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) this.tracker$delegate.getValue();
    }

    private final AppRouter getNavigator() {
        return (AppRouter) this.navigator$delegate.getValue();
    }

    private final CampaignBannerViewModel getViewModel() {
        return (CampaignBannerViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Opens the banner's link URL through the router's web view route; the trailing 4 and nulls
     * leave the route's third parameter at its default value.
     */
    private final void onClickBanner(PresentCampaignBanner banner) {
        AppRouter navigator = this.getNavigator();
        Context context = this.requireContext();
        AppRouter.DefaultImpls.routeToWebView$default(navigator, context, banner.getLinkUrl(), null, 4, null);
    }

    /**
     * Target of the pull-to-refresh callback: it only asks for a reload, and the spinner stops
     * when the next Loaded or Error state reaches handleState.
     */
    private static final void refreshBanners(PresentCampaignFragment this$0) {
        this$0.getViewModel().loadBanners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to be stored before requireBinding runs on the next line, or that call
        // throws.
        this.binding = CarouselBinding.inflate(inflater);
        return this.requireBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observing on the view lifecycle owner pairs with this: LiveData removes that observer
        // when the view is destroyed, so handleState does not run while the binding is null.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a screen view is logged each time the fragment comes back to
        // the foreground; the 2 leaves the second parameter at its default.
        AnalyticsTracker.trackScreenView$default(this.getTracker(), AppScreen.PRESENT_CAMPAIGN_LIST, null, 2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.requireBinding().swipeRefresh.setColorSchemeResources(ColorRes.colorResId);
        this.requireBinding().swipeRefresh.setOnRefreshListener(() -> refreshBanners(this));
        RecyclerView recyclerView = this.requireBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        // An empty GroupAdapter is installed up front; handleState later finds it on the
        // RecyclerView by type and updates it instead of creating a new one.
        recyclerView.setAdapter(new GroupAdapter());
        // The LiveData is untyped here; invoke casts each value to PresentCampaignState.
        LiveData bannerState = this.getViewModel().getBannerState();
        // Using the view lifecycle owner ties the observer to this view instance, so a view
        // created again after onDestroyView gets a fresh observer.
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Wraps handleState as a one-argument function so that FunctionObserver can hand each
        // LiveData value to it.
        class BannerStateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            BannerStateHandler() {
                super(1);
            }

            public final void handleState(PresentCampaignState state) {
                GroupAdapter adapter;
                // Loading leaves the progress bar, the spinner and any list already shown exactly
                // as they are.
                if (state instanceof PresentCampaignState.Loading) {
                    return;
                } else if (state instanceof PresentCampaignState.Loaded) {
                    // Stops the refresh spinner whether this load came from a swipe or from the
                    // first load.
                    PresentCampaignFragment.this.requireBinding().swipeRefresh.setRefreshing(false);
                    List list = ((PresentCampaignState.Loaded) state).getList();
                    // The progress bar is hidden on Loaded and on Error.
                    PresentCampaignFragment.this.requireBinding().progressBar.setVisibility(View.GONE);
                    // An empty list shows the same group view as Error and hides the list; it
                    // returns before the update, so the adapter keeps its earlier items.
                    if (((Collection) list).isEmpty()) {
                        PresentCampaignFragment.this.requireBinding().group.setVisibility(View.VISIBLE);
                        PresentCampaignFragment.this.requireBinding().recyclerView.setVisibility(View.GONE);
                        return;
                    }

                    PresentCampaignFragment.this.requireBinding().group.setVisibility(View.GONE);
                    PresentCampaignFragment.this.requireBinding().recyclerView.setVisibility(View.VISIBLE);
                    // The adapter is looked up again on the view; if it is not a GroupAdapter, the
                    // method returns without showing the banners.
                    RecyclerView.Adapter currentAdapter = PresentCampaignFragment.this.requireBinding().recyclerView.getAdapter();
                    if (currentAdapter instanceof GroupAdapter) {
                        adapter = (GroupAdapter) currentAdapter;
                    } else {
                        adapter = null;
                    }

                    if (adapter == null) {
                        return;
                    }

                    Iterable banners = (Iterable) list;
                    PresentCampaignFragment fragment = PresentCampaignFragment.this;
                    // The capacity is the list size when the iterable is a Collection and 10
                    // otherwise; for example, 3 banners give a capacity of 3.
                    Collection items = (Collection) (new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(banners, 10)));
                    Iterator iterator = banners.iterator();

                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        PresentCampaignBanner banner = (PresentCampaignBanner) next;
                        // Each item gets its own OnClickBannerRef bound to this fragment, so a tap
                        // calls onClickBanner with that item's banner.
                        items.add(new PresentCampaignItem(banner, new PresentCampaignFragment.OnClickBannerRef(fragment)));
                    }

                    // Replaces the adapter's items with this list, working out the change against
                    // the items shown before.
                    adapter.update((List) items);
                } else if (state instanceof PresentCampaignState.Error) {
                    // The error code is not read; the list is hidden in favour of the group view,
                    // and the adapter keeps its earlier items.
                    PresentCampaignFragment.this.requireBinding().swipeRefresh.setRefreshing(false);
                    PresentCampaignFragment.this.requireBinding().progressBar.setVisibility(View.GONE);
                    PresentCampaignFragment.this.requireBinding().group.setVisibility(View.VISIBLE);
                    PresentCampaignFragment.this.requireBinding().recyclerView.setVisibility(View.GONE);
                }

            }

            @Override
            public Object invoke(Object value) {
                this.handleState((PresentCampaignState) value);
                // Returns Unit because Function1 must return a value.
                return kotlin.Unit.INSTANCE;
            }
        }

        // The handler is wrapped so that LiveData receives an Observer whose equality follows the
        // wrapped function.
        bannerState.observe(owner, new PresentCampaignFragment.FunctionObserver(new BannerStateHandler()));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates the fragment with no arguments; no Bundle is set.
         */
        public final PresentCampaignFragment newInstance() {
            return new PresentCampaignFragment();
        }

        /**
         * Takes a marker argument that is not used and only delegates to the private constructor.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Function reference to onClickBanner with the fragment as receiver; the strings give the
     * target method's name and signature for reflection.
     */
    static final class OnClickBannerRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
        OnClickBannerRef(Object receiver) {
            super(1, receiver, PresentCampaignFragment.class, "onClickBanner", "onClickBanner(Ltv/every/delishkitchen/core/model/presentcampaignbanners/PresentCampaignBanner;)V", 0);
        }

        @Override
        public Object invoke(Object value) {
            this.onClickBanner2((PresentCampaignBanner) value);
            return kotlin.Unit.INSTANCE;
        }

        /**
         * Casts the stored receiver back to the fragment and calls onClickBanner through the
         * static bridge.
         */
        public final void onClickBanner2(PresentCampaignBanner p0) {
            PresentCampaignFragment.access$onClickBanner((PresentCampaignFragment) this.receiver, p0);
        }
    }

    /**
     * Adapts a Function1 to LiveData's Observer; equality and hash follow the wrapped function, so
     * two wrappers around the same function count as the same observer.
     */
    static final class FunctionObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {
        private final kotlin.jvm.functions.Function1 function;

        FunctionObserver(kotlin.jvm.functions.Function1 function) {
            super();
            this.function = function;
        }

        @Override
        public final kotlin.Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object value) {
            this.function.invoke(value);
        }

        @Override
        public final boolean equals(Object other) {
            boolean result;
            // Another object can be equal only if it is both an Observer and a FunctionAdapter and
            // its delegate is equal to this one's.
            if (other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter) {
                result = Objects.equals(this.getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate());
            } else {
                result = false;
            }

            return result;
        }

        @Override
        public final int hashCode() {
            return this.getFunctionDelegate().hashCode();
        }
    }
}
