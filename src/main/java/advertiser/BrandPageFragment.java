/*
 * Shows a vertical list of live streams for a brand page and loads more of them as the user
 * scrolls. Two view models are resolved lazily through Koin. An AdvertiserViewModel2 is held in
 * the host activity's ViewModelStore, so it is shared beyond this fragment, and an
 * AdvertiserViewModel is held in the fragment's own store. onCreateView inflates the binding.
 * onViewCreated then installs the LiveListAdapter before subscribing to the models, because every
 * observer reaches the list through that adapter. Taps are routed by live state, and onDestroy
 * resets paging.
 */
package advertiser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentBrandPageBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.live3.LiveListAdapter;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import tv.every.delishkitchen.core.model.brand.BrandDetail;
import tv.every.delishkitchen.core.model.live.LiveState;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;

import app.util.AddressCombiner;

public final class BrandPageFragment extends Fragment {
    /**
     * Single companion instance, exposing create().
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView. Every reader checks it first and throws an uninitialized-property
     * exception if no view has been inflated yet.
     */
    private FragmentBrandPageBinding binding;
    /**
     * Lazily resolved AdvertiserViewModel2 held by the activity. Both lazies use
     * LazyThreadSafetyMode.NONE, so they are unsynchronized and must only be read from one thread.
     * Here that is the lifecycle and observer callbacks, which run on the main thread.
     */
    private final Lazy brandDetailViewModel;
    /**
     * Lazily resolved AdvertiserViewModel held in this fragment's ViewModelStore.
     */
    private final Lazy brandAdsViewModel;

    public BrandPageFragment() {
        // Owner producer for the shared model: the host activity. requireActivity throws if the
        // fragment is not attached, so this lazy must not be read before attach.
        Function0<FragmentActivity> function0 = new Function0<FragmentActivity>() {
            @Override
            public final FragmentActivity invoke() {
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                return activity;
            }
        };

        // Owner producer for the fragment-scoped model: the fragment itself.
        Function0<Fragment> function02 = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return BrandPageFragment.this;
            }
        };

        // No qualifier, no custom creation extras and no Koin parameters are supplied. Both
        // lookups therefore use the unqualified definition and the fragment's default extras. That
        // only works because neither definition reads parameters.
        Qualifier qualifier = null;
        final Function0<CreationExtras> function03 = null;
        final Function0<ParametersHolder> function04 = null;

        // Activity-scoped view model
        this.brandDetailViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<AdvertiserViewModel2>() {
            @Override
            public final AdvertiserViewModel2 invoke() {
                BrandPageFragment fragment = BrandPageFragment.this;
                Function0 ownerProducer = function0;

                // The store comes from the producer's owner, here the activity. resolveViewModel
                // returns the model already held in that store for this class, or builds one from
                // the Koin definition.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras;

                Function0 function05 = function03;
                // function03 is null, so the extras always come from
                // getDefaultViewModelCreationExtras. The assignment inside the condition would
                // only matter if a producer were supplied.
                if (function05 == null || (defaultViewModelCreationExtras = (CreationExtras) function05.invoke()) == null) {
                    defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                }

                // The Koin scope is taken from the fragment even though the store belongs to the
                // activity.
                Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                KClass<AdvertiserViewModel2> viewModelClass = Reflection.getOrCreateKotlinClass(AdvertiserViewModel2.class);
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return (AdvertiserViewModel2) GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, defaultViewModelCreationExtras, qualifier, koinScope, function04);
            }
        });

        // Fragment-scoped view model
        this.brandAdsViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<AdvertiserViewModel>() {
            @Override
            public final AdvertiserViewModel invoke() {
                BrandPageFragment fragment = BrandPageFragment.this;
                Function0 ownerProducer = function02;

                // Same resolution steps as the shared model, but keyed in this fragment's store,
                // so this model lives only as long as that store.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras;

                Function0 function05 = function03;
                if (function05 == null || (defaultViewModelCreationExtras = (CreationExtras) function05.invoke()) == null) {
                    defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                }

                Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                KClass<AdvertiserViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(AdvertiserViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return (AdvertiserViewModel) GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, defaultViewModelCreationExtras, qualifier, koinScope, function04);
            }
        });
    }

    /**
     * The first call triggers resolution; later calls return the cached model.
     */
    private final AdvertiserViewModel2 brandDetailViewModel() {
        return (AdvertiserViewModel2) this.brandDetailViewModel.getValue();
    }

    private final AdvertiserViewModel brandAdsViewModel() {
        return (AdvertiserViewModel) this.brandAdsViewModel.getValue();
    }

    /**
     * Hands each of five streams to AddressCombiner.observe together with getViewLifecycleOwner().
     * That call throws if the fragment currently has no view.
     */
    private final void observeViewModels() {
        LiveData<BrandDetail> brandDetailLiveData = brandDetailViewModel().getBrandDetailLiveData();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");

        final class BrandDetailObserver extends Lambda implements Function1 {
            BrandDetailObserver() {
                super(1);
            }

            /**
             * A new brand detail replaces the list. Sections are cleared first, then the detail's
             * lives are set. If the adapter is not a LiveListAdapter, the update is skipped.
             */
            public final void onChanged(BrandDetail it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FragmentBrandPageBinding binding = BrandPageFragment.this.binding;
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // after it never runs. The same guard repeats in every binding reader.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                LiveListAdapter liveListAdapter = adapter instanceof LiveListAdapter ? (LiveListAdapter) adapter : null;
                if (liveListAdapter != null) {
                    liveListAdapter.clearLiveSections();
                    liveListAdapter.setLives(it.getLives());
                }
            }

            @Override
            public Object invoke(Object arg) {
                this.onChanged((BrandDetail) arg);
                return Unit.INSTANCE;
            }
        }

        AddressCombiner.observe(brandDetailLiveData, lifecycleOwner, new BrandDetailObserver());

        LiveData<Boolean> loading = brandAdsViewModel().getLoading();
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner2, "viewLifecycleOwner");

        final class WireframeLoadingObserver extends Lambda implements Function1 {
            WireframeLoadingObserver() {
                super(1);
            }

            /**
             * Sends the inverse of the flag to the shared model. For example, loading true sends
             * false, and loading false sends true.
             */
            public final void onChanged(boolean loading) {
                brandDetailViewModel().showWireframeLoading(!loading);
            }

            @Override
            public Object invoke(Object arg) {
                this.onChanged(((Boolean) arg).booleanValue());
                return Unit.INSTANCE;
            }
        }

        AddressCombiner.observe(loading, lifecycleOwner2, new WireframeLoadingObserver());

        LiveData<Throwable> error = brandAdsViewModel().getError();
        LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner3, "viewLifecycleOwner");

        final class ErrorObserver extends Lambda implements Function1 {
            ErrorObserver() {
                super(1);
            }

            /**
             * Paging errors are logged through Timber, then forwarded to the activity-scoped model
             * rather than shown by this fragment.
             */
            public final void onChanged(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                timber.log.Timber.Forest.e(it);
                brandDetailViewModel().showError(it);
            }

            @Override
            public Object invoke(Object arg) {
                this.onChanged((Throwable) arg);
                return Unit.INSTANCE;
            }
        }

        AddressCombiner.observe(error, lifecycleOwner3, new ErrorObserver());

        LiveData items = brandAdsViewModel().getItems();
        LifecycleOwner lifecycleOwner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner4, "viewLifecycleOwner");

        final class ItemsObserver extends Lambda implements Function1 {
            ItemsObserver() {
                super(1);
            }

            /**
             * Each page result goes to setLives without clearing sections first, unlike a brand
             * detail update.
             */
            public final void onChanged(List loadedLives) {
                Intrinsics.checkNotNullParameter(loadedLives, "loadedLives");
                FragmentBrandPageBinding binding = BrandPageFragment.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                LiveListAdapter liveListAdapter = adapter instanceof LiveListAdapter ? (LiveListAdapter) adapter : null;
                if (liveListAdapter != null) {
                    liveListAdapter.setLives(loadedLives);
                }
            }

            @Override
            public Object invoke(Object arg) {
                this.onChanged((List) arg);
                return Unit.INSTANCE;
            }
        }

        AddressCombiner.observe(items, lifecycleOwner4, new ItemsObserver());

        LiveData<AdvertiserDto> completed = brandAdsViewModel().getCompleted();
        LifecycleOwner lifecycleOwner5 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner5, "viewLifecycleOwner");

        final class CompletedObserver extends Lambda implements Function1 {
            CompletedObserver() {
                super(1);
            }

            public final void onChanged(AdvertiserDto it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // An advertiser is pushed to the adapter only when it allows ads on the brand
                // page. A false flag leaves whatever the adapter already holds untouched.
                if (it.getCanPlaceAdsOnBrandPage()) {
                    FragmentBrandPageBinding binding = BrandPageFragment.this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding = null;
                    }
                    RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                    LiveListAdapter liveListAdapter = adapter instanceof LiveListAdapter ? (LiveListAdapter) adapter : null;
                    if (liveListAdapter != null) {
                        liveListAdapter.setAdvertiser(it);
                    }
                }
            }

            @Override
            public Object invoke(Object arg) {
                this.onChanged((AdvertiserDto) arg);
                return Unit.INSTANCE;
            }
        }

        AddressCombiner.observe(completed, lifecycleOwner5, new CompletedObserver());
    }

    /**
     * Installs the adapter, a vertical layout and the load-more listener. It reads the binding, so
     * it must run after onCreateView.
     */
    private final void setupRecyclerView() {
        FragmentBrandPageBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        final RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(new LiveListAdapter(true, new LiveListAdapter.OnLiveClickListener() {
            @Override
            public void onLiveClick(long id, int position, LiveState state, AdvertiserDto advertiserDto) {
                Intrinsics.checkNotNullParameter(state, "state");
                // STREAMING opens the brand with the tapped id. READY, ARCHIVE and END_STREAMING
                // open the advertiser, using the advertiser held by the shared model rather than
                // the one passed to the callback. Any other state ignores the tap.
                switch (state) {
                    case STREAMING:
                        AdvertiserViewModel brandAdsViewModel = brandAdsViewModel();
                        FragmentActivity activity = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        brandAdsViewModel.openBrand(activity, id, 1);
                        break;
                    case READY:
                    case ARCHIVE:
                    case END_STREAMING:
                        AdvertiserViewModel brandAdsViewModel2 = brandAdsViewModel();
                        FragmentActivity activity2 = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                        brandAdsViewModel2.openAdvertiser(activity2, id, brandDetailViewModel().getAdvertiserDto(), 1);
                        break;
                    default:
                        return;
                }
            }
        }));

        // Orientation 1 is RecyclerView's vertical orientation; false means the layout is not
        // reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));

        // Reads the manager back so the listener gets a LinearLayoutManager. After the line above,
        // this check always succeeds, so the listener is always added.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager != null) {
            final class LoadMoreAction extends Lambda implements Function0 {
                LoadMoreAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    loadMore();
                    return Unit.INSTANCE;
                }

                /**
                 * Invoked by LoadMoreScrollListener. It requests the next page for the shared
                 * model's advertiser only when the adapter already holds lives, so an empty list
                 * never starts paging.
                 */
                public final void loadMore() {
                    FragmentBrandPageBinding binding = BrandPageFragment.this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding = null;
                    }
                    RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                    LiveListAdapter liveListAdapter = adapter instanceof LiveListAdapter ? (LiveListAdapter) adapter : null;
                    if (liveListAdapter != null && !liveListAdapter.hasNoLives()) {
                        BrandPageFragment.this.brandAdsViewModel().loadNextPage(BrandPageFragment.this.brandDetailViewModel().getAdvertiserDto());
                    }
                }
            }

            recyclerView.addOnScrollListener(new LoadMoreScrollListener(linearLayoutManager, new LoadMoreAction()));
        }

        // Turns off split touch dispatch, so touches are not split across rows and a second finger
        // cannot press another row while one is being touched.
        recyclerView.setMotionEventSplittingEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager attaches the returned root itself.
        FragmentBrandPageBinding nonNullBinding = FragmentBrandPageBinding.inflate(inflater, container, false);
        this.binding = nonNullBinding;
        RecyclerView root = nonNullBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai…nding = it\n        }.root");
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paging state lives in the fragment-scoped model. It is reset on every onDestroy,
        // including destroys where the fragment's store and that model survive, such as a
        // configuration change. If the model was never resolved, this call resolves it first.
        brandAdsViewModel().resetPaging();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the adapter must be set before observers subscribe. Otherwise a value
        // delivered on subscription finds no LiveListAdapter and is dropped.
        setupRecyclerView();
        observeViewModels();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the fragment with no arguments; everything it shows comes from the view models.
         */
        public final BrandPageFragment create() {
            BrandPageFragment fragment = new BrandPageFragment();
            return fragment;
        }
    }
}
